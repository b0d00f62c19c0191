/*
 * Base binder that unpacks incoming transactions in one of three ways, chosen by transactMode.
 * Mode 0 hands them to a subclass through handleCustomTransact, and mode 1 reads a Bundle for code
 * 1 and passes it to onBundle. Any other mode reads typed parcels for codes 3, 4 and 6 through 9.
 * In those modes the object itself must be the BundleCallback or SignInConnectionHandler it is
 * cast to.
 */
package ipc;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import callback.BundleCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Gw;

import common.ConnectionReport;

import connection.SignInConnectionHandler;

import parcels.ParcelReader;

import signin.AccountResult;
import signin.ConsentRecord;
import signin.SignInResponse;

public abstract class BinderStub extends Binder implements IInterface {
    /**
     * Fixed at construction: the String constructor sets 0, while the int constructor can set any
     * value.
     */
    public final int transactMode;

    public BinderStub(String s) {
        this.transactMode = 0;
        attachInterface(this, s);
    }

    /**
     * Unlike the String constructor, this one does not call attachInterface.
     */
    public BinderStub(int i) {
        this.transactMode = i;
    }

    public boolean handleCustomTransact(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION belong to Binder itself
        if (i > IBinder.LAST_CALL_TRANSACTION) {
            // If Binder does not handle such a code, dispatch continues below without the
            // interface check.
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // Throws if the caller's parcel does not begin with this interface descriptor.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        switch (this.transactMode) {
            case 0:
                return handleCustomTransact(i, parcel, parcel2);
            case 1: {
                if (i != 1) {
                    return false;
                }
                // A leading int of 0 means a null Bundle; any other value means a Bundle follows.
                Bundle bundle = parcel.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(parcel);
                // Leftover bytes after the Bundle make the call fail before onBundle runs.
                int dataAvail = parcel.dataAvail();
                if (dataAvail > 0) {
                    throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
                }
                ((BundleCallback) this).onBundle(bundle);
                parcel2.writeNoException();
                return true;
            }
            default:
                switch (i) {
                    case 3:
                        // The arguments are read in the order the caller wrote them.
                        ParcelReader.readTyped(parcel, ConnectionReport.CREATOR);
                        ParcelReader.readTyped(parcel, AccountResult.CREATOR);
                        break;
                    case 4:
                        ParcelReader.readTyped(parcel, Status.CREATOR);
                        break;
                    case 6:
                        ParcelReader.readTyped(parcel, Status.CREATOR);
                        break;
                    case 7:
                        ParcelReader.readTyped(parcel, Status.CREATOR);
                        ParcelReader.readTyped(parcel, GoogleSignInAccount.CREATOR);
                        break;
                    case 8: {
                        SignInResponse response = (SignInResponse) ParcelReader.readTyped(parcel, SignInResponse.CREATOR);
                        SignInConnectionHandler connectionHandler = (SignInConnectionHandler) this;
                        // The response is posted to the handler's thread instead of being handled
                        // on the binder thread.
                        connectionHandler.handler.post(new Gw(connectionHandler, response, 10, false));
                        break;
                    }
                    case 9:
                        ParcelReader.readTyped(parcel, ConsentRecord.CREATOR);
                        break;
                    default:
                        // Unknown codes return false and write no reply.
                        return false;
                }
                parcel2.writeNoException();
                return true;
        }
    }
}
