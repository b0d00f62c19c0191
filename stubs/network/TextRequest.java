// Stand-in for the ads library's HTTP queue string request: a GET whose answer text goes to its listener.
package network;

import com.google.android.gms.internal.ads.M3;

public class TextRequest implements Comparable<TextRequest> {
    /** Receives the answer text on the main thread. */
    public interface Listener {
        void onResponse(String response);
    }

    /** Receives the failure on the main thread. */
    public interface ErrorListener {
        void onErrorResponse(Exception error);
    }

    public final String url;
    private final Listener listener;
    private final ErrorListener errorListener;
    /** The queue the request was added to. */
    public M3 queue;
    /** Its number in the order of adding; lower numbers are served first. */
    public int sequence;
    public boolean shouldCache = true;

    public TextRequest(String url, Listener listener, ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Notes a step of the request's life in the verbose log. */
    public void addMarker(String marker) {
        android.util.Log.v("TextRequest", sequence + " " + marker + " " + url);
    }

    public void deliverResponse(String response) {
        queue.finish(this);
        listener.onResponse(response);
    }

    public void deliverError(Exception error) {
        queue.finish(this);
        errorListener.onErrorResponse(error);
    }

    @Override
    public int compareTo(TextRequest other) {
        // This orders by sequence alone, while Volley compares priority first and then sequence.
        return Integer.compare(sequence, other.sequence);
    }
}
