@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package animation

import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil3.gif.internal.animatable2CompatCallbackOf

/** coil-gif's animation callback (start and end, either may be null) under its renamed name. */
@Suppress("FunctionName")
fun AnimationCallbacks(onStart: (() -> Unit)?, onEnd: (() -> Unit)?): Animatable2Compat.AnimationCallback =
    animatable2CompatCallbackOf(onStart, onEnd)
