/*
 * Supplies a fragment's Compose content as a plain (Composer, Int) function, choosing what to draw
 * by kind. For kind 5 it casts the fragment to TrackingMapFragment and lists every MapViewMode,
 * MapType and MapFeatures entry as a tappable icon-and-title row. A tap runs a MapSettingsListener
 * for that group, together with a close action that presses back through the activity's
 * dispatcher.
 */
package app.dialogs

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.tracking.MapSettingsListener
import nu.veldezo.event_core.feature.tracking.MapFeatures
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * A fragment's composable content, by kind; 5: the tracking map's settings (camera mode, map type, features), a tap
 * applied by MapSettingsListener (0, 1, 2), which then closes the sheet.
 */
class FragmentContent(val kind: Int, val fragment: Any?) : (Composer, Int) -> Unit {
    /**
     * Any kind other than 5 emits nothing; a kind-5 fragment that is not a TrackingMapFragment
     * throws ClassCastException on first composition.
     */
    private val content: @Composable () -> Unit = {
        when (kind) {
            5 -> MapSettings(fragment as TrackingMapFragment)
        }
    }

    /**
     * Runs the composable lambda in the Compose runtime's function form, passing the caller's
     * composer and change flags through unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun MapSettings(fragment: TrackingMapFragment) {
    val back = LocalOnBackPressedDispatcherOwner.current
    // With no back dispatcher owner in the composition, the close action does nothing; otherwise
    // it behaves like a back press.
    val close = object : Ce.a_2<Unit> {
        override fun e() {
            back?.onBackPressedDispatcher?.onBackPressed()
        }
    }
    Column(Modifier.padding(16.dp)) {
        // A new MapSettingsListener is built on each tap; its third argument (0 here, 1 and 2
        // below) marks which enum group the tapped entry comes from.
        MapViewMode.entries.forEach { SettingRow(it.iconRes, it.titleRes) { MapSettingsListener(fragment, close, 0)(it) } }
        MapType.entries.forEach { SettingRow(it.iconRes, it.titleRes) { MapSettingsListener(fragment, close, 1)(it) } }
        MapFeatures.entries.forEach { SettingRow(it.iconRes, it.titleRes) { MapSettingsListener(fragment, close, 2)(it) } }
    }
}

@Composable
private fun SettingRow(iconRes: Int, titleRes: Int, onClick: () -> Unit) {
    // clickable comes before padding, so the 8dp padding is part of the touch area.
    Row(Modifier.clickable(onClick = onClick).padding(8.dp)) {
        // the icon drawn from its drawable (any kind, shapes too) into a bitmap
        val icon = ContextCompat.getDrawable(LocalContext.current, iconRes)!!.toBitmap(48, 48).asImageBitmap()
        Icon(icon, null)
        Text(stringResource(titleRes), Modifier.padding(start = 8.dp))
    }
}
