package nu.veldezo.event_core.feature.events_overview

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEventsOverviewBinding
import events.EventsLoader
import events.EventsOverviewClickListener
import events.EventsOverviewRefreshHandler
import events.OverviewAdapter
import events.OverviewAdapterFactory
import events.OverviewEventHandler
import extensions.viewBinding
import kotlin.reflect.KProperty
import navigation.navigateTo
import notices.Notice
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.sportid.register.RegisterActivity

/**
 * The events overview, the app's first screen when no event is selected: sports, today's, upcoming and
 * finished events and countries; an event opens its timeline, a section, sport or country the events list.
 */
@AndroidEntryPoint
class EventsOverviewFragment : Hilt_EventsOverviewFragment(), AppBarLayout.OnOffsetChangedListener {
    val binding by viewBinding(FragmentEventsOverviewBinding::bind) { OverviewEventHandler(this, 2).invoke(it!!) }

    val viewModel by viewModels<EventsLoader>()

    val args by lazy { EventsOverviewFragmentArgs.fromBundle(arguments) }

    @JvmField
    val navController = lazy { findNavController() }

    /** The nav controller the overview's events and presets navigate with. */
    val apiClient get() = navController.value

    var adapter: OverviewAdapter? = null

    /** The location notice (OverviewAdapterFactory kind 1), dropped with the view. */
    var notice: Notice? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshHandler = EventsOverviewRefreshHandler(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, refreshHandler)
        binding.swipeRefresh.setOnRefreshListener(refreshHandler)
        binding.header.addListener(this)
        binding.buttonAllEvents.setOnClickListener(EventsOverviewClickListener(this, 0))
        binding.buttonSearch.setOnClickListener(EventsOverviewClickListener(this, 1))
        // Nothing in the app's code leads to saved events: this button is its one plain entry.
        binding.buttonSavedEvents.setOnClickListener { navigateTo(R.id.savedEventsFragment, apiClient) }
        val overviewAdapter = OverviewAdapterFactory(this, 0).invoke() as OverviewAdapter
        adapter = overviewAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = overviewAdapter
        viewModel.items.observe(viewLifecycleOwner) { adapter?.submitList(it) }
        viewModel.isRefreshing.observe(viewLifecycleOwner, OverviewEventHandler(this, 1))
        viewModel.signUpClicks.observe(viewLifecycleOwner) {
            startActivity(Intent(requireContext(), RegisterActivity::class.java))
        }
    }

    fun showAllCountries() = viewModel.showAllCountries()

    fun toggleFavoriteEvent(event: Event) = viewModel.toggleFavorite(event)

    /** Pull-to-refresh only while the header is fully open. */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        binding.swipeRefresh.isEnabled = verticalOffset == 0
    }

    companion object {
        /** The fragment's delegated properties (the Java listeners read them as the Kotlin build's `$$delegatedProperties`). */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(EventsOverviewFragment::binding)
    }
}
