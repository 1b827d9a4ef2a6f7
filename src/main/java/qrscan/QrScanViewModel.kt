package qrscan

/** The QR scanner's view model under its other name. */
typealias QrScanViewModel = scanqr.ScanQrViewModel
