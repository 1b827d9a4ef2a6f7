/*
 * Builds the view binding for the participant detail bottom sheet from its inflated root view.
 * invoke resolves 23 child views by resource id, one after another in a fixed order, and casts
 * each result to the type the binding expects. It then passes the root and 19 of those views to
 * the FragmentParticipantDetailBottomSheetBinding constructor; the other four are only checked for
 * presence. Each lookup runs only once the one before it returned non-null, and a mutable id
 * tracks the current lookup so that every failure reaches one shared throw. A single instance is
 * kept in BINDER.
 */
package app.event.participant

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.gms.internal.measurement.G1_2
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.components.FilledToggle
import nu.veldezo.event_core.databinding.FragmentParticipantDetailBottomSheetBinding

// Looks up every view of the bottom sheet; the id of the first missing one ends up in the exception.
class ParticipantDetailBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    Function1<View, FragmentParticipantDetailBottomSheetBinding> {

    /**
     * Because the lookups are nested, nothing after a null result is looked up. Success returns
     * from the innermost block, and every other path leaves the if chain and reaches the throw at
     * the end.
     */
    override fun invoke(p0: View): FragmentParticipantDetailBottomSheetBinding {
        // id is set just before each lookup and never after, so when a lookup yields null it still
        // holds that lookup's resource id. For example, if the first three lookups succeed and the
        // ImageView lookup returns null, id stays 2131362712.
        var id = 2131362276
        // The cast is to a nullable type, so a missing view takes the null path. A view of a
        // different class throws ClassCastException here rather than the NullPointerException at
        // the end.
        val fragmentContainer = G1_2.z(2131362276, p0) as FragmentContainerView?
        if (fragmentContainer != null) {
            id = 2131362417
            val composeView = G1_2.z(2131362417, p0) as ComposeView?
            if (composeView != null) {
                id = 2131362583
                val profileStateButton = G1_2.z(2131362583, p0) as EventProfileStateButton?
                if (profileStateButton != null) {
                    id = 2131362712
                    val imageView = G1_2.z(2131362712, p0) as ImageView?
                    if (imageView != null) {
                        id = 2131362715
                        // This CardView must be present but is not kept; the binding is built
                        // without it.
                        if ((G1_2.z(2131362715, p0) as CardView?) != null) {
                            id = 2131362757
                            val textView = G1_2.z(2131362757, p0) as TextView?
                            if (textView != null) {
                                id = 2131362819
                                val mapFragmentContainer = G1_2.z(2131362819, p0) as FragmentContainerView?
                                if (mapFragmentContainer != null) {
                                    id = 2131362820
                                    // Unlike the CardViews in the two presence-only checks, this
                                    // CardView is kept and passed to the binding.
                                    val routeContainer = G1_2.z(2131362820, p0) as CardView?
                                    if (routeContainer != null) {
                                        id = 2131362823
                                        // Presence check only: the ProgressBar is not passed to
                                        // the binding.
                                        if ((G1_2.z(2131362823, p0) as ProgressBar?) != null) {
                                            id = 2131362824
                                            val loadingContainer = G1_2.z(2131362824, p0) as FrameLayout?
                                            if (loadingContainer != null) {
                                                id = 2131362905
                                                val detailText = G1_2.z(2131362905, p0) as TextView?
                                                if (detailText != null) {
                                                    id = 2131363009
                                                    val donutProgress = G1_2.z(2131363009, p0) as DonutProgress?
                                                    if (donutProgress != null) {
                                                        id = 2131363011
                                                        val statsComposeView = G1_2.z(2131363011, p0) as ComposeView?
                                                        if (statsComposeView != null) {
                                                            id = 2131363125
                                                            val detailsComposeView = G1_2.z(2131363125, p0) as ComposeView?
                                                            if (detailsComposeView != null) {
                                                                id = 2131363150
                                                                val infoComposeView = G1_2.z(2131363150,
                                                                    p0) as ComposeView?
                                                                if (infoComposeView != null) {
                                                                    id = 2131363214
                                                                    // Presence check only; the NestedScrollView is not
                                                                    // kept.
                                                                    if ((G1_2.z(2131363214, p0) as NestedScrollView?)
                                                                        != null) {
                                                                        id = 2131363300
                                                                        val eventButton = G1_2.z(2131363300,
                                                                            p0) as EventButton?
                                                                        if (eventButton != null) {
                                                                            id = 2131363360
                                                                            val coordinatorLayout = G1_2.z(2131363360,
                                                                                p0) as CoordinatorLayout?
                                                                            if (coordinatorLayout != null) {
                                                                                id = 2131363421
                                                                                val labelText = G1_2.z(2131363421,
                                                                                    p0) as TextView?
                                                                                if (labelText != null) {
                                                                                    id = 2131363422
                                                                                    // Last of the four presence-only checks; this
                                                                                    // CardView is not passed on.
                                                                                    if ((G1_2.z(2131363422, p0) as CardView?) != null) {
                                                                                        id = 2131363532
                                                                                        val thisIsMeButton = G1_2.z(2131363532,
                                                                                            p0) as EventButton?
                                                                                        if (thisIsMeButton != null) {
                                                                                            id = 2131363584
                                                                                            val liveTrackingToggle = G1_2.z(2131363584,
                                                                                                p0) as FilledToggle?
                                                                                            if (liveTrackingToggle != null) {
                                                                                                id = 2131363612
                                                                                                // Final lookup; its non-null result is the only way
                                                                                                // to reach the return.
                                                                                                val extraComposeView = G1_2.z(2131363612,
                                                                                                    p0) as ComposeView?
                                                                                                if (extraComposeView != null) {
                                                                                                    // Reached only when all 23 lookups returned
                                                                                                    // non-null. The root itself is cast to FrameLayout,
                                                                                                    // so a root of any other class throws
                                                                                                    // ClassCastException even when every child is
                                                                                                    // present. The arguments follow lookup order, with
                                                                                                    // the four presence-only views left out.
                                                                                                    return FragmentParticipantDetailBottomSheetBinding(p0 as FrameLayout, fragmentContainer,
                                                                                                        composeView, profileStateButton, imageView, textView, mapFragmentContainer,
                                                                                                        routeContainer, loadingContainer, detailText, donutProgress, statsComposeView,
                                                                                                        detailsComposeView, infoComposeView, eventButton, coordinatorLayout, labelText,
                                                                                                        thisIsMeButton, liveTrackingToggle, extraComposeView)
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. getResourceName turns the numeric id into its full
        // package:type/entry name, so the message names the resource instead of a raw number. An
        // id unknown to these resources would make it throw Resources.NotFoundException instead.
        val resourceName = p0.resources.getResourceName(id)
        // The message is the fixed prefix followed by that name. If the very first lookup fails,
        // for example, it names resource 2131362276.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val BINDER = ParticipantDetailBinder(
            1, FragmentParticipantDetailBottomSheetBinding::class.java, "bind", "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentParticipantDetailBottomSheetBinding;", 0)
    }
}
