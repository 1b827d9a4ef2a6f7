package extractor

/** media3's SeekMap under another name. */
typealias SeekIndex = androidx.media3.extractor.SeekMap
