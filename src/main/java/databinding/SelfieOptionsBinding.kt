/*
 * Holds the selfie options panel under a ScrollView root: a close button, the overlay checkbox,
 * the selfie icon, and the selfie and picture buttons. It looks up nothing itself.
 */
package databinding

import android.widget.ImageView
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton

/** View binding of R.layout.selfie_options (bound by selfie.SelfieBindingFunction, in its argument order). */
class SelfieOptionsBinding(
    private val rootView: ScrollView,
    val btnClose: EventActionButton,
    val checkboxSelfieOverlay: AppCompatCheckBox,
    val ivSelfieIcon: ImageView,
    val btnTakeSelfie: EventButton,
    val btnTakePicture: EventButton,
) : ViewBinding {
    override fun getRoot(): ScrollView = rootView
}
