// Stand-in for the Kotlin runtime's class reference factory (kotlin.jvm.internal.Reflection).
package kotlinsupport;

public final class ClassLookup {
    private ClassLookup() {
    }

    public static ClassRef classOf(Class<?> jClass) {
        return new ClassRef(jClass);
    }
}
