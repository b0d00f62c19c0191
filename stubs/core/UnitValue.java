// Stand-in for the Kotlin runtime's Unit.
package core;

/**
 * Unlike Kotlin's Unit, toString is Object's default.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
