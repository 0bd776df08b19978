// Stand-in for a crash-reporting internal (not served here): an analytics event logger.
package g6;

import android.os.Bundle;

public interface a_2 {
    void a(String name, Bundle params);
}
