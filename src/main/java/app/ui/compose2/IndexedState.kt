package app.ui.compose2

/** A state at a position, starting at [index] (FactoryFunction builds it at 0). */
class IndexedState(var index: Int)
