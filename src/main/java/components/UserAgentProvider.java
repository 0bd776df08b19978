/*
 * A one-method contract that returns the user-agent text as a string.
 */
package components;

/** The user agent: the registered libraries as "name/version" entries. */
public interface UserAgentProvider {
    String getUserAgent();
}
