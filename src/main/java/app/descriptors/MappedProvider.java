/*
 * Wraps another supplier and adjusts what it returns. Kind 0 replaces an AbstractScopeAdapter with
 * its actual scope and passes any other value through unchanged. Any other kind copies the
 * supplied Iterable into a set.
 */
package app.descriptors;

import collect.CollectionUtils2;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter;

public final class MappedProvider implements Ce.a_2 {
    public final int kind;
    public final Ce.a_2 source;

    public MappedProvider(Ce.a_2 source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object e() {
        switch (this.kind) {
            case 0:
                Object scope = this.source.e();
                if (scope instanceof AbstractScopeAdapter) {
                    return ((AbstractScopeAdapter) scope).getActualScope();
                }
                return scope;
            default:
                // source.e() must return an Iterable here, or the cast throws.
                return CollectionUtils2.toSet((Iterable) this.source.e());
        }
    }
}
