/*
 * Casts the argument to Number and truncates it, so 2.7 gives 2; non-numbers throw.
 */
package app.ui.counter

object ToIntLambda : (Any?) -> Int {
    override fun invoke(p1: Any?): Int {
        return (p1 as Number).toInt()
    }
}
