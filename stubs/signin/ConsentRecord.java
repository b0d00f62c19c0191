// Stand-in for the sign-in service's record of granted scopes.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConsentRecord implements Parcelable {
    public static final Parcelable.Creator<ConsentRecord> CREATOR = new Parcelable.Creator<ConsentRecord>() {
        @Override
        public ConsentRecord createFromParcel(Parcel in) {
            return new ConsentRecord(in.readString());
        }

        @Override
        public ConsentRecord[] newArray(int size) {
            return new ConsentRecord[size];
        }
    };

    public final String scopes;

    public ConsentRecord(String scopes) {
        this.scopes = scopes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(scopes);
    }
}
