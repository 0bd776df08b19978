// Stand-in for a crash-reporting internal (not served here): the disabled event logger, used while
// no analytics is available; it drops every event.
package g6;

import android.os.Bundle;

public class f_2 implements a_2 {
    @Override
    public void a(String name, Bundle params) {
    }
}
