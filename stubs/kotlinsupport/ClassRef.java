// Stand-in for the Kotlin runtime's class reference (kotlin.reflect.KClass).
package kotlinsupport;

/**
 * Has no equals, unlike Kotlin's ClassReference.
 */
public final class ClassRef {
    public final Class<?> jClass;

    public ClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }
}
