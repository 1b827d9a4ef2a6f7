/*
 * Carries the state of a suspended ComponentLoader.scan call between resumptions. L$0 to L$5 keep
 * the request builder, an untyped value, the content type, a list, an iterator over it and the
 * current converter registration, so scan can continue at the same step. invokeSuspend stores the
 * result, sets label's sign bit to flag a resumption, and re-enters scan with nulls plus this
 * continuation.
 */
package Ad;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig.ConverterRegistration;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.ContentType;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
    public HttpRequestBuilder L$0;
    public Object L$1;
    public ContentType L$2;
    public List L$3;
    public Iterator L$4;
    public ConverterRegistration L$5;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ComponentLoader.scan(null, null, null, null, null, this);
    }

    public ScanContinuation(Continuation<Object> continuation) {
        super(continuation);
    }
}
