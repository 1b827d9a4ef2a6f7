package app.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

/**
 * The owner of DefaultProvider's member lists (kotlin-reflect's static scope of an enum class, whose own fields are
 * private): the enum class, and whether its entries property may be used.
 */
public final class TimetableSyncHandler {
    public final ClassDescriptor target;
    public final boolean enabled;

    public TimetableSyncHandler(ClassDescriptor target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }
}
