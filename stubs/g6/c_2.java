// Stand-in for a crash-reporting internal (not served here): the blocking event logger. It forwards
// each event to the logger it wraps, then waits, at most the given time, until the analytics
// listener reports the event received.
package g6;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class c_2 implements a_2 {
    private final a_2 logger;
    private final int timeout;
    private final TimeUnit unit;
    private volatile CountDownLatch received;

    public c_2(a_2 logger, int timeout, TimeUnit unit) {
        this.logger = logger;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public synchronized void a(String name, Bundle params) {
        received = new CountDownLatch(1);
        logger.a(name, params);
        try {
            received.await(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        received = null;
    }

    public void onEventReceived() {
        CountDownLatch latch = received;
        if (latch != null) {
            latch.countDown();
        }
    }
}
