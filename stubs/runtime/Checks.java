// Stand-in for the Kotlin runtime's null and equality checks (kotlin.jvm.internal.Intrinsics).
package runtime;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkParameterNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void throwUninitialized(String name) {
        // This throws IllegalStateException, while the Kotlin runtime throws
        // UninitializedPropertyAccessException with this message.
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
