/*
 * Hooks a UserMetadata into a deferred rollouts component. Registration waits until the component
 * resolves, and a null UserMetadata is logged and ignored.
 */
package crashlytics;

import deferred.DeferredProvider;
import deferred.DeferredResult;
import metadata.UserMetadata;

public class RolloutsRegistrar {
    private final DeferredProvider registrationProvider;

    public RolloutsRegistrar(DeferredProvider deferredProvider) {
        this.registrationProvider = deferredProvider;
    }

    /**
     * Registers the holder as a subscriber on the resolved rollouts component.
     */
    private static void handleRegistration(MetadataHolder metadataHolder, DeferredResult deferredResult) {
        ((RolloutsComponent) deferredResult.get()).registerRolloutsStateSubscriber(metadataHolder);
    }

    public void registerRolloutListener(UserMetadata userMetadata) {
        if (userMetadata == null) {
            Logger.getLogger().warning("Didn't successfully register with UserMetadata for rollouts listener");
            return;
        }
        // The holder is created now, but it is registered with the component only when the
        // provider resolves, which may happen after this method returns.
        MetadataHolder metadataHolder = new MetadataHolder(userMetadata);
        this.registrationProvider.whenAvailable(deferredResult -> {
            handleRegistration(metadataHolder, deferredResult);
        });
    }
}
