/*
 * Every failure, whatever its type, goes to Log.e with the exception attached, so logcat shows its
 * stack trace under the SunriseSunset tag.
 */
package handlers;

import android.util.Log;

import network.TextRequest;

/**
 * The error side of a request, built with the case of the merged lambda it stands for. Case 9 (the only
 * one built) is the sunrise request: the failure is logged and the screen keeps what it shows.
 */
public final class ResponseErrorHandler implements TextRequest.ErrorListener {

    public final int type;

    public ResponseErrorHandler(int type) {
        this.type = type;
    }

    @Override
    public final void onErrorResponse(Exception error) {
        Log.e("SunriseSunset", "Sunrise and sunset request failed", error);
    }
}
