package com.bumptech.glide

import android.content.Context
import dagger.hilt.android.flags.FragmentGetContextFix

/** R8-merged helpers: [s] is Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled. */
object c_2 {
    @JvmStatic
    fun s(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
}
