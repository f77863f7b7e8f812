package predicates

import types.s1_2
import to0.w0_2
import to0.x0_2

object TypeAliasDescriptorCheck : (s1_2) -> Boolean {
    override fun invoke(declaringType: s1_2): Boolean {
        // True only when u() is an x0_2 whose g_5() is a w0_2.
        return declaringType.X0().u().let {
            it is x0_2 && it.g_5() is w0_2
        }
    }
}
