package app.check

/** kotlin-reflect's modifier Check. */
typealias BaseExtensionFunctionCheck = kotlin.reflect.jvm.internal.impl.util.Check
