// Stand-in for the measurement SDK's event listener (the SDK is not served here): told of each
// event the measurement stand-in u2_2 logs.
package r4;

import android.os.Bundle;

public interface t_2 {
    void onEvent(String origin, String name, Bundle params);
}
