// Stand-in for the ads library's initialization-complete listener.
package ads;

public interface InitializationListener {
    /** Called once initialization has finished, with the manager's status. */
    void onInitializationComplete(String status);
}
