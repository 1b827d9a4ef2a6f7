package config

/** The app's build values that requests report (as BuildConfig gives them). */
class AppConfig(@JvmField val VERSION_CODE: Long, @JvmField val VERSION_NAME: String)
