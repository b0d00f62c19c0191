// Stand-in for the sign-in client's callback binder, which takes the sign-in response on its handler's thread.
package connection;

import android.os.Handler;

import ipc.BinderStub;

import signin.SignInResponse;

public class SignInConnectionHandler extends BinderStub {
    public static final String DESCRIPTOR = "signin.ISignInCallbacks";

    public final Handler handler;
    /** The last response handed over by onSignInComplete, or null before any. */
    public SignInResponse response;

    public SignInConnectionHandler(Handler handler) {
        super(2);
        this.handler = handler;
        attachInterface(this, DESCRIPTOR);
    }

    public void onSignInComplete(SignInResponse response) {
        this.response = response;
    }
}
