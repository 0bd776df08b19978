/*
 * A single registration method: the holder passed in receives rollout updates from then on.
 */
package crashlytics;

/**
 * The rollouts component the deferred provider delivers: it tells each holder registered with it
 * the rollouts the app is in, whenever they change.
 */
public interface RolloutsComponent {
    void registerRolloutsStateSubscriber(MetadataHolder subscriber);
}
