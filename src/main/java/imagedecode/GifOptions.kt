package imagedecode

import coil3.Extras
import coil3.gif.animatedTransformation
import coil3.gif.animationEndCallback
import coil3.gif.animationStartCallback
import coil3.gif.repeatCount

/** coil-gif's drawable for a GIF movie under its renamed name. */
typealias MovieDrawable = coil3.gif.MovieDrawable

/** coil-gif's option keys under their renamed names. */
val repeatCountKey: Extras.Key<Int> get() = Extras.Key.repeatCount

val animationStartCallbackKey: Extras.Key<(() -> Unit)?> get() = Extras.Key.animationStartCallback

val animationEndCallbackKey: Extras.Key<(() -> Unit)?> get() = Extras.Key.animationEndCallback

val animatedTransformationKey get() = Extras.Key.animatedTransformation
