/*
 * Contract for supplying a class's constructors, nested classifiers, functions by name and sealed
 * subclasses, each as an untyped collection. The nested EmptyClassMembersProvider object is a
 * stateless default that answers every query with an empty list.
 */
package app.scope2

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassMembersProvider {
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<*>
    fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<*>
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<*>
    fun getSealedSubclasses(classDescriptor: ClassDescriptor): Collection<*>

    /**
     * Ignores every argument, and each call builds a new empty list, so any class looks as if it
     * has no members at all.
     */
    object EmptyClassMembersProvider : ClassMembersProvider {
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<*> {
            return listOf<Any>()
        }

        override fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<*> {
            return listOf<Any>()
        }

        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<*> {
            return listOf<Any>()
        }

        override fun getSealedSubclasses(classDescriptor: ClassDescriptor): Collection<*> {
            return listOf<Any>()
        }
    }
}
