// Stand-in for the ads library's parcel of a request configuration.
package runtime;

import ads.RequestSettings;

public final class RequestSettingsParcel {
    public final int childDirectedTag;
    public final int underAgeTag;
    public final String rating;

    public RequestSettingsParcel(RequestSettings settings) {
        this.childDirectedTag = settings.childDirectedTag;
        this.underAgeTag = settings.underAgeTag;
        this.rating = settings.rating;
    }
}
