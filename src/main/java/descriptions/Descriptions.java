package descriptions;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.util.Check;

/** kotlin-reflect's Check: [describe] is its invoke (the description when the check fails, else null). */
public final class Descriptions {
    public static String describe(Check check, FunctionDescriptor functionDescriptor) {
        return Check.DefaultImpls.invoke(check, functionDescriptor);
    }
}
