package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Compose's float Animatable under the name its callers use. */
typealias AnimatedValue = Animatable<Float, AnimationVector1D>
