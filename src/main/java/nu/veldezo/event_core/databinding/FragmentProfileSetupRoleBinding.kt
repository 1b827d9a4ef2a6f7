/*
 * Binds the role setup layout: a save button and a toggles table that comes from an included
 * layout with its own binding. bind finds the include root by tbl_toggles and hands it to
 * LayoutProfileSetupRoleTogglesBinding.bind.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_profile_setup_role, as the Android build generates it. */
class FragmentProfileSetupRoleBinding private constructor(
    private val rootView: LinearLayout,
    val btnSave: Button,
    val tblToggles: LayoutProfileSetupRoleTogglesBinding,
) : ViewBinding {
    /**
     * Returns the root passed to the constructor, typed as LinearLayout rather than View.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProfileSetupRoleBinding {
            // Passing parent with attach set to false lets parent supply layout params while the
            // returned view is the inflated root, which bind then casts.
            val root = inflater.inflate(R.layout.fragment_profile_setup_role, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentProfileSetupRoleBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentProfileSetupRoleBinding(
                rootView as LinearLayout, required(R.id.btn_save), LayoutProfileSetupRoleTogglesBinding.bind(required(R.id.tbl_toggles)),
            )
        }
    }
}
