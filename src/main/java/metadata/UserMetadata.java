/*
 * Holds the current rollouts list for crash reports, replaced whole on each update.
 */
package metadata;

import java.util.ArrayList;
import java.util.List;

/** The user's metadata that crash reports carry; here, the rollouts the app is in. */
public class UserMetadata {
    private volatile List<String> rolloutsState = new ArrayList<>();

    public void updateRolloutsState(List<String> rollouts) {
        // Copies the caller's list and swaps the volatile reference. A reader then sees either the
        // whole old list or the whole new one.
        rolloutsState = new ArrayList<>(rollouts);
    }

    public List<String> getRolloutsState() {
        return rolloutsState;
    }
}
