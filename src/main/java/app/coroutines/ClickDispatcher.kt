/*
 * Handles clicks for many screens through one View.OnClickListener, with the integer kind choosing
 * one of 29 branches (0 to 28) and any other value falling to a final branch that treats target as
 * an ActionRetryHandler and calls its onRetry. Each branch casts target to the one type it expects
 * and then does a single action: navigating up, invoking a stored callback, starting view-model
 * work in viewModelScope, editing a TextInputLayout's field, scrolling the timeline or checking a
 * verification code. Because target is held as Any, the pair must match when the listener is
 * built; a wrong pairing compiles but throws ClassCastException on the click.
 */
package app.coroutines

import a0.DialogFragmentHolder
import android.content.Context
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.callbacks.EventButtonHolder
import app.eventcore.tasks.EdgeScrollLayoutManager
import app.featured.ListActionHolder
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.starlightideas.close.ui.chat.detail.view.SurveyActionView
import com.starlightideas.close.ui.onboarding.view.VerificationCodeView
import com.starlightideas.close.ui.view.PasteActionEditText
import imagedecode.DispatchFunction0
import kh.ActionCallbackHolder
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.sportid.successmodal.SuccessModalActivity
import ph.ActionRetryHandler
import session.SessionInfo

// Shared click listener: [kind] selects which action runs on [target].
class ClickDispatcher(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * The clicked view v is never read; the outcome depends only on kind and target, which are
     * fixed at construction.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as NotificationsFragment
                fragment.navController.navigateUp()
            }
            1 -> {
                val fragment = target as SettingsFragment
                fragment.navController.navigateUp()
            }
            2 -> {
                // The listener field is cast unchecked to a no-argument function, so it must hold
                // one or the click throws; kinds 15 and 17 run this same body.
                val holder = target as EventButtonHolder
                (holder.listener as Function0<Unit>).invoke()
            }
            3 -> {
                val fragment = target as SettingsEditProfileFragment
                fragment.navController.navigateUp()
            }
            4 -> {
                val fragment = target as OnboardingCreateProfileFragment
                val viewModel = fragment.viewModel.value
                // onSaved is handed to saveProfile so the fragment is called back from inside the
                // save; the save runs in viewModelScope, so it is tied to the view model's
                // lifetime rather than to the click.
                val onSaved = { fragment.onProfileSaved() }
                viewModel.viewModelScope.launch {
                    viewModel.saveProfile(onSaved)
                }
            }
            5 -> {
                val dialog = target as DeviceAuthDialog
                dialog.s()
            }
            6 -> {
                val fragment = target as ParticipantDetailAfterFragment
                val viewModel = fragment.viewModel
                // The report runs as a coroutine in viewModelScope, so onClick returns at once and
                // does not wait for it.
                viewModel.viewModelScope.launch {
                    viewModel.onReportButtonClicked()
                }
            }
            7 -> {
                val fragment = target as SettingsFeaturesFragment
                fragment.argsHolder.navigateUp()
            }
            8 -> {
                val fragment = target as SettingsUnitsFragment
                fragment.argsHolder.navigateUp()
            }
            9 -> {
                val fragment = target as ShortcutListFragment
                fragment.navController.value.navigateUp()
            }
            10 -> {
                val delegate = target as TextInputLayout
                // editText is null when the layout has no child field, and then the click does
                // nothing; after clearing, the end icon is refreshed so its state matches the now
                // empty text.
                val editText: EditText? = delegate.editText
                if (editText != null) {
                    val text: Editable? = editText.text
                    text?.clear()
                    delegate.refreshEndIconDrawableState()
                }
            }
            11 -> {
                ((target as TextInputLayout).editText as? AutoCompleteTextView)?.showDropDown()
            }
            12 -> {
                val delegate = target as TextInputLayout
                val field: EditText? = delegate.editText
                if (field != null) {
                    // The cursor position is saved before the transformation method is swapped and
                    // restored after it, so toggling visibility keeps the caret where it was; a
                    // value of -1 (no selection) is not restored.
                    val selectionEnd = field.selectionEnd
                    val current: TextView? = delegate.editText
                    // Toggle: a field masked by PasswordTransformationMethod becomes plain text,
                    // and a field with any other or no method becomes masked.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        field.transformationMethod = null
                    } else {
                        field.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        field.setSelection(selectionEnd)
                    }
                    delegate.refreshEndIconDrawableState()
                }
            }
            13 -> {
                (target as SuccessModalActivity).finish()
            }
            14 -> {
                val fragment = target as TimelineFragment
                val context: Context = fragment.requireContext()
                // A scroller aimed at position 0 is handed to the list's layout manager, so the
                // list scrolls smoothly back to the top; if the list has no layout manager, only
                // the app bar step below runs.
                val scroller = EdgeScrollLayoutManager(context, 1)
                scroller.targetPosition = 0
                val layoutManager = fragment.binding.list.layoutManager
                layoutManager?.startSmoothScroll(scroller)
                // The app bar is expanded with animation together with the scroll, so the header
                // is shown again at the top.
                fragment.binding.appBarTimeline.setExpanded(true, true)
            }
            15 -> {
                val holder = target as EventButtonHolder
                (holder.listener as Function0<Unit>).invoke()
            }
            16 -> {
                (target as ListActionHolder).onAction.invoke()
            }
            17 -> {
                val holder = target as EventButtonHolder
                (holder.listener as Function0<Unit>).invoke()
            }
            18 -> {
                (target as DialogFragmentHolder).activity?.onBackPressed()
            }
            19 -> {
                val fragment = target as CircuitBreakerDialogFragment
                // The event config is requested again for the event id currently held by
                // SessionInfo.
                fragment.sharedViewModel.getEventConfig(SessionInfo.getEventId())
            }
            20 -> {
                val picker = target as MaterialDatePicker<*>
                // The click is forwarded to the picker's header toggle; nothing happens if the
                // picker has no view yet or the toggle is not found.
                picker.view?.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)?.performClick()
            }
            21 -> {
                val fragment = target as CountryListFragment
                fragment.navController.value.navigateUp()
            }
            22 -> {
                val fragment = target as ProfileSetupGpsFragment
                fragment.profileViewModel.onNextClicked(fragment.gpsHelper as Boolean)
            }
            23 -> {
                val fragment = target as ProfileSetupLiveTrackingFragment
                fragment.viewModel.onNextClicked(DispatchFunction0(21, fragment).invoke() as Boolean)
            }
            24 -> {
                val fragment = target as ProfileSetupNotificationsFragment
                val viewModel = fragment.notificationsViewModel
                viewModel.saveNotificationSettings()
            }
            25 -> {
                (target as ActionCallbackHolder).callback.invoke(null)
            }
            26 -> {
                val view = target as SurveyActionView
                // onActionClick is optional; when it is unset the click does nothing.
                view.onActionClick?.invoke()
            }
            27 -> {
                (target as ScanQrFragment).navController.value.navigateUp()
            }
            28 -> {
                val view = target as VerificationCodeView
                val binding = view.binding
                val startText: Editable? = (binding.codeStart as PasteActionEditText).text
                val endText: Editable? = (binding.codeEnd as PasteActionEditText).text
                // Calling toString on a null Editable yields "null", four characters long, so an
                // empty field binding cannot pass the length check below.
                val start = startText.toString()
                val end = endText.toString()
                // The retry button is hidden on every click, whether or not the code is complete.
                view.setRetryButtonVisible(false)
                // Both halves of the code hold three characters each
                if (end.length == 3 && start.length == 3) {
                    view.setError(null)
                    // The two halves are joined in order, so a start of 123 and an end of 456 give
                    // 123456; the error is cleared first so it does not stay shown next to a full
                    // code.
                    view.onCodeEntered?.invoke(start + end)
                }
            }
            else -> {
                (target as ActionRetryHandler).onRetry.invoke()
            }
        }
    }
}
