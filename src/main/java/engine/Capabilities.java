package engine;

import io.ktor.client.engine.HttpClientEngineCapabilityKt;
import io.ktor.util.AttributeKey;

/** ktor's key of an engine's capability map (published, not public, to Kotlin). */
public final class Capabilities {
    @SuppressWarnings("unchecked")
    public static final AttributeKey<Object> attributeKey = (AttributeKey<Object>) (AttributeKey<?>) HttpClientEngineCapabilityKt.getENGINE_CAPABILITIES_KEY();
}
