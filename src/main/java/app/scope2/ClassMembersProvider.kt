package app.scope2

import hq0.d_2
import sp0.f_2

/**
 * Lookups return untyped collections, so callers must cast the elements themselves.
 */
interface ClassMembersProvider {
    fun getConstructors(classDescriptor: d_2): Collection<*>
    fun getNestedClassifiers(classDescriptor: d_2): Collection<*>
    fun getFunctions(name: f_2, classDescriptor: d_2): Collection<*>
    fun getSealedSubclasses(classDescriptor: d_2): Collection<*>

    /**
     * Default with no members: every lookup returns an empty list, whatever descriptor or name is
     * passed.
     */
    object EmptyClassMembersProvider : ClassMembersProvider {
        override fun getConstructors(classDescriptor: d_2): Collection<*> {
            return listOf<Any>()
        }

        override fun getNestedClassifiers(classDescriptor: d_2): Collection<*> {
            return listOf<Any>()
        }

        override fun getFunctions(name: f_2, classDescriptor: d_2): Collection<*> {
            return listOf<Any>()
        }

        override fun getSealedSubclasses(classDescriptor: d_2): Collection<*> {
            return listOf<Any>()
        }
    }
}
