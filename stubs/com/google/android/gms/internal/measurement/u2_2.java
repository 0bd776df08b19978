// Stand-in for the measurement SDK (not served here), under the name analytics.AnalyticsLogger calls:
// it keeps what it is given (user id, user properties, conditional properties, default event
// parameters, consent, the current screen, event listeners, logged events) and answers from it.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.AnalyticsLogger;
import r4.t_2;

public class u2_2 {
    private static final int MAX_USER_PROPERTIES = 25;

    private final String appId;
    private final String gmpAppId;
    private final String appInstanceId = UUID.randomUUID().toString();
    private final Bundle defaultParameters = new Bundle();
    private final Bundle consent = new Bundle();
    private final Map<String, Map<String, Object>> userProperties = new LinkedHashMap<>();
    private final Map<List<String>, Bundle> conditionalProperties = new LinkedHashMap<>();
    private final List<t_2> listeners = new CopyOnWriteArrayList<>();
    private final List<Bundle> events = new ArrayList<>();
    private String userId;
    private String screenName;
    private String screenClass;

    private u2_2(Context context, String gmpAppId, Bundle defaultParameters) {
        this.appId = context.getPackageName();
        this.gmpAppId = gmpAppId;
        if (defaultParameters != null) {
            this.defaultParameters.putAll(defaultParameters);
        }
    }

    public static u2_2 g(Context context, String origin, String logTag, String gmpAppId, Bundle defaultParameters) {
        return new u2_2(context, gmpAppId, defaultParameters);
    }

    public AnalyticsLogger x() {
        return new AnalyticsLogger(this);
    }

    public synchronized void z(String userId) {
        this.userId = userId;
    }

    /** Logs an event, with the default parameters under its own, and tells the listeners. */
    public void r(String origin, String name, Bundle params) {
        Bundle event = new Bundle();
        synchronized (this) {
            event.putAll(defaultParameters);
            if (params != null) {
                event.putAll(params);
            }
            events.add(event);
        }
        for (t_2 listener : listeners) {
            listener.onEvent(origin, name, event);
        }
    }

    public synchronized void C(String name) {
        for (Map<String, Object> properties : userProperties.values()) {
            properties.remove(name);
        }
    }

    public long b() {
        return System.currentTimeMillis();
    }

    public String F() {
        return appInstanceId;
    }

    public String G() {
        return gmpAppId;
    }

    public synchronized List<Bundle> h(String name, String origin) {
        Bundle property = conditionalProperties.get(Arrays.asList(name, origin));
        return property == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(property));
    }

    public synchronized String H() {
        return screenName;
    }

    public synchronized String I() {
        return screenClass;
    }

    public String J() {
        return appId;
    }

    public int a(String origin) {
        return MAX_USER_PROPERTIES;
    }

    /** The origin's user properties whose names start with the prefix (all for null); none it keeps is internal. */
    public synchronized Map<String, Object> i(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> result = new LinkedHashMap<>();
        Map<String, Object> properties = userProperties.get(origin);
        if (properties != null) {
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                if (prefix == null || entry.getKey().startsWith(prefix)) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }

    public synchronized void A(String name, String origin, Bundle bundle) {
        conditionalProperties.put(Arrays.asList(name, origin), bundle);
    }

    /** Adds the bundle to the default event parameters; returns them when asked. */
    public synchronized Bundle c(Bundle bundle, boolean returnResult) {
        if (bundle != null) {
            defaultParameters.putAll(bundle);
        }
        return returnResult ? new Bundle(defaultParameters) : null;
    }

    public void u(t_2 listener) {
        listeners.add(listener);
    }

    public synchronized void l(Bundle settings) {
        consent.putAll(settings);
    }

    public synchronized void y(Bundle consent) {
        this.consent.putAll(consent);
    }

    public synchronized void k(Activity activity, String screenName, String screenClass) {
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    public synchronized void t(String origin, String name, Object value, boolean setNow) {
        Map<String, Object> properties = userProperties.get(origin);
        if (properties == null) {
            properties = new LinkedHashMap<>();
            userProperties.put(origin, properties);
        }
        properties.put(name, value);
    }
}
