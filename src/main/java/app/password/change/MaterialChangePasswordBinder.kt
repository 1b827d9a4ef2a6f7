/*
 * Turns an inflated change-password layout into a ChangePasswordBinding. It looks up eight child
 * views by resource ID in a fixed order and checks each one for null. The shared companion
 * instance is the entry point. Its invoke either returns the binding or, at the first absent view,
 * turns that ID into its resource name and throws NullPointerException with it.
 */
package app.password.change

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.sportid.databinding.ChangePasswordBinding

/**
 * Extending FunctionReferenceImpl makes the instance act as a reference to a one-argument bind
 * method while also being callable as Function1<View, Any?>.
 */
class MaterialChangePasswordBinder(arity: Int, owner: Class<*>, name: String, signature: String,
        flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {
    companion object {
        /**
         * This is the single shared instance. Its constructor arguments only describe the
         * reference, and invoke never reads them.
         */
        @JvmField
        val binder: MaterialChangePasswordBinder = MaterialChangePasswordBinder(1, ChangePasswordBinding::class.java, "bind", "bind(Landroid/view/View;)Lnu/veldezo/sportid/databinding/FragmentMaterialChangePasswordBinding;", 0)
    }

    override fun invoke(rootView: View): ChangePasswordBinding {
        // This holds the ID of the first view found absent. It is assigned on every path that
        // reaches the throw below, so it is always set there.
        var missingId: Int
        // find all views
        val closeButton = G1_2.z(2131362079, rootView) as ImageButton?
        if (closeButton == null) {
            missingId = 2131362079
        } else {
            // Each lookup runs only when all earlier ones succeeded. If the close button is
            // absent, that is the error reported, even when later views are absent too.
            val currentPasswordLayout = G1_2.z(2131362308, rootView) as TextInputLayout?
            if (currentPasswordLayout == null) {
                missingId = 2131362308
            } else {
                val currentPasswordInput = G1_2.z(2131362309, rootView) as TextInputEditText?
                if (currentPasswordInput == null) {
                    missingId = 2131362309
                } else {
                    val newPasswordLayout = G1_2.z(2131362930, rootView) as TextInputLayout?
                    if (newPasswordLayout == null) {
                        missingId = 2131362930
                    } else {
                        val newPasswordInput = G1_2.z(2131362931, rootView) as TextInputEditText?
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
                                        // The root must itself be a CoordinatorLayout. Any other
                                        // root type throws ClassCastException here rather than the
                                        // missing-view error.
                                        return ChangePasswordBinding(rootView as CoordinatorLayout, closeButton,
                                                currentPasswordLayout, currentPasswordInput, newPasswordLayout,
                                                newPasswordInput, saveButton, saveButtonProgress, titleView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if these resources do not know the
        // ID, and that exception replaces the missing-view message.
        val missingResource = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(missingResource))
    }
}
