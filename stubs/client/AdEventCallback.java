// Stand-in for the ads library's ad event callback.
package client;

public interface AdEventCallback {
    void q();
}
