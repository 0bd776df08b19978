/*
 * Checks DoubleCheck: the wrapped provider runs once and its value is reused, and wrapping a
 * DoubleCheck again returns the same instance. A reentrant get during the first computation is
 * accepted only when it yields the same object.
 */
package di.scoped

import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class DoubleCheckTest {
    @Test
    fun cachesTheFirstValueAndIsNotWrappedTwice() {
        var calls = 0
        val check = DoubleCheck.of(Provider { calls++; Any() })
        assertSame(check.get(), check.get())
        assertEquals(1, calls)
        assertSame(check, DoubleCheck.of(check))
    }

    @Test
    fun reentrantCallMustReturnTheSameObject() {
        val same = Any()
        lateinit var check: Provider<*>
        var first = true
        check = DoubleCheck.of(Provider { if (first) { first = false; check.get() }; same })
        assertSame(same, check.get())

        first = true
        // The inner get returns one new object and the outer call returns another, and that
        // conflict is expected to throw.
        check = DoubleCheck.of(Provider { if (first) { first = false; check.get() }; Any() })
        val error = runCatching { check.get() }.exceptionOrNull()
        assertEquals(IllegalStateException::class.java, error?.javaClass)
    }
}
