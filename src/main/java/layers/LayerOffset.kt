package layers

/** Where a graphics layer is moved to (CallbackDispatcher kind 8 lifts it 20 dp above [offsetY]). */
class LayerOffset(val offsetX: Float, val offsetY: Float)
