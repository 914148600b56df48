// Stand-in for the datatransport store's function interface (compile-only: InsetsPaddingListener.apply, which nothing calls).
package D1;

public interface g_2 {
    Object apply(Object input);
}
