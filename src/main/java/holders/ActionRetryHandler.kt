package holders

import androidx.recyclerview.widget.RecyclerView
import countries.Country
import layouts.CountryListBinding

/** The overview's countries, one row each (tap: [onCountryClick]); its button shows them all. */
class ActionRetryHandler(
    val binding: CountryListBinding,
    val onCountryClick: (Country) -> Unit,
    val onShowAllCountries: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.button.setOnClickListener { onShowAllCountries() }
    }
}
