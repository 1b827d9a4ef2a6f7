package nu.veldezo.event_core.feature.qr

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import navhost.lazyNavController
import nu.veldezo.event_core.databinding.FragmentScanQrBinding
import params.EventParams
import scanqr.ScanQrViewModel

/** Scans a profile's QR code with the camera; the code read opens that profile's participant. */
@AndroidEntryPoint
class ScanQrFragment : Hilt_ScanQrFragment() {

    val binding by viewBinding(FragmentScanQrBinding::bind) {}
    val viewModel: ScanQrViewModel by viewModels()
    val navController = lazyNavController(this)
    val barcodeView: DecoratedBarcodeView get() = binding.barcodeView

    /** Without the camera permission the scanner stays off and the way to the app's settings shows. */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        binding.permissionDenied.isVisible = !granted
        if (granted) barcodeView.resume()
    }

    /** The text of each code read. */
    val barcodeCallback = BarcodeCallback { result -> viewModel.onScanned(result.text) }

    private val cameraGranted
        get() = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { navController.value.navigateUp() }
        binding.btnSettings.setOnClickListener {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
        }
        barcodeView.decodeSingle(barcodeCallback)

        // A profile's code: its participant's sheet opens in place of the scanner.
        viewModel.scannedParticipant.observe(viewLifecycleOwner) { participant ->
            navController.value.navigateUp()
            navController.value.navigate(EventParams.forParticipant(4, participant.id, participant.eventId))
        }
        // Not a profile's code, or one the API refuses: say so and read on (armed again once the library's callback
        // has returned, as its single mode stops decoding after it).
        viewModel.error.observe(viewLifecycleOwner) {
            binding.tvError.isVisible = true
            barcodeView.post { barcodeView.decodeSingle(barcodeCallback) }
        }
        if (!cameraGranted) permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun onResume() {
        super.onResume()
        if (cameraGranted) barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        barcodeView.pause()
    }
}
