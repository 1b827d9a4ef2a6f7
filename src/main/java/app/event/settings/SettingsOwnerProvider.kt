/*
 * Supplies activity-scoped ViewModel pieces for SettingsFragment by kind: 0 store, 1 creation
 * extras, 2 factory, others the fragment; requireActivity throws if detached.
 */
package app.event.settings

import nu.veldezo.event_core.feature.settings.SettingsFragment

class SettingsOwnerProvider(
  val fragment: SettingsFragment,
  val kind: Int
) : () -> Any {

  override fun invoke(): Any =
    when (kind) {
      2 -> fragment.requireActivity().defaultViewModelProviderFactory
      1 -> fragment.requireActivity().defaultViewModelCreationExtras
      0 -> fragment.requireActivity().viewModelStore
      else -> fragment
    }
}
