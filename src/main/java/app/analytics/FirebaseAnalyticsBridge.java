package app.analytics;

import android.os.Bundle;

import app.analytics.e_2;

import crashlytics.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Provides a Firebase Analytics integration with Crashlytics actions.
 */
public class FirebaseAnalyticsBridge {

  private final List pendingListeners;
  private volatile g6.a_2 eventLogger;
  private volatile h6.b_2 listener;

  private final deferred.DeferredProvider connector;

  public FirebaseAnalyticsBridge(deferred.DeferredProvider connector) {
    this(connector, new h6.c_2(), new g6.f_2());
  }

  public FirebaseAnalyticsBridge(
      deferred.DeferredProvider deferredAnalyticsConnector,
      h6.b_2 listenerHandle,
      g6.a_2 eventLogger) {
    // Fields are set before subscribing so that a callback running during subscription finds the
    // list and placeholders in place.
    this.connector = deferredAnalyticsConnector;
    this.listener = listenerHandle;
    this.pendingListeners = new ArrayList<>();
    this.eventLogger = eventLogger;

    subscribeToConnector();
  }

  private void subscribeToConnector() {
    connector.whenAvailable(this::onConnectorReady);
  }

  private void logEvent(String name, Bundle params) {
    eventLogger.a(name, params);
  }

  private void addListener(h6.a_2 newListener) {
    synchronized (this) {
      // Listeners added before the connector is ready are replayed once it is
      if (listener instanceof h6.c_2) {
        pendingListeners.add(newListener);
      }

      listener.a(newListener);
    }
  }

  private void onConnectorReady(deferred.DeferredResult connector) {
    Logger.getLogger().debug("AnalyticsConnector now available.");

    a6.a_2 analyticsConnector = (a6.a_2) connector.get();
    g6.e_2 newEventLogger = new g6.e_2(analyticsConnector);
    e_2 analyticsListener = new e_2();

    if (registerWithConnector(analyticsConnector, analyticsListener) != null) {
      Logger.getLogger().debug("Registered Firebase Analytics listener.");

      g6.d_2 listenerDispatcher = new g6.d_2();
      g6.c_2 timedEventLogger =
          new g6.c_2(newEventLogger, 500, TimeUnit.MILLISECONDS);
      // This uses the same lock as addListener, so a concurrent listener is either in the list
      // before the replay or added to the new dispatcher after the swap.
      synchronized (this) {
        for (Object oPendingListener : pendingListeners) {

          listenerDispatcher.a((h6.a_2) oPendingListener);
        }

        analyticsListener.d(listenerDispatcher);
        analyticsListener.e(timedEventLogger);

        listener = listenerDispatcher;
        eventLogger = timedEventLogger;
      }

    } else {
      Logger.getLogger()
          .warning("Could not register Firebase Analytics listener; a listener is already registered.");
    }
  }

  /**
   * Tries the "clx" origin first, then "crash". Null from both means the caller logs a warning and
   * keeps the initial logger and listener.
   */
  private static a6.a_2.a_3 registerWithConnector(
      a6.a_2 analyticsConnector, e_2 analyticsListener) {
    a6.a_2.a_3 handle =
        analyticsConnector.a("clx", analyticsListener);
    if (handle == null) {
      Logger.getLogger().debug("Could not register AnalyticsConnectorListener with Crashlytics origin.");
      handle = analyticsConnector.a("crash", analyticsListener);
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

  /**
   * The method reference reads the volatile field on every call, so earlier callers reach the
   * swapped-in logger.
   */
  public g6.a_2 getEventLogger() {
    return this::logEvent;
  }

  public h6.b_2 getListenerRegistrar() {
    return this::addListener;
  }
}
