package Je

/** kotlin.reflect's KClass under its obfuscated name. */
typealias d_2 = kotlin.reflect.KClass<*>
