/*
 * An eager singleton that writes verbose, debug and warning messages to the Android log under one
 * fixed tag.
 */
package crashlytics;

import android.util.Log;

/** The crash-reporting code's log, written to android.util.Log. */
public final class Logger {
    /**
     * Every message carries this tag, so one logcat filter finds them all.
     */
    private static final String TAG = "Crashlytics";
    private static final Logger instance = new Logger();

    private Logger() {}

    public static Logger getLogger() {
        return instance;
    }

    public void verbose(String message) {
        Log.v(TAG, message);
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void warning(String message) {
        Log.w(TAG, message);
    }
}
