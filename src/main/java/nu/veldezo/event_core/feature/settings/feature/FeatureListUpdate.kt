package nu.veldezo.event_core.feature.settings.feature

import app.click.MultiTypeAdapter
import compat.UpdateCallback
import diffing.Differ
import settingsdiff.SettingsDiffCallback

/**
 * The features list replaced by [items], as settings/appearance/LambdaDispatcher kind 6 does it (the diff taken
 * before the list changes, dispatched after); the fragment's call is pointed at that kind when it comes in.
 */
fun MultiTypeAdapter.submitList(items: List<*>) {
    val diff = Differ.calculateDiff(SettingsDiffCallback(this, items, 0))
    dataList.clear()
    items.forEach { dataList.add(it!!) }
    diff.dispatchUpdatesTo(UpdateCallback(20, this))
}
