// Stand-in for a crash-reporting internal (not served here): a breadcrumb source, which breadcrumb
// handlers register with.
package h6;

public interface b_2 {
    void a(a_2 handler);
}
