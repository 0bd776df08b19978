// Stand-in for a crash-reporting internal (not served here): the event logger made from the
// analytics connector; it logs each event with the crash-reporting origin "clx".
package g6;

import android.os.Bundle;

public class e_2 implements a_2 {
    private final a6.a_2 connector;

    public e_2(a6.a_2 connector) {
        this.connector = connector;
    }

    @Override
    public void a(String name, Bundle params) {
        connector.b("clx", name, params);
    }
}
