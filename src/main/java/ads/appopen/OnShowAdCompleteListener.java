/*
 * A single-method interface, so a Java or Kotlin lambda can implement it.
 */
package ads.appopen;

/**
 * Called once the app-open ad is done with: dismissed, failed to show, or none could be shown.
 */
public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}
