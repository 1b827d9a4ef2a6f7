package com.google.android.gms.internal.measurement

import android.view.View
import androidx.viewbinding.ViewBindings

/** View binding's helper under its relocated name: z is ViewBindings.findChildViewById. */
object G1_2 {
    @JvmStatic fun z(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
