/*
 * Declares a resolution scope that looks up functions and variables by name at a lookup location.
 * It also reports the function, variable and other names it holds. EMPTY points at the library's
 * empty member scope.
 */
package app.descriptors;

import java.util.Collection;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Empty;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope;

import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;

public interface MemberScope extends ResolutionScope {
    public final Empty EMPTY = Empty.INSTANCE;

    Collection getContributedFunctions(Name name, LookupLocation point);

    Collection getContributedVariables(Name name, LookupLocation point);

    Set getFunctionNames();

    Set getVariableNames();

    Set getOtherNames();
}
