// Stand-in for the ads library's ad request builder state.
package builders;

public final class RequestSpec {
    public final int kind;

    public RequestSpec(int kind) {
        this.kind = kind;
    }
}
