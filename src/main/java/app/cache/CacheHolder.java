/*
 * Holds a public track-selection invalidation listener and a bandwidth meter, for subclasses to
 * set and read.
 */
package app.cache;

import androidx.media3.exoplayer.upstream.BandwidthMeter;
import androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener;

public abstract class CacheHolder {

    public InvalidationListener listener;

    public BandwidthMeter settings;

}
