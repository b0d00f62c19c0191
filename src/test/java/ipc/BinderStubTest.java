/*
 * Robolectric tests of transaction handling in BinderStub and SignInConnectionHandler, with
 * requests written by hand in the layout AIDL-generated proxies use. A subclass that records
 * bundles checks that a bundle call is unpacked and answered. It also checks that a wrong
 * interface token or leftover bytes are reported back in the reply. The sign-in handler checks
 * that a response reaches its Handler's thread and that unknown codes are refused.
 */
package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import callback.BundleCallback;
import connection.SignInConnectionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignInResponse;

@RunWith(RobolectricTestRunner.class)
public class BinderStubTest {
    static final class BundleStub extends BinderStub implements BundleCallback {
        Bundle received;
        int calls;

        BundleStub() {
            super(1);
            // Registers this object under the token bundleCall writes, so a call with another
            // token can be refused.
            attachInterface(this, "test.IBundleCallback");
        }

        @Override
        public void onBundle(Bundle bundle) {
            received = bundle;
            calls++;
        }
    }

    private static Parcel bundleCall(String token) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // The 1 says a non-null bundle follows, as AIDL writes a nullable parcelable argument.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        return data;
    }

    @Test
    public void bundleModeHandsTheBundleOverAndRepliesWithNoException() throws Exception {
        BundleStub stub = new BundleStub();
        Parcel reply = Parcel.obtain();
        assertTrue(stub.transact(1, bundleCall("test.IBundleCallback"), reply, 0));
        assertEquals("v", stub.received.getString("k"));
        // The reply is only the 4-byte int 0 that Parcel.writeNoException writes.
        assertEquals(4, reply.dataSize());
        assertEquals(0, reply.readInt());
    }

    @Test
    public void bundleModeRejectsTrailingBytesAndAWrongToken() throws Exception {
        BundleStub stub = new BundleStub();
        Parcel trailing = bundleCall("test.IBundleCallback");
        // An extra int after the bundle must come back as BadParcelableException rather than be
        // ignored.
        trailing.writeInt(7);
        Parcel trailingReply = Parcel.obtain();
        stub.transact(1, trailing, trailingReply, 0);
        assertThrows(BadParcelableException.class, trailingReply::readException);
        Parcel wrongTokenReply = Parcel.obtain();
        stub.transact(1, bundleCall("other.Token"), wrongTokenReply, 0);
        assertThrows(SecurityException.class, wrongTokenReply::readException);
        // Neither rejected call reached onBundle.
        assertEquals(0, stub.calls);
    }

    @Test
    public void signInResponseArrivesOnTheHandlerThreadAndUnknownCodesAreRefused() throws Exception {
        SignInConnectionHandler handler = new SignInConnectionHandler(new Handler(Looper.getMainLooper()));
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(SignInConnectionHandler.DESCRIPTOR);
        data.writeInt(1);
        new SignInResponse(0, "user@example.com").writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();

        assertTrue(handler.transact(8, data, reply, 0));
        // The reply is written at once, but the response stays null until the main looper runs the
        // posted message.
        assertEquals(0, reply.readInt());
        assertNull(handler.response);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("user@example.com", handler.response.accountName);

        Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken(SignInConnectionHandler.DESCRIPTOR);
        Parcel unknownReply = Parcel.obtain();
        // Code 5 is not handled: transact returns false and the reply stays empty.
        assertFalse(handler.transact(5, unknown, unknownReply, 0));
        assertEquals(0, unknownReply.dataSize());
    }
}
