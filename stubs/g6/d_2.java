// Stand-in for a crash-reporting internal (not served here): the breadcrumb dispatcher. Handlers
// register with it, and it hands each breadcrumb it is given to all of them.
package g6;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d_2 implements h6.b_2, h6.a_2 {
    private final List<h6.a_2> handlers = new CopyOnWriteArrayList<>();

    @Override
    public void a(h6.a_2 handler) {
        handlers.add(handler);
    }

    @Override
    public void a(String name, Bundle params) {
        for (h6.a_2 handler : handlers) {
            handler.a(name, params);
        }
    }
}
