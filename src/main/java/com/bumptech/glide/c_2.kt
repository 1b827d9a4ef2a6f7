/*
 * Static helpers that each forward one call to a library under a short name. They hold no shared
 * state, and the one whose target cannot be called directly reaches it by reflection.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import io.ktor.http.ContentType
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.contentType
import nu.veldezo.event_core.R
import androidx.room.util.appendPlaceholders
import dagger.hilt.android.flags.FragmentGetContextFix
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt

/** R8-merged helpers: [s] is Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled, [f] Room's appendPlaceholders,
 * [k] kotlin-reflect's NameResolver.getClassId, [w] the activity's navigation to [NavDirections], [h] ktor's contentType,
 * [a] Vico's CartesianChartHostBox in its compiled form (private in the library: reached by reflection). */
object c_2 {
    @JvmStatic
    fun s(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)

    /**
     * Appends count placeholders joined by commas for a SQL IN list; for example, 3 appends ?,?,?.
     * The argument order is swapped from Room's.
     */
    @JvmStatic
    fun f(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)

    @JvmStatic
    fun k(nameResolver: NameResolver, index: Int) = NameResolverUtilKt.getClassId(nameResolver, index)

    /**
     * Finds the controller hosted by nav_host_fragment in this activity; the lookup throws when
     * that view or its controller is absent.
     */
    @JvmStatic
    fun w(activity: Activity, directions: NavDirections) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(directions)

    @JvmStatic
    fun h(builder: HttpMessageBuilder, type: ContentType) = builder.contentType(type)

    @JvmStatic
    fun a(modifier: Modifier, content: (Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int) {
        // The method is looked up again on every call. getDeclaredMethod throws
        // NoSuchMethodException if the library's signature differs, isAccessible permits invoking
        // a non-public method, and the receiver is null because the function is static.
        Class.forName("com.patrykandpatrick.vico.compose.cartesian.CartesianChartHostKt")
            .getDeclaredMethod(
                "CartesianChartHostBox", Modifier::class.java, Function3::class.java, Composer::class.java,
                Int::class.javaPrimitiveType
            )
            .apply { isAccessible = true }.invoke(null, modifier, content, composer, changed)
    }
}
