// Stand-in for androidx.core's LocationManagerCompat class holder.
package locationcompat;

public final class LocationSupportInfo {
    public static final int VERSION = 1;

    private LocationSupportInfo() {
    }
}
