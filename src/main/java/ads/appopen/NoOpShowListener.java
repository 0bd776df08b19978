/*
 * An OnShowAdCompleteListener whose completion callback does nothing.
 */
package ads.appopen;

public final class NoOpShowListener implements OnShowAdCompleteListener {
    NoOpShowListener() {
    }

    @Override
    public void onShowAdComplete() {
    }
}
