/*
 * An immutable pair of name and version, made only through create. It keeps Object's equals and
 * hashCode, so two entries with the same text are still distinct.
 */
package components;

/** A library's name and version, one entry of the user agent. */
public final class VersionInfo {
    private final String libraryName;
    private final String version;

    private VersionInfo(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    public static VersionInfo create(String libraryName, String version) {
        return new VersionInfo(libraryName, version);
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getVersion() {
        return version;
    }
}
