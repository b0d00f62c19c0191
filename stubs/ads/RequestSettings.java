// Stand-in for the ads library's request configuration: the two audience tags and the content rating.
package ads;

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
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.tagForChildDirectedTreatment = childDirectedTag;
        builder.tagForUnderAgeOfConsent = underAgeTag;
        builder.setMaxAdContentRating(rating);
        return builder;
    }

    /** The request configuration builder. */
    public static final class Builder {
        /** The child-directed treatment tag. */
        public int tagForChildDirectedTreatment = -1;
        /** The under-age-of-consent tag. */
        public int tagForUnderAgeOfConsent = -1;
        private String rating;

        /**
         * These setters return nothing, unlike the Mobile Ads SDK's builder, whose setters return
         * the builder for chaining.
         */
        public void setMaxAdContentRating(String rating) {
            this.rating = rating;
        }

        public void setTagForChildDirectedTreatment(int tag) {
            this.tagForChildDirectedTreatment = tag;
        }

        public void setTagForUnderAgeOfConsent(int tag) {
            this.tagForUnderAgeOfConsent = tag;
        }

        public RequestSettings build() {
            return new RequestSettings(tagForChildDirectedTreatment, tagForUnderAgeOfConsent, rating);
        }
    }
}
