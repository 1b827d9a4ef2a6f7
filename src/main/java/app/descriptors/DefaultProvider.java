/*
 * Produces synthetic enum member descriptors for owner.target. Kind 0 always returns the valueOf
 * and values method descriptors, in that order, as a two-element list. Any other kind returns a
 * one-element list with the entries property when owner.enabled is true, and the shared empty list
 * when it is false.
 */
package app.descriptors;

import kotlin.collections.EmptyList;

import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory;

import kotlin.collections.CollectionsKt;

import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;

public final class DefaultProvider implements Ce.a_2 {
    public final int kind;
    public final TimetableSyncHandler owner;

    public DefaultProvider(TimetableSyncHandler timetableSyncHandler, int i) {
        this.kind = i;
        this.owner = timetableSyncHandler;
    }

    @Override
    public final Object e() {
        switch (this.kind) {
            case 0:
                MemberDescriptor[] elements = new MemberDescriptor[2];
                kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor descriptor = this.owner.target;
                elements[0] = DescriptorFactory.createEnumValueOfMethod(descriptor);
                elements[1] = DescriptorFactory.createEnumValuesMethod(descriptor);
                // The order is fixed: index 0 holds valueOf and index 1 holds values.
                return CollectionsKt.listOf(elements);
            default:
                TimetableSyncHandler timetableSyncHandler = this.owner;
                return timetableSyncHandler.enabled ? CollectionsKt.listOf(DescriptorFactory.createEnumEntriesProperty(timetableSyncHandler.target)) : EmptyList.INSTANCE;
        }
    }
}
