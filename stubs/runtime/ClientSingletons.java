// Stand-in for the ads library's client singletons: only the flag store.
package runtime;

import com.google.android.gms.internal.ads.P7;

public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();

    public final Flags flags = new Flags();

    /** The flag store; with no server to fetch from, each flag reads its default. */
    public static final class Flags {
        public Object read(P7 flag) {
            return flag.defaultValue;
        }
    }
}
