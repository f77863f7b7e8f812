package app.scope2

import sp0.b_2
import sp0.c_2
import sp0.f_2
import to0.e_2

interface ClassDataSource {
    fun getConstructors(fqName: c_2): Collection<e_2>
    fun hasMember(fqName: c_2, name: f_2): Boolean
    /**
     * Nullable result; callers must handle a class id with no classifier.
     */
    fun getClassifier(classId: b_2): e_2?
}
