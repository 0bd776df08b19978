/*
 * The contract for the native crash component. A session is opened with its id, timestamp text,
 * milliseconds and settings, and its files are later fetched by the same id. Two boolean checks
 * report whether native support and a given session exist.
 */
package crashlytics;

import androidx.annotation.NonNull;

import report.SessionSettings;

/** The native crash-reporting component; it is handed in through a deferred provider. */
public interface NativeComponent {
    void openSession(
            @NonNull String sessionId,
            @NonNull String timestamp,
            long timestampMs,
            @NonNull SessionSettings sessionSettings);

    @NonNull
    NativeSessionFiles getNativeSessionFiles(@NonNull String sessionId);

    boolean isNativeAvailable();

    boolean hasNativeSession(@NonNull String sessionId);
}
