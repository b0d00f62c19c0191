// Stand-in for the media library's audio format (sample rate, channel count, encoding).
package com.google.android.gms.internal.ads;

public final class ml {
    /** The not-set format. */
    public static final ml e = new ml(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    /**
     * Unlike the media library's format, no bytes-per-frame value is derived from the encoding and
     * channel count.
     */
    public ml(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ml)) {
            return false;
        }
        ml format = (ml) other;
        return sampleRate == format.sampleRate && channelCount == format.channelCount && encoding == format.encoding;
    }

    @Override
    public int hashCode() {
        return (sampleRate * 31 + channelCount) * 31 + encoding;
    }

    @Override
    public String toString() {
        return "AudioFormat[sampleRate=" + sampleRate + ", channelCount=" + channelCount + ", encoding=" + encoding + "]";
    }
}
