// Stand-in for the play-services connection result.
package common;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionReport implements Parcelable {
    public static final Parcelable.Creator<ConnectionReport> CREATOR = new Parcelable.Creator<ConnectionReport>() {
        @Override
        public ConnectionReport createFromParcel(Parcel in) {
            return new ConnectionReport(in.readInt(), in.readString());
        }

        @Override
        public ConnectionReport[] newArray(int size) {
            return new ConnectionReport[size];
        }
    };

    public final int errorCode;
    public final String message;

    public ConnectionReport(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels only the code and message, while play services' ConnectionResult also carries a
     * resolution PendingIntent.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(errorCode);
        out.writeString(message);
    }
}
