package extractor

/** media3's TrackOutput under another name. */
typealias TrackSink = androidx.media3.extractor.TrackOutput
