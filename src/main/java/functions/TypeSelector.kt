package functions

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** kotlin-reflect's selector of a built-in type (KotlinBuiltIns.() -> KotlinType). */
typealias TypeSelector = (KotlinBuiltIns) -> KotlinType
