package nu.veldezo.sportid.image

import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import nu.veldezo.sportid.R

/**
 * The picture form both designs share: the image picked from the gallery is sent as the account's
 * picture, "remove" sends none; errors show in [error].
 */
internal fun Fragment.bindImageForm(view: View, viewModel: ImageViewModel, pick: ActivityResultLauncher<String>) {
    view.findViewById<View>(R.id.close_button).setOnClickListener { requireActivity().finish() }
    view.findViewById<View>(R.id.choose_button).setOnClickListener { pick.launch("image/*") }
    view.findViewById<View>(R.id.remove_button).setOnClickListener { viewModel.save(null) }
    val progress = view.findViewById<View>(R.id.progress)
    val error = view.findViewById<TextView>(R.id.error)
    viewModel.loading.observe(viewLifecycleOwner) { progress.isVisible = it }
    viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
        error.isVisible = message != null
        message?.let { error.setText(it) }
    }
}

/** The gallery picker, registered with the fragment; the image picked is sent as the picture. */
internal fun Fragment.imagePicker(viewModel: () -> Any?): ActivityResultLauncher<String> =
    registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { (viewModel() as ImageViewModel).save(requireContext().contentResolver.openInputStream(it)?.use { input -> input.readBytes() }) }
    }
