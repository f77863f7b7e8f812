package firstmatch

import kotlin.jvm.internal.Ref
import to0.b_2

// Remembers the first visited node that matches the predicate and stops descending once found.
class FirstMatchCollector(
    private val found: Ref.ObjectRef<b_2>,
    private val predicate: (b_2) -> Boolean
) : rq0.b_2.a_2<b_2>() {

    override fun a(): b_2? = found.element

    override fun b(value: b_2) {
        // Only the first match is kept; later matches never replace it.
        if (found.element == null && predicate(value)) {
            found.element = value
        }
    }

    override fun c(value: b_2): Boolean = found.element == null
}
