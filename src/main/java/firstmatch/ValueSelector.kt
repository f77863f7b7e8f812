package firstmatch

import to0.j_2

/**
 * Wraps an entry's g_5 result as a Function1; the result may be null.
 */
object ValueSelector : Function1<j_2, Any?> {
    override fun invoke(entry: j_2): Any? = entry.g_5()
}
