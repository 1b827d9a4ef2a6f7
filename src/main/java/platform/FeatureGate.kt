package platform

import com.facebook.internal.Utility

/** The Facebook SDK's data-processing restriction under another name: [isBlocked] is isDataProcessingRestricted. */
object FeatureGate {
    fun isBlocked() = Utility.isDataProcessingRestricted
}
