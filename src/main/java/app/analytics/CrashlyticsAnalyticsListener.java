/*
 * Routes each analytics event from the connector to one of two receivers, chosen by the origin
 * stored in its parameters. Either receiver may be unset, and the events meant for it are then
 * dropped.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

/**
 * The listener the bridge registers with the analytics connector. Events logged with the
 * crash-reporting origin go to the crash-origin receiver it is given; the others go to the
 * breadcrumb receiver.
 */
public class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
  /**
   * Volatile, so a receiver set on one thread is seen by onMessageTriggered running on another.
   */
  private volatile AnalyticsEventReceiver breadcrumbEventReceiver;
  private volatile AnalyticsEventReceiver crashlyticsOriginEventReceiver;

  public void setBreadcrumbEventReceiver(AnalyticsEventReceiver receiver) {
    this.breadcrumbEventReceiver = receiver;
  }

  public void setCrashlyticsOriginEventReceiver(AnalyticsEventReceiver receiver) {
    this.crashlyticsOriginEventReceiver = receiver;
  }

  /** The connector hands over the event's name and its parameters, which carry its origin. */
  @Override
  public void onMessageTriggered(int id, Bundle extras) {
    // Null extras, or extras without a name, drop the event before any receiver is chosen.
    String name = extras == null ? null : extras.getString("name");
    if (name == null) {
      return;
    }
    Bundle params = extras.getBundle("params");
    // Missing parameters become an empty Bundle, so the event still reaches the breadcrumb
    // receiver with non-null parameters.
    if (params == null) {
      params = new Bundle();
    }
    AnalyticsEventReceiver receiver =
        "clx".equals(params.getString("_o")) ? crashlyticsOriginEventReceiver : breadcrumbEventReceiver;
    if (receiver != null) {
      receiver.onEvent(name, params);
    }
  }
}
