// Stand-in for an AdMob listener type (AdMob is not served here) that only app.config.ScreenConfig
// names; it has no members.
package a3;

public interface h_2 {
}
