package app.value

import java.util.concurrent.atomic.AtomicReference

/** A state whose current value is held in an atomic reference. */
interface ValueState {
    val current: AtomicReference<Any?>
}
