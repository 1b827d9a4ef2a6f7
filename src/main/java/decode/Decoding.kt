package decode

/** coil3's decoding types under their renamed names (the app's GIF and animated-image decoders use them). */
typealias DecodeResult = coil3.decode.DecodeResult
typealias Decoder = coil3.decode.Decoder
typealias ImageSource = coil3.decode.ImageSource
