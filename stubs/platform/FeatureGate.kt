// Stand-in for the Facebook SDK's data-processing restriction check (a crash/analytics service; the SDK is not served).
package platform

object FeatureGate {
    /** The app sets no data-processing restriction, so nothing is blocked. */
    fun isBlocked() = false
}
