/*
 * A zero-argument factory whose result is chosen by caseIndex; ZERO and ONE are shared arity-0
 * instances.
 */
package app.ui.compose2

import kotlin.jvm.internal.Lambda

class FactoryFunction : Lambda<Any>, Function0<Any> {
    val caseIndex: Int
    constructor(arity: Int, caseIndex: Int) : super(arity) {
        this.caseIndex = caseIndex
    }
    override fun invoke(): Any {
        // Index 0 returns the shared DefaultValues.value, 1 a new DefaultState, and any other
        // index a new IndexedState(0).
        when (caseIndex) {
            0 -> return DefaultValues.value
            1 -> return DefaultState()
            else -> return IndexedState(0)
        }
    }
    companion object {
        @JvmField
        val ZERO = FactoryFunction(0, 0)
        @JvmField
        val ONE = FactoryFunction(0, 1)
    }
}
