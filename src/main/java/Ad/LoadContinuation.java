/*
 * Holds the state of a suspended ComponentLoader.load call. invokeSuspend stores the resumed
 * result, sets the sign bit of label to mark a resumption, and calls load again with null
 * arguments and this object, from whose fields load restores its state.
 */
package Ad;

import io.ktor.http.Url;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Url L$0;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ComponentLoader.load(null, null, null, null, null, null, null, this);
    }

    public LoadContinuation(Continuation<Object> continuation) {
        super(continuation);
    }
}
