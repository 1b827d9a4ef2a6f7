package app.cache;

import app.config.CacheConfig;
import app.event.CacheListener;

/**
 * Both fields are public and unset, so they stay null until a subclass or caller assigns them.
 */
public abstract class CacheHolder {

    public CacheListener listener;

    public CacheConfig settings;

}
