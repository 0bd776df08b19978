// Stand-in for a crash-reporting internal (not served here): a breadcrumb handler, told of an
// analytics event by its name and parameters.
package h6;

import android.os.Bundle;

public interface a_2 {
    void a(String name, Bundle params);
}
