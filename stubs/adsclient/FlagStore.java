// Stand-in for the Mobile Ads SDK's flag registry: every flag is off.
package adsclient;

public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(Object flag) {
            return Boolean.FALSE;
        }
    }
}
