package app.flow;

import kotlin.coroutines.Continuation;

/** A cold stream of values; collect suspends and returns COROUTINE_SUSPENDED or Unit. */
public interface Flow {
    Object collect(FlowCollector collector, Continuation continuation);
}
