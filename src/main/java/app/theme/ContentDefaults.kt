package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import http.client.data.ServiceFactory
import theme.ThemeValues

/** The theme's content values: the local ThemedContent provides (default ServiceFactory kind 27) and its value. */
object ContentDefaults {
    @JvmField val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(ServiceFactory(27))

    @JvmField val value: ThemeValues = ThemeValues.standard
}
