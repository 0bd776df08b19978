/*
 * get returns the delivered component as Object, and callers cast it to the type they expect.
 */
package deferred;

/** The component a {@link DeferredProvider} delivers. */
public interface DeferredResult {
    Object get();
}
