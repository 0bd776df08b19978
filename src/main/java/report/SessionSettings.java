package report;

/** The settings a session is opened with. */
public final class SessionSettings {
}
