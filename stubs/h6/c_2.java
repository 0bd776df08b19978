// Stand-in for a crash-reporting internal (not served here): the disabled breadcrumb source, which
// ignores the handlers registered with it.
package h6;

public class c_2 implements b_2 {
    @Override
    public void a(a_2 handler) {
    }
}
