package nu.veldezo.event_core.feature.settings.editprofile

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Shows the view model's saving on [loader] (hiding [button]), a failure's message, and closes the screen once saved. */
fun Fragment.observeSaving(viewModel: SettingsEditProfileViewModel, loader: View, button: View?) {
    viewModel.loading.observe(viewLifecycleOwner) { loading ->
        loader.visibility = if (loading == true) View.VISIBLE else View.GONE
        button?.visibility = if (loading == true) View.GONE else View.VISIBLE
    }
    viewModel.error.observe(viewLifecycleOwner) { message ->
        if (message != null) {
            viewModel.error.value = null
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }
    viewModel.saved.observe(viewLifecycleOwner) {
        if (it != null) {
            viewModel.saved.value = null
            findNavController().popBackStack()
        }
    }
}

/** Lists [options] (value to label) as radio buttons, [selected] checked; a tap hands its value to [onPick]. */
fun android.widget.RadioGroup.showOptions(options: List<Pair<String, String>>, selected: String?, onPick: (String) -> Unit) {
    removeAllViews()
    options.forEach { (value, label) ->
        addView(android.widget.RadioButton(context).apply {
            id = View.generateViewId()
            text = label
            tag = value
            isChecked = value == selected
            setOnClickListener { onPick(value) }
        })
    }
}
