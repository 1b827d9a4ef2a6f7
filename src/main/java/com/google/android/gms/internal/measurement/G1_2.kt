package com.google.android.gms.internal.measurement

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.viewbinding.ViewBindings
import nu.veldezo.event_core.data.model.TimingLoop
import route.RouteMarker

/** R8-merged helpers: [z] is ViewBindings.findChildViewById; [d] the badge of a highlighted item; [J] Result.throwOnFailure; [L] a timing loop's marker on the elevation chart. */
object G1_2 {
    /** Whether a code was given. */
    @JvmStatic
    fun j(code: String?): Boolean = !code.isNullOrEmpty()

    @Composable
    fun d(source: MutableInteractionSource) = Box(Modifier.size(10.dp).background(Color.White, CircleShape))

    /** throwOnFailure: a resumed coroutine's failed result (a boxed Result) is thrown. */
    @JvmStatic
    fun J(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }

    /** The elevation chart's marker of a timing loop: its name at its distance from the start. */
    @JvmStatic
    fun L(loop: TimingLoop) = RouteMarker(loop.id, loop.name.orEmpty(), null, loop.distanceFromStart)

    @JvmStatic
    fun z(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    /** [z] with the view's type given, as the binding functions call it. */
    @JvmStatic
    @JvmName("zTyped")
    fun <T : View> z(id: Int, view: View): T? = ViewBindings.findChildViewById(view, id)
}
