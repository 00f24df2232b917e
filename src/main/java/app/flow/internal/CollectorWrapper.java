/*
 * Passes each upstream value on to the downstream collector.
 */
package app.flow.internal;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

/** Hands each upstream value on to the downstream collector. */
public class CollectorWrapper implements FlowCollector {
    public final FlowCollector downstream;
    public final int kind;

    public CollectorWrapper(FlowCollector downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    /**
     * Returning the downstream's result lets a coroutine suspension marker travel back up to the
     * caller unchanged.
     */
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
