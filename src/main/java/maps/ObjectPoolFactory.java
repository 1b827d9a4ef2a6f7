/*
 * Collects key-value pairs into a Guava ImmutableMap through a builder presized for the expected
 * count. put returns this so calls chain, and build throws on a duplicate key.
 */
package maps;

import com.google.common.collect.ImmutableMap;

/** Guava's ImmutableMap.Builder, sized up front. */
public final class ObjectPoolFactory {
    private final ImmutableMap.Builder<Object, Object> builder;

    public ObjectPoolFactory(int expectedSize) {
        builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public ObjectPoolFactory put(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    public ImmutableMap<Object, Object> build() {
        return builder.buildOrThrow();
    }
}
