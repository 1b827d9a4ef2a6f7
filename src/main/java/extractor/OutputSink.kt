package extractor

/** media3's ExtractorOutput under the names GenericAdapter gives it: endTracks, seekMap and track. */
interface OutputSink {
    fun notSupported()

    fun onSourceSet(index: SeekIndex)

    fun createChannel(width: Int, height: Int): TrackSink
}
