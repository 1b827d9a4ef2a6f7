package com.bumptech.glide

import android.content.Context
import androidx.room.util.appendPlaceholders
import dagger.hilt.android.flags.FragmentGetContextFix
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt

/** R8-merged helpers: [s] is Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled, [f] Room's appendPlaceholders,
 * [k] kotlin-reflect's NameResolver.getClassId. */
object c_2 {
    @JvmStatic
    fun s(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)

    @JvmStatic
    fun f(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)

    @JvmStatic
    fun k(nameResolver: NameResolver, index: Int) = NameResolverUtilKt.getClassId(nameResolver, index)
}
