package selfie

import nu.veldezo.shared.analytics.Analytics

/** A share/selfie screen's analytics tracker (R8-merged: kind picks the screen). */
class SelfieSource(val endpoints: Analytics, val kind: Int)
