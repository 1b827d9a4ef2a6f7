/*
 * Turns a row click at an adapter position into a SettingsButtonAction for the adapter's
 * onItemClick: kind 0 always sends IMAGE, while kinds 1 and 2 read the action of the Button or
 * ValueButton at that position in currentList.
 */
package app.event.settings

import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsItem

class SettingsItemClickHandler(val adapter: SettingsAdapter, val kind: Int) : (Int) -> Unit {

  override fun invoke(position: Int) {
    when (kind) {
      1 -> {
        // Button click
        val item = adapter.currentList[position] as SettingsItem.Button
        adapter.onItemClick.invoke(item.action)
      }

      0 -> {
        // Image click
        adapter.onItemClick.invoke(SettingsButtonAction.IMAGE)
      }

      else -> {
        // Value button click
        val item = adapter.currentList[position] as SettingsItem.ValueButton
        adapter.onItemClick.invoke(item.action)
      }
    }
  }
}
