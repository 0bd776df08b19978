package crashlytics;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import metadata.UserMetadata;

/**
 * Wraps a UserMetadata; the constructor throws if it is null.
 */
public final class MetadataHolder {
  @NonNull private final UserMetadata userMetadata;

  public MetadataHolder(@NonNull UserMetadata userMetadata) {
    Intrinsics.checkNotNullParameter(userMetadata, "userMetadata");
    this.userMetadata = userMetadata;
  }
}
