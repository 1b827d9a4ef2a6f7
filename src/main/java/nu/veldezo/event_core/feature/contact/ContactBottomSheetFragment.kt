/*
 * Fills the contact sheet each time the loader emits non-null contact info. It shows the
 * description, a multi-line address, phone, e-mail and website buttons, and one text view per
 * social link. Phone and e-mail taps open a view intent, while taps on the website and social
 * links go to MultiActionClickListener.
 */
package nu.veldezo.event_core.feature.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.click.MultiActionClickListener
import contact.ContactInfoLoader
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.databinding.FragmentContactBottomSheetBinding
import viewbinding.viewBinding

/** The event's contact info; phone, e-mail, website and social links open in the apps that handle them. */
@AndroidEntryPoint
class ContactBottomSheetFragment : Hilt_ContactBottomSheetFragment() {

    val binding by viewBinding(FragmentContactBottomSheetBinding::bind)
    val viewModel: ContactInfoLoader by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.contactInfo.observe(viewLifecycleOwner) { contactInfo -> if (contactInfo != null) show(contactInfo) }
    }

    private fun show(contactInfo: ContactInfo) {
        binding.textDescription.text = contactInfo.description
        // Empty parts drop out. Postal code and city share one line, which vanishes when both are
        // null. For example, street "Main 1", city "Oslo", no postal code and country "NO" give
        // three lines: "Main 1", "Oslo", "NO".
        binding.textAddress.text = with(contactInfo.address) { listOfNotNull(street, listOfNotNull(postalCode, city).joinToString(" ").ifEmpty { null }, country) }
            .joinToString("\n")
        showLink(binding.buttonPhone, contactInfo.phoneNumber) { "tel:$it" }
        showLink(binding.buttonEmail, contactInfo.emailAddress) { "mailto:$it" }
        showLink(binding.buttonWebsite, contactInfo.url) { it }
        // Replaces the view-intent listener that showLink has just set.
        binding.buttonWebsite.setOnClickListener(MultiActionClickListener(8, this, contactInfo))
        // Cleared first so a repeated emission does not append the links a second time.
        binding.socialLinks.removeAllViews()
        contactInfo.socialLinks.forEach { link ->
            binding.socialLinks.addView(TextView(requireContext()).also {
                showLink(it, link.name) { link.url }
                it.setOnClickListener(MultiActionClickListener(7, this, link))
            })
        }
    }

    /** Shows [text] on [view] (hidden without one); a tap opens the address [uri] makes of it. */
    private fun showLink(view: TextView, text: String?, uri: (String) -> String) {
        // A null text hides the view and leaves its tap doing nothing.
        view.visibility = if (text == null) View.GONE else View.VISIBLE
        view.text = text
        view.setOnClickListener { text?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri(it)))) } }
    }
}
