/*
 * Wraps a Provider so that the value from its first completed get is stored and returned by every
 * later get. of does not wrap twice: an instance that is already a DoubleCheck comes back as is.
 * get reads the volatile instance without a lock and enters the synchronized block only while it
 * still holds the sentinel. Inside, it rechecks, calls the delegate, stores the result and drops
 * the delegate reference.
 */
package di.scoped;

import javax.inject.Provider;

public final class DoubleCheck implements Provider {
    /**
     * A private object that no delegate can return, so a null result is stored and reused like any
     * other value.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Provider delegate;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider of(Provider provider) {
        dagger.internal.Preconditions.checkNotNull(provider);
        if (provider instanceof DoubleCheck) {
            return provider;
        } else {
            return new DoubleCheck(provider);
        }
    }

    private static Object resolveReentrant(Object currentInstance, Object newInstance) {
        // A reentrant call on the lock-holding thread can store a value before the outer call
        // returns; the same object is accepted, while a different one throws.
        if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    // Double-checked locking: the delegate is asked at most once and then released.
    @Override
    public Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    // Reads this.instance rather than result so that a value stored by a reentrant
                    // call is detected.
                    this.instance = resolveReentrant(this.instance, result);
                    // If delegate.get threw, this line is not reached, instance stays the sentinel
                    // and the next get retries with the same delegate.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
