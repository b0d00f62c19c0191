// Stand-in for WorkManager's logger helper that makes prefixed log tags.
package androidx.work;

public final class LogFactory {
    private static final String PREFIX = "WM-";
    /** Longest tag android.util.Log accepts on older releases. */
    private static final int MAX_TAG_LENGTH = 23;

    private LogFactory() {
    }

    public static String createTag(String name) {
        int room = MAX_TAG_LENGTH - PREFIX.length();
        return PREFIX + (name.length() > room ? name.substring(0, room) : name);
    }
}
