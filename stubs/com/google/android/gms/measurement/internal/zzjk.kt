// Stand-in: Firebase Analytics' consent types (Firebase is not on Maven Central), with only the members the app calls.
package com.google.android.gms.measurement.internal

enum class zzjk { AD_STORAGE, ANALYTICS_STORAGE }
