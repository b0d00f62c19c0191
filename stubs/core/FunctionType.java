// Stand-in for the Kotlin runtime's marker of function values (kotlin.Function).
package core;

public interface FunctionType {
}
