// Stand-in for the ads library's banner size: keeps the anchored adaptive width in dp.
package ads;

import android.content.Context;

public final class BannerSize {
    public final int widthDp;

    private BannerSize(int widthDp) {
        this.widthDp = widthDp;
    }

    /** The anchored adaptive size for a banner widthDp wide. */
    public static BannerSize anchoredAdaptive(Context context, int widthDp) {
        // Ignores the context and keeps only the width, unlike the Mobile Ads SDK, which also
        // works out a height.
        return new BannerSize(widthDp);
    }
}
