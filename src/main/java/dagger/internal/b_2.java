package dagger.internal;

import java.util.Map;

/** LazyClassKeyMap under its R8 name: a map keyed by class name, looked up by Class. */
public final class b_2 {
    public final Map<Class<?>, Object> map;

    public b_2(Map<String, ?> delegate) {
        this.map = LazyClassKeyMap.of((Map<String, Object>) delegate);
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }
}
