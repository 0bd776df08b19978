package app.ads;

import a3.d_2;
import a3.m_2;

import j9.a_2;

import logging.Logger;

public final class AdLoadCallback extends d_2 {

    final a_2 onLoadFailed;

    AdLoadCallback(a_2 onLoadFailed) {
        this.onLoadFailed = onLoadFailed;
    }

    /**
     * Logs the error's domain, code and message after the base handling, then reports the failure
     * through onLoadFailed.
     */
    @Override
    public void e(m_2 adError) {
        super.e(adError);

        final Logger.Companion companion = Logger.Companion;
        companion.error("Ad failed to load, domain: " + adError.b() + ", code: " + adError.a() + ", message: " + adError.c() + ".");

        onLoadFailed.c();
    }
}
