// Stand-in for the analytics connector (the analytics SDK is not served here). One listener may
// register per origin; each event logged through the connector reaches every registered listener.
package a6;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {
    private final Map<String, Listener> listeners = new ConcurrentHashMap<>();

    /** Registers the listener for the origin: a handle, or null when the origin is taken. */
    public a_3 a(String origin, Listener listener) {
        return listeners.putIfAbsent(origin, listener) == null ? new a_3() : null;
    }

    /** Logs an event under the origin. */
    public void b(String origin, String name, Bundle params) {
        for (Listener listener : listeners.values()) {
            listener.onEvent(origin, name, params);
        }
    }

    /** The handle of a registration. */
    public static final class a_3 {
    }

    public interface Listener {
        void onEvent(String origin, String name, Bundle params);
    }
}
