/*
 * Builds its key set as the union of BuiltinComponents.all and ComponentLoader.defaults collected
 * into a Set, so shared elements appear once, and starts entries as an empty list.
 */
package Ad;

import java.util.ArrayList;
import java.util.Set;

import collect.CollectionOps;
import collect.CollectionUtils2;

public final class ComponentRegistry {
    public final Set keys;
    public final ArrayList entries;

    public ComponentRegistry() {
        this.keys = CollectionUtils2.toSet(CollectionOps.plus(BuiltinComponents.all, (Iterable) ComponentLoader.defaults));
        this.entries = new ArrayList();
    }
}
