/*
 * Renders the Veldezo-styled registration form and binds it both ways to the
 * ChangePasswordViewModel shared with the hosting activity. Text fields are seeded from the view
 * model and push every edit back, while checkbox states live in the view model's savedStateHandle
 * under fixed keys. Country and gender pickers are popup menus whose item ids are list indices,
 * handed back to selectCountry and selectGender. Named flags and legal links from the global Koin
 * container decide whether the country picker shows and whether the consent text carries links.
 * Error and display-text LiveData are observed with the view lifecycle, so observers end with the
 * view.
 */
package nu.veldezo.sportid.register

import analytics.AnalyticsTracker

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView

import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import core.ChangePasswordViewModel
import core.LegalLinks
import core.SportIdStyle

import extensions.onTextChanged

import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentVeldezoRegisterBinding

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

import spans.SpanFormatter

import ui.viewBinding
import ui.withTypeface

/**
 * Handles registering for an account (using Veldezo design)
 */
class VeldezoRegisterFragment : Fragment(R.layout.fragment_veldezo_register), KoinComponent {

    companion object {
        /**
         * The bundle is stored unchanged as the arguments; RegisterActivity passes its intent
         * extras here.
         */
        fun newInstance(args: Bundle) =
            VeldezoRegisterFragment().apply { arguments = args }
    }

    val binding: FragmentVeldezoRegisterBinding by viewBinding(FragmentVeldezoRegisterBinding::bind)
    /**
     * activityViewModel scopes the instance to the hosting activity, so state set here reaches
     * RegisterActivity's observers and outlives this fragment.
     */
    val viewModel: ChangePasswordViewModel by activityViewModel()
    /**
     * Resolved with the colorError theme attribute as parameter; when its color comes back null,
     * the tinting block below is skipped and the views keep their layout colors.
     */
    private val errorColor: SportIdStyle by lazy { get<SportIdStyle> { parametersOf(R.attr.colorError) } }
    val tracker: AnalyticsTracker by inject()

    // Flags
    private val showConsentLinks: Boolean by lazy { get<Boolean>(named("showConsentLinks")) }
    private val isCountryMenuHidden: Boolean by lazy { get<Boolean>(named("isCountryMenuHidden")) }
    private val legalLinks: LegalLinks by lazy { get<LegalLinks>(named("legalLinks")) }

    /**
     * All injections in this fragment resolve from the global Koin instance.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Every accent in the form, from icons and checkboxes to the link color, register button
        // and loading spinner, gets this one resolved color.
        errorColor.color?.let { errorColor ->
            val errorColorStateList = ColorStateList.valueOf(errorColor)
            binding.apply {
                buttonTextMode.setImageTintList(errorColorStateList)
                labelTextMode.setTextColor(errorColor)
                labelPlayer.setIconTint(errorColor)
                accountTextPasswordInput.setIconTint(errorColor)
                checkNews.setBackgroundTintList(errorColorStateList)
                checkPolicy.setBackgroundTintList(errorColorStateList)
                accountPolicyDescription.setLinkTextColor(errorColor)
                checkPermission.setBackgroundTintList(errorColorStateList)
                registerButton.setBackgroundTintList(errorColorStateList)
                loadingIndicator.setIndeterminateTintList(errorColorStateList)
                // children lists only direct children of root, so a VeldezoInput nested deeper
                // gets no error background.
                root.children.filterIsInstance<VeldezoInput>().forEach {
                    it.setErrorBackgroundColor(errorColor)
                }
            }
        }

        binding.buttonTextMode.setOnClickListener {
            // Ends the whole activity, not only this fragment, and no result is set here before
            // finishing.
            requireActivity().finish()
        }

        // Each field is seeded before its listener is attached, so the initial setText is not sent
        // back to the view model as an edit.
        binding.accountFirstNameInput.setText(viewModel.firstName)
        binding.accountFirstNameInput.editText.onTextChanged {
            viewModel.updateFirstName(it)
        }
        binding.accountLastNameInput.setText(viewModel.lastName)
        binding.accountLastNameInput.editText.onTextChanged {
            viewModel.updateLastName(it)
        }
        binding.accountEmailInput.setText(viewModel.email)
        binding.accountEmailInput.editText.onTextChanged {
            viewModel.updateEmail(it)
        }
        binding.accountTextPasswordInput.setText(viewModel.password)
        binding.accountTextPasswordInput.editText.onTextChanged {
            viewModel.updatePassword(it)
        }

        // A missing key reads as false, so a fresh form starts unchecked; each change is written
        // to the saved state handle so it survives recreation.
        binding.checkNews.isChecked = viewModel.savedStateHandle.get<Boolean>("newsletter") ?: false
        binding.checkNews.setOnCheckedChangeListener { _, isChecked ->
            viewModel.savedStateHandle["newsletter"] = isChecked
        }

        binding.checkPolicy.isChecked = viewModel.savedStateHandle.get<Boolean>("terms_conditions") ?: false
        binding.checkPolicy.setOnCheckedChangeListener { _, isChecked ->
            viewModel.savedStateHandle["terms_conditions"] = isChecked
        }

        binding.checkPermission.isChecked = viewModel.savedStateHandle.get<Boolean>("age_permission") ?: false
        binding.checkPermission.setOnCheckedChangeListener { _, isChecked ->
            viewModel.savedStateHandle["age_permission"] = isChecked
        }

        binding.registerButton.setOnClickListener {
            viewModel.register()
        }

        // When hidden, no menu is built and the field is set to gone, so country errors and text
        // observed below have no visible target.
        if (!isCountryMenuHidden) {
            PopupMenu(requireContext(), binding.checkAccount).apply {
                // Item id and order are both the list index, so countries keep list order and the
                // click handler passes the index straight on; the third country gives itemId 2.
                viewModel.countries.forEachIndexed { i, country ->
                    val typedValue = TypedValue()
                    // The theme's mainTextAppearance is applied to a throwaway TextView only to
                    // read back its typeface for styling the menu title.
                    requireContext().theme.resolveAttribute(R.attr.mainTextAppearance, typedValue, true)
                    menu.add(
                        0,
                        i,
                        i,
                        withTypeface(
                            requireContext(),
                            country.displayName(),
                            TextView(requireContext()).apply {
                                setTextAppearance(typedValue.resourceId)
                            }.typeface,
                        ),
                    )
                }

                setOnMenuItemClickListener {
                    viewModel.selectCountry(it.itemId)
                    true
                }

                binding.checkAccount.setOnClickListener {
                    show()
                }
            }
        }
        binding.checkAccount.isVisible = !isCountryMenuHidden

        binding.labelPlayer.setOnClickListener {
            viewModel.onPlayerClick()
        }

        // Unlike the country picker, the gender menu is built regardless of any flag, with the
        // same index-as-id scheme.
        PopupMenu(requireContext(), binding.textSelectGender).apply {
            viewModel.genders.forEachIndexed { i, gender ->
                val typedValue = TypedValue()
                requireContext().theme.resolveAttribute(R.attr.mainTextAppearance, typedValue, true)
                menu.add(
                    0,
                    i,
                    i,
                    withTypeface(
                        requireContext(),
                        getString(gender.translatedName),
                        TextView(requireContext()).apply {
                            setTextAppearance(typedValue.resourceId)
                        }.typeface,
                    ),
                )
            }

            setOnMenuItemClickListener {
                viewModel.selectGender(it.itemId)
                true
            }

            binding.textSelectGender.setOnClickListener {
                show()
            }
        }

        // LinkMovementMethod is what lets the ClickableSpans set below receive taps.
        binding.accountPolicyDescription.movementMethod = LinkMovementMethod()
        when (showConsentLinks) {
            true -> {
                // With no configured privacy URL, the title_privacy_policy string is parsed as the
                // URI instead.
                val privacyUrl = legalLinks.privacyUrl ?: getString(R.string.title_privacy_policy)
                // SPAN_INCLUSIVE_INCLUSIVE over the whole appended title makes any tap on it open
                // the URL through an ACTION_VIEW intent.
                val apiPolicy = SpannableStringBuilder()
                    .append(
                        getString(R.string.title_api_policy),
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)))
                            }
                        },
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                    )
                // Same fallback as above: without a configured terms URL, the
                // title_terms_and_conditions string is parsed as the URI.
                val termsUrl = legalLinks.termsUrl ?: getString(R.string.title_terms_and_conditions)
                val terms = SpannableStringBuilder()
                    .append(
                        getString(R.string.title_terms),
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl)))
                            }
                        },
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                    )

                // label_consent is formatted with the two clickable pieces as its arguments,
                // privacy link first, terms second.
                binding.accountPolicyDescription.text =
                    SpanFormatter.format(getText(R.string.label_consent), apiPolicy, terms)
            }

            // Without consent links the description is plain text, so the movement method set
            // above has nothing to act on.
            false -> binding.accountPolicyDescription.text = getText(R.string.label_without_consent)
        }

        // label_permission_age receives label_this_app as its single format argument.
        binding.textPermissionAge.text = getString(R.string.label_permission_age, getString(R.string.label_this_app))

        // Observing with viewLifecycleOwner rather than the fragment removes these observers when
        // the view is destroyed and avoids duplicates when the view is recreated.
        viewModel.firstNameError.observe(viewLifecycleOwner) {
            binding.accountFirstNameInput.setError(it)
        }

        viewModel.lastNameError.observe(viewLifecycleOwner) {
            binding.accountLastNameInput.setError(it)
        }

        viewModel.emailError.observe(viewLifecycleOwner) {
            binding.accountEmailInput.setError(it)
        }

        viewModel.passwordError.observe(viewLifecycleOwner) {
            binding.accountTextPasswordInput.setError(it)
        }

        viewModel.countryError.observe(viewLifecycleOwner) {
            // The country and gender pickers show errors through their own setError, like the text
            // inputs.
            binding.checkAccount.setError(it)
        }

        viewModel.genderError.observe(viewLifecycleOwner) {
            binding.textSelectGender.setError(it)
        }

        // Picker labels come only from the view model, so a menu click updates the field
        // indirectly once selectCountry or selectGender changes countryText or genderText.
        viewModel.countryText.observe(viewLifecycleOwner) {
            binding.checkAccount.setText(it)
        }

        viewModel.genderText.observe(viewLifecycleOwner) {
            binding.textSelectGender.setText(it)
        }

        viewModel.termsError.observe(viewLifecycleOwner) {
            // The checkboxes show errors through TextView.error directly, unlike the custom inputs
            // above.
            binding.checkPolicy.error = it
        }

        viewModel.agePermissionError.observe(viewLifecycleOwner) {
            binding.checkPermission.error = it
        }
    }
}
