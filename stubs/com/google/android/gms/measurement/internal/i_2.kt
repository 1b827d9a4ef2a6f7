// Stand-in: Firebase Analytics' wrapper of an app's measurement data (not on Maven Central).
package com.google.android.gms.measurement.internal

import android.os.Bundle

class i_2(@JvmField val a: Bundle)
