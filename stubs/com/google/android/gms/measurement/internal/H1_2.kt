// Stand-in: a Firebase Analytics app task (not on Maven Central): [a] the app id, [s] its consent string.
package com.google.android.gms.measurement.internal

class H1_2(@JvmField val a: String, @JvmField val s: String?)
