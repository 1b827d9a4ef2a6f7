package video

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Sets a video's data source on a metadata retriever or a media extractor. */
interface MediaSourceInitializer {
    fun setRetrieverSource(retriever: MediaMetadataRetriever, o1: Any?)

    fun setExtractorSource(extractor: MediaExtractor, o1: Any?)
}
