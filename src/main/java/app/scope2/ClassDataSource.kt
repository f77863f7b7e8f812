/*
 * Contract for class-data lookups: constructor descriptors for a qualified name, a member-name
 * check, and a nullable classifier lookup by ClassId.
 */
package app.scope2

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassDataSource {
    fun getConstructors(fqName: FqName): Collection<ClassDescriptor>
    fun hasMember(fqName: FqName, name: Name): Boolean
    fun getClassifier(classId: ClassId): ClassDescriptor?
}
