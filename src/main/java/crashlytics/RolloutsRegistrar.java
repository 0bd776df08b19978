package crashlytics;

import deferred.DeferredProvider;
import deferred.DeferredResult;
import metadata.UserMetadata;

/**
 * Registers a rollouts listener through the deferred provider once user metadata is supplied.
 */
public class RolloutsRegistrar {
    private final DeferredProvider registrationProvider;

    public RolloutsRegistrar(DeferredProvider deferredProvider) {
        this.registrationProvider = deferredProvider;
    }

    private static void handleRegistration(MetadataHolder metadataHolder, DeferredResult deferredResult) {
        android.support.v4.media.session.MissingTypeCheck.check(deferredResult.get());
        // Never completes normally: throw null raises a NullPointerException.
        throw null;
    }

    public void registerRolloutListener(UserMetadata userMetadata) {
        // Null metadata only logs a warning; nothing is registered.
        if (userMetadata == null) {
            Logger.getLogger().warning("Didn't successfully register with UserMetadata for rollouts listener");
            return;
        }
        // Wrapped before registering so the deferred callback captures a non-null holder.
        MetadataHolder metadataHolder = new MetadataHolder(userMetadata);
        this.registrationProvider.whenAvailable(deferredResult -> {
            handleRegistration(metadataHolder, deferredResult);
        });
    }
}
