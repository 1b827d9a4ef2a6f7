// Stand-in: Firebase Analytics' store front (not on Maven Central): [e] the measurement service it works on.
package com.google.android.gms.measurement.internal

class t0_2(@JvmField val e: A1_2)
