/*
 * Handles two activity results for SettingsFragment, chosen by kind, and applies window insets to
 * its top container. Kind 0 opens the email screen with the returned address; any other kind saves
 * the profile when the result is OK and c2_2.t() returns true.
 */
package app.event.settings

import android.app.Activity.RESULT_OK
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import app.coroutines.SwitchSupplier
import com.google.android.gms.internal.measurement.c2_2
import directions.EmailDirections
import kotlinx.coroutines.launch
import profile.ProfileUtils
import nu.veldezo.event_core.feature.settings.SettingsFragment

class SettingsListener(
  val fragment: SettingsFragment, val kind: Int
) : ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {

  override fun onActivityResult(result: ActivityResult) {
    when (kind) {
      0 -> {
        if (result.resultCode == RESULT_OK) {
          // Nothing happens when the result has no intent or no extra_email string.
          result.data?.getStringExtra("extra_email")?.let {
            ProfileUtils.navigateSafe(fragment.navController, EmailDirections(it))
          }
        }
      }

      else -> {
        if (result.resultCode == RESULT_OK) {
          val viewModel = fragment.viewModel
          val callback = SwitchSupplier(1, fragment)
          if (c2_2.t()) {
            viewModel.viewModelScope.launch {
              viewModel.createProfileSaveAction(callback)
            }
          }
        }
      }
    }
  }

  override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    val insets = windowInsets.getInsets(519)

    // Only left, right and top insets become margins; the bottom margin is left untouched.
    fragment.binding.topContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
      leftMargin = insets.left
      rightMargin = insets.right
      topMargin = insets.top
    }

    // The insets are returned unconsumed, so child views still receive them.
    return windowInsets
  }
}
