/*
 * Turns an inflated Veldezo change-password layout into a VeldezoChangePasswordBinding through the
 * shared companion instance. It looks up six child views by resource ID in a fixed order. The
 * shared views use the same IDs as in the Material binder, but the two password fields are
 * VeldezoInput views and there are no separate layout wrappers.
 */
package app.password.change

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.VeldezoChangePasswordBinding

/**
 * Binds the Veldezo variant of the change-password layout. It throws on the first absent view.
 */
class VeldezoChangePasswordBinder(arity: Int, owner: Class<*>, name: String, signature: String,
        flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {
    companion object {
        /**
         * This is the single shared instance, and invoke never reads its constructor arguments.
         */
        @JvmField
        val binder: VeldezoChangePasswordBinder = VeldezoChangePasswordBinder(1, VeldezoChangePasswordBinding::class.java, "bind", "bind(Landroid/view/View;)Lnu/veldezo/sportid/databinding/FragmentVeldezoChangePasswordBinding;", 0)
    }

    /**
     * Each lookup runs only after every earlier one succeeded, and missingId records the failing
     * ID on each failure path.
     */
    override fun invoke(rootView: View): VeldezoChangePasswordBinding {
        var missingId: Int
        // find all views
        val closeButton = G1_2.z(2131362079, rootView) as ImageButton?
        if (closeButton == null) {
            missingId = 2131362079
        } else {
            // The Material binder casts this same ID to TextInputEditText. A layout holding that
            // other view type therefore fails here with ClassCastException, not with the
            // missing-view error.
            val currentPasswordInput = G1_2.z(2131362309, rootView) as VeldezoInput?
            if (currentPasswordInput == null) {
                missingId = 2131362309
            } else {
                val newPasswordInput = G1_2.z(2131362931, rootView) as VeldezoInput?
                if (newPasswordInput == null) {
                    missingId = 2131362931
                } else {
                    val saveButton = G1_2.z(2131363193, rootView) as MaterialButton?
                    if (saveButton == null) {
                        missingId = 2131363193
                    } else {
                        val saveButtonProgress = G1_2.z(2131363194, rootView) as ProgressBar?
                        if (saveButtonProgress == null) {
                            missingId = 2131363194
                        } else {
                            val titleView = G1_2.z(2131363562, rootView) as TextView?
                            if (titleView == null) {
                                missingId = 2131363562
                            } else {
                                // The root must itself be a CoordinatorLayout, or this cast throws
                                // ClassCastException.
                                return VeldezoChangePasswordBinding(rootView as CoordinatorLayout,
                                        closeButton, currentPasswordInput, newPasswordInput, saveButton,
                                        saveButtonProgress, titleView)
                            }
                        }
                    }
                }
            }
        }
        // The error message shows the ID as its resource name. An ID these resources do not know
        // makes getResourceName throw Resources.NotFoundException instead.
        val missingResource = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(missingResource))
    }
}
