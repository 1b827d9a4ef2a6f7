package com.bumptech.glide

import android.content.Context
import androidx.room.util.appendPlaceholders
import dagger.hilt.android.flags.FragmentGetContextFix

/** R8-merged helpers: [s] is Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled, [f] Room's appendPlaceholders. */
object c_2 {
    @JvmStatic
    fun s(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)

    @JvmStatic
    fun f(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
}
