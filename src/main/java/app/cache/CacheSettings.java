/*
 * Holds a set of cache and size limits. The constructor sets every int limit to Integer.MAX_VALUE
 * or zero, points every list at one shared empty ImmutableList, and sets every flag to false
 * except sizeSet. After construction only initialWidth, initialHeight, sizeSet, activeList and
 * currentIndex can change. setInitialSize changes the first three and returns the same instance,
 * so calls can be chained.
 */
package app.cache;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.HashMap;
import java.util.HashSet;

public class CacheSettings {

    public final int minimumCapacity;

    public final int maximumWeight;

    public final int concurrencyLevel;

    public final int expireAfterWrite;

    public int initialWidth;

    public int initialHeight;

    public boolean sizeSet;

    public final ImmutableList defaultList;

    public final int initialCount;

    public final ImmutableList currentList;

    public final int minimumCount;

    public final int maximumCount;

    public final int maximumEntries;

    public final ImmutableList emptyList;

    public ImmutableList activeList;

    public int currentIndex;

    public final int maximumIndex;

    public final boolean recordStats;

    public final boolean weakKeys;

    public final boolean weakValues;

    public final HashMap entryMap;

    public final HashSet entrySet;

    public CacheSettings() {
        this.minimumCapacity = Integer.MAX_VALUE;
        this.maximumWeight = Integer.MAX_VALUE;
        this.concurrencyLevel = Integer.MAX_VALUE;
        this.expireAfterWrite = Integer.MAX_VALUE;
        // Width and height stay at Integer.MAX_VALUE until setInitialSize replaces them, although
        // sizeSet is already true before any such call.
        this.initialWidth = Integer.MAX_VALUE;
        this.initialHeight = Integer.MAX_VALUE;
        this.sizeSet = true;
        UnmodifiableListIterator builder = ImmutableList.of().listIterator();
        this.defaultList = ImmutableList.of();
        this.initialCount = 0;
        // currentList, emptyList and activeList all end up referring to this one empty list
        // instance, so reference comparisons between them hold until activeList is reassigned.
        this.currentList = defaultList;
        this.minimumCount = 0;
        this.maximumCount = Integer.MAX_VALUE;
        this.maximumEntries = Integer.MAX_VALUE;
        this.emptyList = currentList;
        this.activeList = emptyList;
        this.currentIndex = 0;
        this.maximumIndex = 0;
        this.recordStats = false;
        this.weakKeys = false;
        this.weakValues = false;
        // The map and set start empty; the fields are final, so only their contents can change
        // later.
        this.entryMap = new HashMap<>();
        this.entrySet = new HashSet<>();
    }

    /**
     * Sets the initial width and height and marks the size as set.
     *
     * @param width  Initial width
     * @param height Initial height
     * @return This instance
     */
    public CacheSettings setInitialSize(final int width, final int height) {
        // There is no range check, so zero or negative sizes are stored as given.
        this.initialWidth = width;
        this.initialHeight = height;
        this.sizeSet = true;
        return this;
    }
}
