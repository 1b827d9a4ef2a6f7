package Ad;

import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.ContentType;
import io.ktor.http.Url;
import io.ktor.util.reflect.TypeInfo;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;

/**
 * ktor content negotiation's plugin file; defaults: the common types that are never converted.
 * scan and load are the plugin's local functions convertRequest and convertResponse, reached
 * through the file's synthetic accessors (javac refuses synthetic methods, so by reflection).
 */
public final class ComponentLoader {
    public static final Set<KClass<?>> defaults = ContentNegotiationKt.getDefaultCommonIgnoredTypes();

    public static Object scan(List plugins, Set hooks, ClientPluginBuilder scope, HttpRequestBuilder builder, Object content, Continuation frame) {
        // A resumed frame of its own carries the finished conversion in result.
        if (frame instanceof ScanContinuation && (((ScanContinuation) frame).label & Integer.MIN_VALUE) != 0) {
            ResultKt.throwOnFailure(((ScanContinuation) frame).result);
            return ((ScanContinuation) frame).result;
        }
        return handOn(
                "access$ContentNegotiation$lambda$16$convertRequest",
                new Class<?>[] {List.class, Set.class, ClientPluginBuilder.class, HttpRequestBuilder.class, Object.class, Continuation.class},
                plugins, hooks, scope, builder, content, frame);
    }

    /** ktor's convertResponse also takes the plugin builder, which it does not read: it is passed as null. */
    public static Object load(Set hooks, List plugins, Url requestUrl, TypeInfo info, Object body, ContentType contentType, Charset charset, Continuation frame) {
        if (frame instanceof LoadContinuation && (((LoadContinuation) frame).label & Integer.MIN_VALUE) != 0) {
            ResultKt.throwOnFailure(((LoadContinuation) frame).result);
            return ((LoadContinuation) frame).result;
        }
        return handOn(
                "access$ContentNegotiation$lambda$16$convertResponse",
                new Class<?>[] {Set.class, List.class, ClientPluginBuilder.class, Url.class, TypeInfo.class, Object.class, ContentType.class, Charset.class, Continuation.class},
                hooks, plugins, null, requestUrl, info, body, contentType, charset, frame);
    }

    private static Object handOn(String name, Class<?>[] parameterTypes, Object... arguments) {
        try {
            return ContentNegotiationKt.class.getMethod(name, parameterTypes).invoke(null, arguments);
        } catch (InvocationTargetException exception) {
            throw ComponentLoader.<RuntimeException>rethrow(exception.getCause());
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
    }

    /** Throws the library's own exception (checked ones too) unchanged. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
