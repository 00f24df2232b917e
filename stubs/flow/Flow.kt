// Stand-in for the coroutine library's cold flow and its collector.
package flow

interface Flow {
    suspend fun collect(collector: FlowCollector)
}

fun interface FlowCollector {
    suspend fun emit(value: Any?)
}
