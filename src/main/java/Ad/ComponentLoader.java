package Ad;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;

import java.util.Set;

import kotlin.reflect.KClass;

/** ktor content negotiation's plugin file; defaults: the common types that are never converted. */
public final class ComponentLoader {
    public static final Set<KClass<?>> defaults = ContentNegotiationKt.getDefaultCommonIgnoredTypes();
}
