package app.layers

/** A layer's transform; a NaN value is not set (the layer keeps its own). */
class LayerTransform(
    val pivotX: Float = Float.NaN,
    val pivotY: Float = Float.NaN,
    val translationX: Float = Float.NaN,
    val translationY: Float = Float.NaN,
    val translationZ: Float = Float.NaN,
    val rotationX: Float = Float.NaN,
    val rotationY: Float = Float.NaN,
    val rotationZ: Float = Float.NaN,
    val scaleX: Float = Float.NaN,
    val scaleY: Float = Float.NaN,
    val alpha: Float = Float.NaN,
)
