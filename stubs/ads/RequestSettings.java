// Stand-in for the ads library's request configuration: the two audience tags and the content rating.
package ads;

import com.google.android.gms.internal.ads.n3_2;

public final class RequestSettings {
    /** -1 unspecified, else the child-directed treatment tag. */
    public final int childDirectedTag;
    /** -1 unspecified, else the under-age-of-consent tag. */
    public final int underAgeTag;
    /** The maximum ad content rating, or null when unset. */
    public final String rating;

    public RequestSettings(int childDirectedTag, int underAgeTag, String rating) {
        this.childDirectedTag = childDirectedTag;
        this.underAgeTag = underAgeTag;
        this.rating = rating;
    }

    /** A builder that starts from these values. */
    public n3_2 toBuilder() {
        n3_2 builder = new n3_2();
        builder.a = childDirectedTag;
        builder.b = underAgeTag;
        builder.b(rating);
        return builder;
    }
}
