/*
 * One instance is created when the class loads. The private constructor leaves getInstance() as
 * the only way to reach it.
 */
package analytics;

/**
 * The app's one event tracker. The subscription screen takes the instance and logs nothing yet,
 * so it holds no members beyond that.
 */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }
}
