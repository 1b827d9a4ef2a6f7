package metadata

/** CameraX's CameraCaptureResultImageInfo under another name. */
typealias CaptureResultInfo = androidx.camera.core.internal.CameraCaptureResultImageInfo
