package app.ui.compose2

/** A state with nothing set yet, as FactoryFunction builds it (a new one per call of its kind 1). */
class DefaultState

/** The default state shared by every caller (FactoryFunction kind 0). */
object DefaultValues {
    @JvmField
    val value = DefaultState()
}
