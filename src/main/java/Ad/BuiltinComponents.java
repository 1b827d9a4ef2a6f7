package Ad;

import io.ktor.client.plugins.contentnegotiation.DefaultIgnoredTypesJvmKt;

import java.util.Set;

import kotlin.reflect.KClass;

/** ktor content negotiation's platform types that are never converted (internal to Kotlin callers). */
public final class BuiltinComponents {
    public static final Set<KClass<?>> all = DefaultIgnoredTypesJvmKt.getDefaultIgnoredTypes();
}
