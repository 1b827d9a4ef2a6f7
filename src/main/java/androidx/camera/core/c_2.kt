package androidx.camera.core

import dagger.hilt.internal.Preconditions

/** R8-merged helpers: [i] is Hilt's Preconditions.checkState. */
object c_2 {
    @JvmStatic
    fun i(condition: Boolean, message: String) = Preconditions.checkState(condition, message)
}
