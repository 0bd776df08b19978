/*
 * A process-wide singleton holding the set of VersionInfo entries. getRegisteredVersions hands out
 * the live set, so callers add to it directly.
 */
package components;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The versions that report themselves while the app runs; the user agent appends them on each call.
 * A library registers by adding its VersionInfo to the set.
 */
public final class HeartBeatController {
    private static final HeartBeatController instance = new HeartBeatController();

    /**
     * With a copy-on-write set, iterating while another thread adds is allowed and sees a
     * snapshot. VersionInfo keeps identity equality, so the set drops only the same instance added
     * twice.
     */
    private final Set<VersionInfo> registeredVersions = new CopyOnWriteArraySet<>();

    private HeartBeatController() {}

    public static HeartBeatController getInstance() {
        return instance;
    }

    public Set<VersionInfo> getRegisteredVersions() {
        return registeredVersions;
    }
}
