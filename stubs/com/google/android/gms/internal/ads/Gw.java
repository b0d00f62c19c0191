// Stand-in for the play-services task that hands a sign-in response to its connection handler.
package com.google.android.gms.internal.ads;

import connection.SignInConnectionHandler;

import signin.SignInResponse;

public final class Gw implements Runnable {
    private final SignInConnectionHandler target;
    private final SignInResponse response;

    /** The kind and flag select this task in the library's shared runnable; the sign-in kind is the only one used. */
    public Gw(SignInConnectionHandler target, SignInResponse response, int kind, boolean flag) {
        this.target = target;
        this.response = response;
    }

    @Override
    public void run() {
        target.onSignInComplete(response);
    }
}
