/*
 * Adds an integer arity to Kotlin's Function type.
 */
package app.util2



interface ArityFunction<R> : Function<R> {
    val arity: Int
}
