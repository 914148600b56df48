// Stand-in for com.google.android.datatransport.runtime.TransportContext.Builder (compile-only): d = setBackendName, x = priority, w = extras, c = build.
package w1;

public final class j {
    public Object x;
    public byte[] w;

    /**
     * Ignores the name, which the library builder keeps.
     */
    public j d(String name) {
        return this;
    }

    public k_2 c() {
        return new k_2();
    }
}
