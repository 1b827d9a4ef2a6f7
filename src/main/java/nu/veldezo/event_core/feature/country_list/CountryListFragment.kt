/*
 * Lists the countries the loader emits. On a tap it sets a fragment result keyed REQUEST_COUNTRY
 * with the chosen country's code, then navigates up. A new adapter is built on each emission, and
 * it is cleared from the RecyclerView when the binding is released.
 */
package nu.veldezo.event_core.feature.country_list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Country
import country.CountryLoader
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import navhost.lazyNavController
import nu.veldezo.event_core.databinding.FragmentCountryListBinding

/** The countries the country repository gives; a tap hands the one chosen back to the screen that opened the list. */
@AndroidEntryPoint
class CountryListFragment : Hilt_CountryListFragment() {

    /**
     * The release callback detaches the adapter, so the RecyclerView no longer holds it once the
     * binding is released.
     */
    private val binding by viewBinding(FragmentCountryListBinding::bind) { (it as FragmentCountryListBinding).recyclerView.adapter = null }
    val viewModel: CountryLoader by viewModels()
    /**
     * Lazy: the nav controller is looked up on the first read of value, which here happens in
     * click handlers.
     */
    val navController = lazyNavController(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { navController.value.navigateUp() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.countries.observe(viewLifecycleOwner) { countries ->
            binding.recyclerView.adapter = CountriesAdapter(countries) { country ->
                setFragmentResult(REQUEST_COUNTRY, bundleOf(EXTRA_COUNTRY_CODE to country.code))
                navController.value.navigateUp()
            }
        }
    }

    private class CountriesAdapter(val items: List<Country>, val onClick: (Country) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Rows are bare TextViews, each showing a country's name.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val country = items[position]
            (holder.itemView as TextView).text = country.name
            holder.itemView.setOnClickListener { onClick(country) }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        /** The result the list hands back: the chosen country's code under [EXTRA_COUNTRY_CODE]. */
        const val REQUEST_COUNTRY = "request_country"
        const val EXTRA_COUNTRY_CODE = "extra_country_code"
    }
}
