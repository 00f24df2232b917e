// Stand-in for the coroutine library's safe collector: emits to the wrapped collector only from the
// collecting coroutine's context, and not after the flow has completed.
package safe

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class SafeCollector(@JvmField val collector: FlowCollector<Any?>, @JvmField val collectContext: CoroutineContext) : FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released && coroutineContext == collectContext) { "Flow invariant is violated: emission from another coroutine or after completion" }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
