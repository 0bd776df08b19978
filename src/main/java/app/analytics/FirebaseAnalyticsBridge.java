/*
 * Routes Crashlytics analytics logging and breadcrumb-handler registration through placeholder
 * objects until a deferred analytics connector arrives, then swaps in connector-backed ones. The
 * constructor subscribes to the deferred provider. When it resolves, onConnectorReady registers a
 * listener under one of two origins and, on success, replays every queued handler into a new
 * breadcrumb receiver before replacing both volatile fields under the instance lock. The objects
 * returned by getEventLogger and getListenerRegistrar are method references that read those fields
 * on each call, so callers who got them early still reach the swapped-in implementations.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import crashlytics.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Provides a Firebase Analytics integration with Crashlytics actions.
 */
public class FirebaseAnalyticsBridge {

  /**
   * Handlers registered while the source is still a DisabledBreadcrumbSource. This list is read
   * only during the replay in onConnectorReady and is not cleared in this class.
   */
  private final List pendingListeners;
  /**
   * Volatile because logEvent reads it without the lock, while onConnectorReady may replace it.
   */
  private volatile AnalyticsEventLogger eventLogger;
  private volatile BreadcrumbSource listener;

  private final deferred.DeferredProvider connector;

  public FirebaseAnalyticsBridge(deferred.DeferredProvider connector) {
    this(connector, new DisabledBreadcrumbSource(), new UnavailableAnalyticsEventLogger());
  }

  public FirebaseAnalyticsBridge(
      deferred.DeferredProvider deferredAnalyticsConnector,
      BreadcrumbSource listenerHandle,
      AnalyticsEventLogger eventLogger) {
    this.connector = deferredAnalyticsConnector;
    this.listener = listenerHandle;
    this.pendingListeners = new ArrayList<>();
    this.eventLogger = eventLogger;

    // Must come after every field is set, since the ready callback reads pendingListeners and
    // writes both volatile fields.
    subscribeToConnector();
  }

  private void subscribeToConnector() {
    connector.whenAvailable(this::onConnectorReady);
  }

  private void logEvent(String name, Bundle params) {
    eventLogger.logEvent(name, params);
  }

  private void addListener(BreadcrumbHandler newListener) {
    // Holding the lock here and during the replay means a handler is either queued before the
    // replay copies the list or registered on the new receiver, so it is never missed by both.
    synchronized (this) {
      // Listeners added before the connector is ready are replayed once it is
      if (listener instanceof DisabledBreadcrumbSource) {
        pendingListeners.add(newListener);
      }

      // The handler is also registered on the current source, whatever its type, so a queued
      // handler ends up registered on both the placeholder and the later receiver.
      listener.registerBreadcrumbHandler(newListener);
    }
  }

  private void onConnectorReady(deferred.DeferredResult connector) {
    Logger.getLogger().debug("AnalyticsConnector now available.");

    AnalyticsConnector analyticsConnector = (AnalyticsConnector) connector.get();
    CrashlyticsOriginAnalyticsEventLogger newEventLogger = new CrashlyticsOriginAnalyticsEventLogger(analyticsConnector);
    CrashlyticsAnalyticsListener analyticsListener = new CrashlyticsAnalyticsListener();

    // A null handle means neither origin could be registered. The placeholder logger and source
    // are then left unchanged and queued handlers are not replayed.
    if (registerWithConnector(analyticsConnector, analyticsListener) != null) {
      Logger.getLogger().debug("Registered Firebase Analytics listener.");

      BreadcrumbAnalyticsEventReceiver listenerDispatcher = new BreadcrumbAnalyticsEventReceiver();
      BlockingAnalyticsEventLogger timedEventLogger =
          new BlockingAnalyticsEventLogger(newEventLogger, 500, TimeUnit.MILLISECONDS);
      synchronized (this) {
        for (Object pendingListener : pendingListeners) {

          listenerDispatcher.registerBreadcrumbHandler((BreadcrumbHandler) pendingListener);
        }

        analyticsListener.setBreadcrumbEventReceiver(listenerDispatcher);
        analyticsListener.setCrashlyticsOriginEventReceiver(timedEventLogger);

        // Both fields are assigned only after the replay and wiring. Because addListener takes the
        // same lock, it sees the new receiver only once that receiver already holds every queued
        // handler.
        listener = listenerDispatcher;
        eventLogger = timedEventLogger;
      }

    } else {
      Logger.getLogger()
          .warning("Could not register Firebase Analytics listener; a listener is already registered.");
    }
  }

  /**
   * Tries the "clx" origin first and falls back to "crash", warning only when the fallback
   * succeeds. Returns null when both registrations return null.
   */
  private static AnalyticsConnector.AnalyticsConnectorHandle registerWithConnector(
      AnalyticsConnector analyticsConnector, CrashlyticsAnalyticsListener analyticsListener) {
    AnalyticsConnector.AnalyticsConnectorHandle handle =
        analyticsConnector.registerAnalyticsConnectorListener("clx", analyticsListener);
    if (handle == null) {
      Logger.getLogger().debug("Could not register AnalyticsConnectorListener with Crashlytics origin.");
      handle = analyticsConnector.registerAnalyticsConnectorListener("crash", analyticsListener);
      if (handle != null) {
        Logger.getLogger()
            .warning(
                "A new version of the Google Analytics for Firebase SDK is now available."
                    + " For improved performance and compatibility with Crashlytics, please update to the latest"
                    + " version.");
      }
    }

    return handle;
  }

  public AnalyticsEventLogger getEventLogger() {
    // The reference delegates on each call, so it never captures the logger that was current when
    // it was handed out.
    return this::logEvent;
  }

  public BreadcrumbSource getListenerRegistrar() {
    return this::addListener;
  }
}
