package firstmatch

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/**
 * Wraps an entry's containing declaration as a Function1; the result may be null.
 */
object ValueSelector : Function1<DeclarationDescriptor, Any?> {
    override fun invoke(entry: DeclarationDescriptor): Any? = entry.containingDeclaration
}
