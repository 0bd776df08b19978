/*
 * Holds the session part of a crash report as nested immutable types; the outer classes only group
 * and are never instantiated. A ProcessDetails is made by calling builder(), then any of the
 * setters in any order, then build(), which copies the builder's fields into final ones. A field
 * never set keeps Java's default: the name is null, pid and importance are 0, and defaultProcess
 * is false.
 */
package report;

/** What a crash report tells of a session. */
public final class SessionInfo {
    private SessionInfo() {}

    /** The app's data of a native session. */
    public static final class AppSessionData {
    }

    /**
     * Session, Application and Execution declare no members of their own; they only place
     * ProcessDetails under a path that mirrors the report's nesting.
     */
    public static final class Session {
        public static final class Application {
            public static final class Execution {
                /** One process of the app: its name, pid, importance and whether it is the default one. */
                public static final class ProcessDetails {
                    private final String processName;
                    private final int pid;
                    private final int importance;
                    private final boolean defaultProcess;

                    /**
                     * Private, so build() is the only way to get an instance; the values are
                     * copied at this moment, so setters called on the builder afterwards do not
                     * reach this instance.
                     */
                    private ProcessDetails(Builder builder) {
                        this.processName = builder.processName;
                        this.pid = builder.pid;
                        this.importance = builder.importance;
                        this.defaultProcess = builder.defaultProcess;
                    }

                    public static Builder builder() {
                        return new Builder();
                    }

                    public String getProcessName() {
                        return processName;
                    }

                    public int getPid() {
                        return pid;
                    }

                    public int getImportance() {
                        return importance;
                    }

                    public boolean isDefaultProcess() {
                        return defaultProcess;
                    }

                    public static final class Builder {
                        private String processName;
                        private int pid;
                        private int importance;
                        private boolean defaultProcess;

                        public Builder setProcessName(String processName) {
                            this.processName = processName;
                            return this;
                        }

                        public Builder setPid(int pid) {
                            this.pid = pid;
                            return this;
                        }

                        public Builder setImportance(int importance) {
                            this.importance = importance;
                            return this;
                        }

                        public Builder setDefaultProcess(boolean defaultProcess) {
                            this.defaultProcess = defaultProcess;
                            return this;
                        }

                        /**
                         * Each call returns a new instance, so one builder can build several, each
                         * holding the values set up to that call.
                         */
                        public ProcessDetails build() {
                            return new ProcessDetails(this);
                        }
                    }
                }
            }
        }
    }
}
