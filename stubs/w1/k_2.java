// Stand-in for com.google.android.datatransport.runtime.TransportContext (compile-only): a = builder().
package w1;

public final class k_2 {
    public final String backendName;
    public final Object priority;
    public final byte[] extras;

    k_2(j builder) {
        backendName = builder.backendName;
        priority = builder.x;
        extras = builder.w;
    }

    public static j a() {
        return new j();
    }
}
