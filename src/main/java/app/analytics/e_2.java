package app.analytics;

import android.os.Bundle;

/**
 * The listener the bridge registers with the analytics connector. Events logged with the
 * crash-reporting origin release the blocking logger it is given; the others are breadcrumbs for
 * the receiver it is given.
 */
public class e_2 implements a6.a_2.Listener {
  private volatile h6.a_2 breadcrumbReceiver;
  private volatile g6.c_2 crashOriginLogger;

  public void d(h6.a_2 receiver) {
    this.breadcrumbReceiver = receiver;
  }

  public void e(g6.c_2 logger) {
    this.crashOriginLogger = logger;
  }

  @Override
  public void onEvent(String origin, String name, Bundle params) {
    if ("clx".equals(origin)) {
      g6.c_2 logger = crashOriginLogger;
      if (logger != null) {
        logger.onEventReceived();
      }
      return;
    }
    h6.a_2 receiver = breadcrumbReceiver;
    if (receiver != null) {
      receiver.a(name, params);
    }
  }
}
