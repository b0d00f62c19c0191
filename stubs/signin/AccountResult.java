// Stand-in for the sign-in service's account result.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountResult implements Parcelable {
    public static final Parcelable.Creator<AccountResult> CREATOR = new Parcelable.Creator<AccountResult>() {
        @Override
        public AccountResult createFromParcel(Parcel in) {
            return new AccountResult(in.readString());
        }

        @Override
        public AccountResult[] newArray(int size) {
            return new AccountResult[size];
        }
    };

    public final String accountName;

    public AccountResult(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(accountName);
    }
}
