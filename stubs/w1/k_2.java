// Stand-in for com.google.android.datatransport.runtime.TransportContext (compile-only): a = builder().
package w1;

public final class k_2 {
    public static j a() {
        return new j();
    }
}
