/*
 * Stands in for a native crash component that may become available only later. The constructor
 * registers a callback that stores the component in an atomic reference once it resolves.
 * openSession is queued on the deferred provider and so runs whenever the component exists. The
 * query methods read the reference right away and answer with no-op files or false until it is
 * set.
 */
package crashlytics;

import androidx.annotation.NonNull;

import deferred.DeferredProvider;
import deferred.DeferredResult;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import report.SessionInfo;
import report.SessionSettings;

public final class NativeCrashBridge implements NativeComponent {
  /**
   * Shared placeholder returned by getNativeSessionFiles while no native component has been
   * stored.
   */
  private static final NativeSessionFiles noOpFiles = new NoOpSessionFiles();

  private final DeferredProvider deferredComponent;
  /**
   * Stays null until the deferred callback fires. Every reader must handle that case.
   */
  private final AtomicReference<NativeComponent> nativeComponent = new AtomicReference<>(null);

  public NativeCrashBridge(DeferredProvider deferredComponent) {
    this.deferredComponent = deferredComponent;
    deferredComponent.whenAvailable(
        deferredResult -> NativeCrashBridge.this.onNativeComponentAvailable(deferredResult));
  }

  private void onNativeComponentAvailable(DeferredResult deferredResult) {
    Logger.getLogger().debug("Crashlytics native component now available.");
    // The atomic set makes the component visible to callers on other threads without further
    // locking.
    nativeComponent.set((NativeComponent) deferredResult.get());
  }

  private static void openSessionNow(
      String sessionId,
      String timestamp,
      long timestampMs,
      SessionSettings sessionSettings,
      DeferredResult deferredResult) {
    ((NativeComponent) deferredResult.get())
        .openSession(sessionId, timestamp, timestampMs, sessionSettings);
  }

  @Override
  public void openSession(
      @NonNull String sessionId,
      @NonNull String timestamp,
      long timestampMs,
      @NonNull SessionSettings sessionSettings) {
    Logger.getLogger().verbose("Deferring native open session: " + sessionId);
    // Every call registers its own callback, so sessions opened before the component arrives are
    // still opened on it later.
    deferredComponent.whenAvailable(
        deferredResult ->
            NativeCrashBridge.openSessionNow(
                sessionId, timestamp, timestampMs, sessionSettings, deferredResult));
  }

  @Override
  @NonNull
  public NativeSessionFiles getNativeSessionFiles(@NonNull String sessionId) {
    NativeComponent nativeCrashComponent = nativeComponent.get();
    // Before the component arrives this returns noOpFiles instead of null, so callers always get
    // an object.
    return nativeCrashComponent == null
        ? noOpFiles
        : nativeCrashComponent.getNativeSessionFiles(sessionId);
  }

  @Override
  public boolean isNativeAvailable() {
    NativeComponent nativeCrashComponent = nativeComponent.get();
    // Reports false both when no component has been stored yet and when the stored component says
    // native is unavailable.
    return nativeCrashComponent != null && nativeCrashComponent.isNativeAvailable();
  }

  @Override
  public boolean hasNativeSession(@NonNull String sessionId) {
    NativeComponent nativeCrashComponent = nativeComponent.get();
    return nativeCrashComponent != null && nativeCrashComponent.hasNativeSession(sessionId);
  }

  /**
   * Each accessor returns null, so callers must null-check every directory and file they get from
   * it.
   */
  private static final class NoOpSessionFiles implements NativeSessionFiles {
    private NoOpSessionFiles() {}

    @Override
    public File getSessionDir() {
      return null;
    }

    @Override
    public File getMinidumpDir() {
      return null;
    }

    @Override
    public File getLogsDir() {
      return null;
    }

    @Override
    public SessionInfo.AppSessionData getAppSessionData() {
      return null;
    }

    @Override
    public File getMetadataFile() {
      return null;
    }

    @Override
    public File getEventsDir() {
      return null;
    }

    @Override
    public File getSessionFile() {
      return null;
    }
  }
}
