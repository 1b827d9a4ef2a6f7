package nu.veldezo.event_core.feature.selfie

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import databinding.FragmentSelfieBinding
import kotlinx.coroutines.launch
import navigation.FragmentNavigator
import nu.veldezo.event_core.data.model.SelfieOverlay
import selfie.SelfieFragmentProvider
import selfie.SelfieObserver
import selfie.SelfieUriCallback
import selfie.SelfieViewModel

/**
 * The selfie screen. The picture comes from the device's camera app ("Take a selfie") or is picked
 * ("Pick a picture"); the event's overlay chosen from its selfie overlays is laid over it (unless unticked).
 * A selfie is then sent to the event, a picked picture shared; once the selfie is in, the screen closes.
 * Its view model lives in the activity (SelfieFragmentProvider kinds 0-2).
 */
class SelfieFragment : Fragment() {

    val viewModel: SelfieViewModel by ViewModelLazy(
        SelfieViewModel::class,
        { SelfieFragmentProvider(this, 0).invoke() as ViewModelStore },
        { SelfieFragmentProvider(this, 2).invoke() as ViewModelProvider.Factory },
        { SelfieFragmentProvider(this, 1).invoke() as CreationExtras },
    )

    val navigator = FragmentNavigator(this)

    private var binding: FragmentSelfieBinding? = null

    /** The overlay image of the chosen overlay, once loaded. */
    private var overlayBitmap: Bitmap? = null

    private val takeSelfie = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) onPicture(bitmap, SelfieUriCallback(viewModel, 2))
    }

    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        val bitmap = uri?.let { requireContext().contentResolver.openInputStream(it)?.use(android.graphics.BitmapFactory::decodeStream) }
        if (bitmap != null) onPicture(bitmap, SelfieUriCallback(viewModel, 1))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSelfieBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        arguments?.getLong("participantId", -1L)?.takeIf { it != -1L }?.let { viewModel.participantIdSource.k(it) }
        binding.btnClose.setOnClickListener { navigator.navigateBack() }
        binding.layoutSelfieLogo.btnClose.setOnClickListener { navigator.navigateBack() }
        binding.layoutSelfieLogo.btnTakeSelfie.setOnClickListener { takeSelfie.launch(null) }
        binding.layoutSelfieLogo.btnTakePicture.setOnClickListener { pickPicture.launch("image/*") }
        binding.layoutSelfieLogo.checkboxSelfieOverlay.setOnCheckedChangeListener { _, checked ->
            binding.ivSelfieOverlay.isVisible = checked
        }
        viewModel.loading.observe(viewLifecycleOwner) { binding.pbSelfieLoading.isVisible = it }
        // The event's overlays (and the participant): one choice each; the first is chosen until another is.
        viewModel.combined.observe(viewLifecycleOwner) { (overlays, _) ->
            val list = (overlays as? List<*>).orEmpty().filterIsInstance<SelfieOverlay>()
            binding.layoutSelfieLogo.root.findViewById<ViewGroup>(nu.veldezo.event_core.R.id.scrollSelfieOverlays).let { row ->
                row.removeAllViews()
                list.forEach { overlay ->
                    row.addView(ImageView(requireContext()).apply {
                        contentDescription = overlay.url
                        setOnClickListener { chooseOverlay(overlay) }
                    })
                }
            }
            if (overlayBitmap == null) (viewModel.overlay ?: list.firstOrNull())?.let(::chooseOverlay)
        }
        viewModel.shareUri.observe(viewLifecycleOwner, SelfieObserver(this, 0))
        viewModel.uploadUri.observe(viewLifecycleOwner, SelfieObserver(this, 1))
        viewModel.ready.observe(viewLifecycleOwner) { ready -> if (ready) SelfieObserver(this, 2).onChanged(ready) }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun chooseOverlay(overlay: SelfieOverlay) {
        viewModel.overlay = overlay
        viewLifecycleOwner.lifecycleScope.launch {
            overlayBitmap = SelfieViewModel.loadImage(viewModel, requireContext(), overlay.url) as Bitmap?
            binding?.ivSelfieOverlay?.setImageBitmap(overlayBitmap)
        }
    }

    /** Shows the picture, lays the overlay over it (when ticked) and hands the result on as a uri to [callback]. */
    @Suppress("UNCHECKED_CAST")
    private fun onPicture(picture: Bitmap, callback: SelfieUriCallback) {
        val binding = binding ?: return
        binding.ivSelfie.setImageBitmap(picture)
        val selfie = picture.copy(Bitmap.Config.ARGB_8888, true)
        val overlay = overlayBitmap
        if (overlay != null && binding.layoutSelfieLogo.checkboxSelfieOverlay.isChecked) {
            Canvas(selfie).drawBitmap(overlay, null, Rect(0, 0, selfie.width, selfie.height), null)
        }
        viewModel.selfieUri = null
        viewModel.withSelfieUri(selfie, callback as (Uri) -> Any)
    }
}
