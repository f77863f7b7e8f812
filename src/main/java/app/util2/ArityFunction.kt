package app.util2

import on0.a_2

/**
 * arity is the number of parameters this function accepts.
 */
interface ArityFunction<R> : a_2<R> {
    val arity: Int
}
