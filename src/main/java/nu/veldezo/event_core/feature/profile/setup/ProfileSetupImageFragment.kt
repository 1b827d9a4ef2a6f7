/*
 * A profile setup step for choosing a profile picture. Four activity-result launchers are
 * registered at construction, and each passes its result to an ImageSetupCallback with its own
 * index. startCrop sends a source Uri and cropping options to CropImageActivity through
 * cropLauncher. While the fragment is resumed, the status bar is black, and onPause restores the
 * app background color. After the view is created, the fragment observes
 * ProfileSetupImageViewModel's profile, selection, upload, loading, error, removal and done state.
 * The shared ProfileSetupViewModel is scoped to profile_setup_graph.
 */
package nu.veldezo.event_core.feature.profile.setup

import X5.g_2
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.d0_2
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.canhub.cropper.CropImageActivity
import dagger.hilt.android.AndroidEntryPoint
import Ad.DispatchFunction
import extensions.observeChanges
import extensions.viewBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupImageBinding
import profilesetup.ImageSetupCallback
import profilesetup.ImageSetupClickListener
import profilesetup.ImageSetupEventHandler
import profilesetup.ImageSetupFunction
import profilesetup.ImageSetupInitializer
import profilesetup.ImageSetupObserver
import profilesetup.ProfileSetupImageViewModel
import profilesetup.ProfileSetupViewModel
import session.SessionInfo
import sync.SurveySyncHandler

@AndroidEntryPoint
class ProfileSetupImageFragment : Hilt_ProfileSetupImageFragment() {

    val binding by viewBinding(this, FragmentProfileSetupImageBinding::bind, DispatchFunction(5))
    val imageViewModel by viewModels<ProfileSetupImageViewModel>()
    val profileViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    /**
     * All launchers are field initializers because registration must happen before the fragment is
     * created. Registering later, for example from a click handler, throws IllegalStateException.
     */
    val galleryLauncher = registerForActivityResult(d0_2(3), ImageSetupCallback(this, 0))
    val cameraLauncher = registerForActivityResult(d0_2(6), ImageSetupCallback(this, 2))
    private val cameraPermissionLauncher = registerForActivityResult(d0_2(1), ImageSetupCallback(this, 3))
    private val cropLauncher = registerForActivityResult(d0_2(4), ImageSetupCallback(this, 4))

    /**
     * Without "by", these properties hold Lazy objects, so callers read .value. Each initializer
     * runs once, on the first read, and later reads return the same result.
     */
    val imageUriProvider = lazy(ImageSetupInitializer(this, 0))

    val cameraUriProvider = lazy(ImageSetupInitializer(this, 1))

    private val cropOptionsProvider = lazy(ImageSetupInitializer(this, 2))

    companion object

    /**
     * Builds the crop options and puts the source Uri and options under the
     * CROP_IMAGE_EXTRA_SOURCE and CROP_IMAGE_EXTRA_OPTIONS keys. It wraps them in a bundle under
     * CROP_IMAGE_EXTRA_BUNDLE, the layout CropImageActivity reads, then launches the intent so the
     * cropped result returns to cropLauncher's callback. requireContext throws if the fragment is
     * detached.
     */
    fun startCrop(uri: Uri) {
        val options = g_2()
        options.R = false
        options.P = false
        options.Q = false
        options.n = 1
        options.o = 1
        options.m = true
        options.I = 90
        val context = requireContext()
        options.b()
        val intent = Intent()
        // setClass targets CropImageActivity explicitly, so no intent resolution is involved and
        // the activity must be declared in the app's manifest.
        intent.setClass(context, CropImageActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options.options)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        cropLauncher.launch(intent)
    }

    override fun onPause() {
        // Undoes the black status bar set in onViewCreated and onResume whenever this fragment
        // leaves the foreground, including when the camera or crop screen opens.
        super.onPause()

        // Reset the status bar
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.background_main)
    }

    override fun onResume() {
        super.onResume()

        // Update the status bar to black again when returning to this fragment
        requireActivity().window.statusBarColor = Color.BLACK
    }

    /**
     * The black status bar is set here and again in onResume, so it is black both on first display
     * and after returning from the camera or crop screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Update the status bar to black
        requireActivity().window.statusBarColor = Color.BLACK

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ImageSetupCallback(this, 1))

        // The title is chosen once, from the image value at view creation. A null or empty value
        // selects the image title. Otherwise the name is filled in, and it falls back to "" when
        // the profile or its name is missing.
        binding.tvTitle.text = if (!imageViewModel.image.value.isNullOrEmpty()) {
            getString(R.string.profile_setup_gender_title, imageViewModel.profile.value?.name ?: "")
        } else {
            getString(R.string.profile_setup_image_title)
        }

        binding.btnHelp.setOnClickListener(ImageSetupClickListener(this, 0))

        binding.btnImage.apply {
            setTextColor(SessionInfo.primaryColor())
            setOnClickListener(ImageSetupClickListener(this@ProfileSetupImageFragment, 1))
        }

        // Every observer below is bound to viewLifecycleOwner, so none of them outlives the view
        // or fires while it is destroyed.
        imageViewModel.profile.observe(viewLifecycleOwner, ImageSetupObserver(this, 0))

        imageViewModel.selectedImage.observeChanges(viewLifecycleOwner, ImageSetupEventHandler(this, 1))

        imageViewModel.uploadRequest.observeChanges(viewLifecycleOwner, ImageSetupEventHandler(this, 0))

        imageViewModel.image.observe(viewLifecycleOwner, ImageSetupObserver(this, 1))

        imageViewModel.loading.observe(viewLifecycleOwner, SurveySyncHandler(ImageSetupFunction(this, 0), 22))

        imageViewModel.uploadError.observe(viewLifecycleOwner, SurveySyncHandler(ImageSetupFunction(this, 1), 22))

        imageViewModel.imageRemoved.observe(viewLifecycleOwner, SurveySyncHandler(ImageSetupFunction(this, 2), 22))

        imageViewModel.done.observe(viewLifecycleOwner, SurveySyncHandler(ImageSetupFunction(this, 3), 22))
    }
}
