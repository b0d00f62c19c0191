// Stand-in for the ads library's ad request.
package ads;

import builders.RequestSpec;

public final class BannerRequest {
    public final RequestSpec spec;

    public BannerRequest(RequestSpec spec) {
        this.spec = spec;
    }
}
