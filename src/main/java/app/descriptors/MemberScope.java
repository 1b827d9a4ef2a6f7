package app.descriptors;

import java.util.Collection;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.name.g_2;

import lookup.LookupPoint;

public interface MemberScope extends LookupScope {
    /**
     * EMPTY refers to the single ScopeDefaults instance.
     */
    public final ScopeDefaults EMPTY = ScopeDefaults.INSTANCE;

    Collection getContributedFunctions(g_2 name, LookupPoint point);

    Collection getContributedVariables(g_2 name, LookupPoint point);

    Set getFunctionNames();

    Set getVariableNames();

    Set getOtherNames();
}
