package Ad;

import handlers.ComponentHandler;

import java.util.Iterator;
import java.util.List;

import sources.ComponentSource;

import suspension.SuspendFrame;

/**
 * Holds the locals and resume point of ComponentLoader.scan across suspension.
 */
public final class ScanContinuation extends SuspendFrame {
    public ComponentSource L$0;
    public Object L$1;
    public ComponentHandler L$2;
    public List L$3;
    public Iterator L$4;
    public ComponentEntry L$5;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label lets scan tell a resumed frame from a fresh call; the
        // other arguments are passed as null.
        this.label |= Integer.MIN_VALUE;
        return ComponentLoader.scan(null, null, null, null, null, this);
    }

    public ScanContinuation(re.d_2 continuation) {
        super(continuation);
    }
}
