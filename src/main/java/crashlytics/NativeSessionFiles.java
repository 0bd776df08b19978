/*
 * A read-only view of one native session. Each getter returns a file or directory of that session,
 * or its app-session data.
 */
package crashlytics;

import java.io.File;

import report.SessionInfo;

/** The files a native session leaves: its directories, metadata and app-session data. */
public interface NativeSessionFiles {
    File getSessionDir();

    File getMinidumpDir();

    File getLogsDir();

    SessionInfo.AppSessionData getAppSessionData();

    File getMetadataFile();

    File getEventsDir();

    File getSessionFile();
}
