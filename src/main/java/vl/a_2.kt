package vl

import android.util.Log

/** The app's logger under its relocated name (Timber-like `a_2.a`); each member hands on to android.util.Log. */
class a_2 {
    fun c(message: String) { Log.d(TAG, message) }
    fun j(message: String) { Log.w(TAG, message) }
    fun e(t: Throwable, message: String) { Log.e(TAG, message, t) }

    companion object {
        private const val TAG = "App"
        @JvmField val a = a_2()
    }
}
