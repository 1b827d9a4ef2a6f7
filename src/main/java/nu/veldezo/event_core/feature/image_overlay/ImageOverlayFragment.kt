/*
 * Shows one of the event's images with its texts, chosen by the navigation argument type. The
 * fragment observes SessionInfo.event and redraws on every change, loading the image through
 * ImageLoaders into the binding's image view. The close button navigates up.
 */
package nu.veldezo.event_core.feature.image_overlay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.pictures.ImageLoaders
import app.session.SessionInfo
import coil3.request.ImageRequest
import coil3.request.target
import extensions.viewBinding
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.databinding.FragmentImageOverlayBinding

/**
 * The event's intro image for the timeline, tracking or the route, with its texts (as
 * app.event.lambdas.DispatchLambda kind 26 fills them from the event).
 */
class ImageOverlayFragment : Fragment(R.layout.fragment_image_overlay) {

    val binding by viewBinding(FragmentImageOverlayBinding::bind)
    val args by navArgs<ImageOverlayFragmentArgs>()
    val navController by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { navController.navigateUp() }
        // The event can be null; each branch then passes a null image and null texts instead of
        // skipping.
        SessionInfo.event.observe(viewLifecycleOwner, ::showEvent)
    }

    /**
     * The request targets binding.image; a null url still enqueues one.
     */
    fun loadImage(url: String?) {
        val context = requireContext()
        ImageLoaders.forContext(context).enqueue(ImageRequest.Builder(context).data(url).target(binding.image).build())
    }

    private fun showEvent(event: Event?) {
        // The when covers every ImageOverlayType, so a new constant fails to compile until it gets
        // a branch.
        when (args.type) {
            ImageOverlayType.TIMELINE -> {
                loadImage(event?.timelineImage)
                binding.topTitle.visibility = View.GONE
                binding.title.text = event?.timelineTitle
                binding.text.text = event?.timelineText
            }
            ImageOverlayType.TRACKING -> {
                // TRACKING and ROUTE both load mapImage; only TIMELINE uses timelineImage.
                loadImage(event?.mapImage)
                binding.topTitle.setText(R.string.image_overlay_tracking)
                binding.topTitle.visibility = View.VISIBLE
                binding.title.text = event?.trackingTitle
                binding.text.text = event?.trackingText
            }
            ImageOverlayType.ROUTE -> {
                loadImage(event?.mapImage)
                binding.topTitle.setText(R.string.image_overlay_route)
                binding.topTitle.visibility = View.VISIBLE
                // ROUTE hides the title and text and sets neither, leaving only the image and the
                // top title.
                binding.title.visibility = View.GONE
                binding.text.visibility = View.GONE
            }
        }
    }
}
