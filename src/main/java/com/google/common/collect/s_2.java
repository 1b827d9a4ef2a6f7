/*
 * Returns value unchanged when it is zero or more. Otherwise checkArgument throws
 * IllegalArgumentException naming the argument and its value.
 */
package com.google.common.collect;

import com.google.common.base.Preconditions;

/** R8-merged Guava helpers: c is CollectPreconditions.checkNonnegative. */
public final class s_2 {
    public static int c(int value, String name) {
        Preconditions.checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }
}
