/*
 * A callback contract for a component that may not exist yet: whenAvailable registers a handler
 * that receives a DeferredResult.
 */
package deferred;

/**
 * A component that may arrive after its users are built. Handed in by whoever resolves components:
 * each handler runs once the component is available, at once if it already is.
 */
public interface DeferredProvider {
    void whenAvailable(DeferredHandler handler);

    interface DeferredHandler {
        void handle(DeferredResult result);
    }
}
