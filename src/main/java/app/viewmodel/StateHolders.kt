package app.viewmodel

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer

/** Compose's primitive and plain mutable states under the names their callers use. */
typealias FloatStateHolder = MutableFloatState
typealias IntStateHolder = MutableIntState
typealias LongStateHolder = MutableLongState
typealias MutableValueHolder = MutableState<Any?>

/** Compose's Recomposer under the name its callers use. */
typealias RecomposeLoop = Recomposer

/** Takes the values handed to it one at a time. */
fun interface ValueConsumer {
    fun consume(value: Any?)
}
