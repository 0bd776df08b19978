/*
 * Wraps a u2_2 delegate and forwards each public instance method to exactly one delegate call,
 * returning its result unchanged. Three of them add a fixed boolean argument that the caller never
 * passes. create builds the instance through u2_2 instead of this class's constructor.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.u2_2;

import java.util.List;
import java.util.Map;

import r4.t_2;

public class AnalyticsLogger {
    private final u2_2 delegate;

    public AnalyticsLogger(u2_2 delegate) {
        this.delegate = delegate;
    }

    public static AnalyticsLogger create(Context context, String origin, String logTag, String gmpAppId, Bundle defaultParameters) {
        // The result is whatever x() returns on the object that u2_2.g builds from these five
        // arguments.
        return u2_2.g(context, origin, logTag, gmpAppId, defaultParameters).x();
    }

    public void setUserId(String userId) {
        this.delegate.z(userId);
    }

    public void logEvent(String origin, String name, Bundle params) {
        this.delegate.r(origin, name, params);
    }

    public void clearUserProperty(String name) {
        this.delegate.C(name);
    }

    public long getTimestamp() {
        return this.delegate.b();
    }

    public String getAppInstanceId() {
        return this.delegate.F();
    }

    public String getGmpAppId() {
        return this.delegate.G();
    }

    public List getConditionalUserProperties(String name, String origin) {
        return this.delegate.h(name, origin);
    }

    public String getCurrentScreenName() {
        return this.delegate.H();
    }

    public String getCurrentScreenClass() {
        return this.delegate.I();
    }

    public String getAppId() {
        return this.delegate.J();
    }

    public int getMaxUserProperties(String origin) {
        return this.delegate.a(origin);
    }

    public Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        return this.delegate.i(origin, prefix, includeInternal);
    }

    public void setConditionalUserProperty(String name, String origin, Bundle bundle) {
        this.delegate.A(name, origin, bundle);
    }

    public void setDefaultEventParameters(Bundle bundle) {
        // This and getDefaultEventParameters call the same delegate method and differ only in the
        // flag, false here and true there; the returned value is discarded here.
        this.delegate.c(bundle, false);
    }

    public Bundle getDefaultEventParameters(Bundle bundle) {
        return this.delegate.c(bundle, true);
    }

    public void addEventListener(EventListener eventListener) {
        this.delegate.u(eventListener);
    }

    public void setConsentSettings(Bundle bundle) {
        this.delegate.l(bundle);
    }

    public void setConsent(Bundle bundle) {
        this.delegate.y(bundle);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        this.delegate.k(activity, screenName, screenClass);
    }

    public void setUserProperty(String origin, String name, Object value) {
        // The caller's three arguments go through unchanged, followed by true.
        this.delegate.t(origin, name, value, true);
    }

    /**
     * Adds no members, so an EventListener is exactly a t_2 and can be handed to addEventListener.
     */
    public interface EventListener extends t_2 {
    }

}
