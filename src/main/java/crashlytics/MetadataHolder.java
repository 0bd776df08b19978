/*
 * Adapts rollout-state change callbacks to a UserMetadata, forwarding each reported list of
 * rollouts to it unchanged.
 */
package crashlytics;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import metadata.UserMetadata;

public final class MetadataHolder {
  @NonNull private final UserMetadata userMetadata;

  public MetadataHolder(@NonNull UserMetadata userMetadata) {
    // Throws at construction when userMetadata is null, so the forwarding call never sees a null
    // target.
    Intrinsics.checkNotNullParameter(userMetadata, "userMetadata");
    this.userMetadata = userMetadata;
  }

  /** Records the rollouts it is told into the UserMetadata. */
  public void onRolloutsStateChanged(@NonNull List<String> rollouts) {
    userMetadata.updateRolloutsState(rollouts);
  }
}
