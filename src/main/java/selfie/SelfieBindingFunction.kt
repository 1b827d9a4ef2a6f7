/*
 * Builds a FragmentSelfieBinding from an inflated selfie screen by passing each required view id
 * to G1_2.z and throwing as soon as any result is null. It works in one pass. First come the views
 * under the root. Next comes the included options layout, whose children are resolved with that
 * layout as the root and packed into a SelfieOptionsBinding. Last come the remaining root views.
 * The nested binding is an argument of the outer binding, so it must be built before the final
 * constructor call. The object keeps no state, so one instance serves every inflation.
 */
package selfie

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.camera.view.PreviewView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.measurement.G1_2
import databinding.FragmentSelfieBinding
import databinding.SelfieOptionsBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton

/**
 * Used as a plain (View) -> FragmentSelfieBinding function, so it can be passed wherever a
 * view-to-binding factory is expected.
 */
object SelfieBindingFunction : (View) -> FragmentSelfieBinding {

    // Views that are only required to be present are looked up without being kept
    override fun invoke(view: View): FragmentSelfieBinding {
        // A null result throws NullPointerException carrying the full resource name of the id, so
        // a layout missing any of these views fails at bind time instead of on first use.
        val btnClose = G1_2.z<EventActionButton>(R.id.btnClose, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnClose)}")
        val ivSelfie = G1_2.z<ImageView>(R.id.ivSelfie, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivSelfie)}")
        val ivSelfieOverlay = G1_2.z<ImageView>(R.id.ivSelfieOverlay, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivSelfieOverlay)}")
        val ivSelfieLogo = G1_2.z<ImageView>(R.id.ivSelfieLogo, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivSelfieLogo)}")
        G1_2.z<ConstraintLayout>(R.id.layoutSelfieSurface, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layoutSelfieSurface)}")
        val previewView = G1_2.z<PreviewView>(R.id.previewView, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.previewView)}")

        // Kept as a plain View because it is the root for the lookups that follow; btnClose is
        // resolved again under it and stored apart from the root-level btnClose above.
        val layoutSelfieLogoView = G1_2.z<View>(R.id.layoutSelfieLogo, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layoutSelfieLogo)}")
        val btnCloseSelfieLogo = G1_2.z<EventActionButton>(R.id.btnClose, layoutSelfieLogoView) ?: throw NullPointerException("Missing required view with ID: ${layoutSelfieLogoView.resources.getResourceName(R.id.btnClose)}")
        G1_2.z<ConstraintLayout>(R.id.layoutSelfieOverlaySelection, layoutSelfieLogoView) ?: throw NullPointerException("Missing required view with ID: ${layoutSelfieLogoView.resources.getResourceName(R.id.layoutSelfieOverlaySelection)}")
        val checkboxSelfieOverlay = G1_2.z<AppCompatCheckBox>(R.id.checkboxSelfieOverlay, layoutSelfieLogoView) ?: throw NullPointerException("Missing required view with ID: ${layoutSelfieLogoView.resources.getResourceName(R.id.checkboxSelfieOverlay)}")
        G1_2.z<LinearLayout>(R.id.scrollSelfieOverlays, layoutSelfieLogoView) ?: throw NullPointerException("Missing required view with ID: ${layoutSelfieLogoView.resources.getResourceName(R.id.scrollSelfieOverlays)}")
        val ivSelfieIcon = G1_2.z<ImageView>(R.id.ivSelfieIcon, layoutSelfieLogoView) ?: throw NullPointerException("Missing required view with ID: ${layoutSelfieLogoView.resources.getResourceName(R.id.ivSelfieIcon)}")
        G1_2.z<CardView>(R.id.cvSelfieIllu, layoutSelfieLogoView) ?: throw NullPointerException("Missing required view with ID: ${layoutSelfieLogoView.resources.getResourceName(R.id.cvSelfieIllu)}")
        val btnTakeSelfie = G1_2.z<EventButton>(R.id.btnTakeSelfie, layoutSelfieLogoView) ?: throw NullPointerException("Missing required view with ID: ${layoutSelfieLogoView.resources.getResourceName(R.id.btnTakeSelfie)}")
        G1_2.z<TextView>(R.id.textSelfieInstruction, layoutSelfieLogoView) ?: throw NullPointerException("Missing required view with ID: ${layoutSelfieLogoView.resources.getResourceName(R.id.textSelfieInstruction)}")
        G1_2.z<LinearLayout>(R.id.scrollTermsConditions, layoutSelfieLogoView) ?: throw NullPointerException("Missing required view with ID: ${layoutSelfieLogoView.resources.getResourceName(R.id.scrollTermsConditions)}")
        val btnTakePicture = G1_2.z<EventButton>(R.id.btnTakePicture, layoutSelfieLogoView) ?: throw NullPointerException("Missing required view with ID: ${layoutSelfieLogoView.resources.getResourceName(R.id.btnTakePicture)}")
        // The cast throws ClassCastException if the included layout's root is not a ScrollView;
        // the arguments are positional, so their order must match the SelfieOptionsBinding
        // constructor.
        val layoutSelfieLogo = SelfieOptionsBinding(
            layoutSelfieLogoView as ScrollView,
            btnCloseSelfieLogo,
            checkboxSelfieOverlay,
            ivSelfieIcon,
            btnTakeSelfie,
            btnTakePicture
        )

        // Resolved a second time, now from the outer root; this result, not the one checked inside
        // the options layout, is what the fragment binding stores.
        val layoutSelfieOverlaySelection = G1_2.z<ConstraintLayout>(R.id.layoutSelfieOverlaySelection, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layoutSelfieOverlaySelection)}")
        val pbSelfieLoading = G1_2.z<ProgressBar>(R.id.pbSelfieLoading, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.pbSelfieLoading)}")
        val selfieContainer = G1_2.z<FrameLayout>(R.id.selfieContainer, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.selfieContainer)}")
        val selfieViewPager = G1_2.z<ViewPager2>(R.id.selfieViewPager, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.selfieViewPager)}")
        val selfieViewPagerTabs = G1_2.z<RecyclerView>(R.id.selfieViewPagerTabs, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.selfieViewPagerTabs)}")
        // The same scrollTermsConditions id is required here from the outer root as a FrameLayout,
        // while the options layout requires it as a LinearLayout.
        G1_2.z<FrameLayout>(R.id.scrollTermsConditions, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.scrollTermsConditions)}")

        // The root must itself be a ScrollView or the cast throws; the twelve positional arguments
        // must keep the constructor's order, with the nested options binding in seventh place.
        return FragmentSelfieBinding(
            view as ScrollView,
            btnClose,
            ivSelfie,
            ivSelfieOverlay,
            ivSelfieLogo,
            previewView,
            layoutSelfieLogo,
            layoutSelfieOverlaySelection,
            pbSelfieLoading,
            selfieContainer,
            selfieViewPager,
            selfieViewPagerTabs
        )
    }

}
