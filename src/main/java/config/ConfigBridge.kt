package config

import android.content.Context

/** The app's configuration bridge: its build values (as BuildConfig gives them), read from the package. */
class ConfigBridge(context: Context) {
    private val info = context.packageManager.getPackageInfo(context.packageName, 0)
    val versionName: String = info.versionName.orEmpty()
    val versionCode: Long = info.longVersionCode
}
