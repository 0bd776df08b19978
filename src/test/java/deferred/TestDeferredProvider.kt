/*
 * Holds handlers until provide is called and then hands each of them the same result; a handler
 * added afterwards gets that result at once.
 */
package deferred

/** A deferred provider whose component the test hands in when it chooses. */
class TestDeferredProvider : DeferredProvider {
    private val handlers = mutableListOf<DeferredProvider.DeferredHandler>()
    private var result: DeferredResult? = null

    override fun whenAvailable(handler: DeferredProvider.DeferredHandler) {
        result?.let { handler.handle(it) } ?: handlers.add(handler)
    }

    fun provide(component: Any) {
        val delivered = DeferredResult { component }
        result = delivered
        // Handlers run in registration order and are then dropped, so a later provide only changes
        // what future handlers receive.
        handlers.forEach { it.handle(delivered) }
        handlers.clear()
    }
}
