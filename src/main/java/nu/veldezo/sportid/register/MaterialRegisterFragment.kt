/*
 * Binds the Material registration form to a ChangePasswordViewModel shared with the activity. Each
 * text field is seeded from the view model, sends its edits back through an update method and
 * shows an error LiveData. The check boxes keep their state in the view model's saved-state handle
 * under fixed keys. The country and gender pickers are popup menus whose item ids are list indexes
 * passed to the select methods. The consent text and age label come from string resources and
 * injected flags. The register button only calls register(), and the progress view follows the
 * loading LiveData.
 */
package nu.veldezo.sportid.register

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import core.ChangePasswordViewModel
import core.LegalLinks
import core.SportIdStyle
import extensions.onTextChanged
import nu.veldezo.sportid.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import spans.SpanFormatter

/**
 * Handles registering for an account (using Material design); the same form as
 * [VeldezoRegisterFragment] on Material text fields.
 */
class MaterialRegisterFragment : Fragment(R.layout.fragment_material_register) {

    companion object {
        fun newInstance(args: Bundle) =
            MaterialRegisterFragment().apply { arguments = args }
    }

    /**
     * activityViewModel scopes the view model to the host activity, so the entered values outlive
     * this fragment's view.
     */
    private val viewModel: ChangePasswordViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The style is resolved with colorError. When it gives a color, the register button's tint
        // and the title's text use it; otherwise the layout's own colors stay.
        val style = get<SportIdStyle> { parametersOf(R.attr.colorError) }
        style.color?.let { color ->
            view.findViewById<View>(R.id.register_button).backgroundTintList = ColorStateList.valueOf(color)
            view.findViewById<TextView>(R.id.title).setTextColor(color)
        }
        view.findViewById<View>(R.id.close_button).setOnClickListener { requireActivity().finish() }

        // The stored text is set before the change listener is attached, so seeding the field does
        // not call update again.
        fun field(layout: Int, value: String, error: androidx.lifecycle.LiveData<String?>, update: (String) -> Unit) {
            val input = view.findViewById<TextInputLayout>(layout)
            input.editText!!.setText(value)
            input.editText!!.onTextChanged(update)
            error.observe(viewLifecycleOwner) { input.error = it }
        }
        field(R.id.first_name_layout, viewModel.firstName, viewModel.firstNameError, viewModel::updateFirstName)
        field(R.id.last_name_layout, viewModel.lastName, viewModel.lastNameError, viewModel::updateLastName)
        field(R.id.email_layout, viewModel.email, viewModel.emailError, viewModel::updateEmail)
        field(R.id.password_layout, viewModel.password, viewModel.passwordError, viewModel::updatePassword)

        fun check(id: Int, key: String, error: androidx.lifecycle.LiveData<String?>?) {
            val box = view.findViewById<CheckBox>(id)
            // A key never saved reads as unchecked. Each toggle is written back to the handle, so
            // the box's state lives in the view model rather than the view.
            box.isChecked = viewModel.savedStateHandle.get<Boolean>(key) ?: false
            box.setOnCheckedChangeListener { _, checked -> viewModel.savedStateHandle[key] = checked }
            error?.observe(viewLifecycleOwner) { box.error = it }
        }
        // The newsletter box gets no error LiveData; only the terms and age boxes show errors.
        check(R.id.newsletter_check, "newsletter", null)
        check(R.id.terms_check, "terms_conditions", viewModel.termsError)
        check(R.id.age_check, "age_permission", viewModel.agePermissionError)

        fun picker(layout: Int, items: List<String>, text: androidx.lifecycle.LiveData<String>, error: androidx.lifecycle.LiveData<String?>, select: (Int) -> Unit) {
            val input = view.findViewById<TextInputLayout>(layout)
            val menu = PopupMenu(requireContext(), input).apply {
                // Each item's id and order are its list index, so choosing the third entry calls
                // select with 2.
                items.forEachIndexed { i, item -> menu.add(0, i, i, item) }
                setOnMenuItemClickListener { select(it.itemId); true }
            }
            // The field opens the menu on click, and its text changes only when the view model's
            // text LiveData changes.
            input.editText!!.setOnClickListener { menu.show() }
            text.observe(viewLifecycleOwner) { input.editText!!.setText(it) }
            error.observe(viewLifecycleOwner) { input.error = it }
        }
        // When the injected flag hides the country field, its picker is never built, so no country
        // menu or observers exist.
        val countryHidden = get<Boolean>(named("isCountryMenuHidden"))
        view.findViewById<View>(R.id.country_layout).isVisible = !countryHidden
        if (!countryHidden) picker(R.id.country_layout, viewModel.countries.map { it.displayName() }, viewModel.countryText, viewModel.countryError, viewModel::selectCountry)
        picker(R.id.gender_layout, viewModel.genders.map { getString(it.translatedName) }, viewModel.genderText, viewModel.genderError, viewModel::selectGender)

        val consent = view.findViewById<TextView>(R.id.consent_text)
        // LinkMovementMethod lets the ClickableSpans in the consent text respond to taps.
        consent.movementMethod = LinkMovementMethod()
        // With consent links on, the label_consent template receives two clickable titles, each
        // opening its URL with ACTION_VIEW. Otherwise a plain text without links is shown.
        consent.text = if (get<Boolean>(named("showConsentLinks"))) {
            val links = get<LegalLinks>(named("legalLinks"))
            fun link(title: Int, url: String) = SpannableStringBuilder().append(getString(title), object : ClickableSpan() {
                override fun onClick(widget: View) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            SpanFormatter.format(getText(R.string.label_consent),
                link(R.string.title_api_policy, links.privacyUrl ?: getString(R.string.title_privacy_policy)),
                link(R.string.title_terms, links.termsUrl ?: getString(R.string.title_terms_and_conditions)))
        } else getText(R.string.label_without_consent)
        // The age box's label is the permission-age template filled with the this-app string.
        view.findViewById<TextView>(R.id.age_check).text = getString(R.string.label_permission_age, getString(R.string.label_this_app))

        // Registering happens in the view model. The errors it posts reach the fields through the
        // observers above, and loading shows or hides the progress view.
        view.findViewById<View>(R.id.register_button).setOnClickListener { viewModel.register() }
        viewModel.loading.observe(viewLifecycleOwner) { view.findViewById<View>(R.id.progress).isVisible = it }
    }
}
