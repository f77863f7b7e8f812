package predicates

import types.s1_2
import to0.w0_2
import to0.x0_2

object ClassifierDescriptorCheck : (s1_2) -> Boolean {
    override fun invoke(declaringType: s1_2): Boolean {
        // True when u() is either a w0_2 or an x0_2.
        return declaringType.X0().u().let {
            it is w0_2 || it is x0_2
        }
    }
}
