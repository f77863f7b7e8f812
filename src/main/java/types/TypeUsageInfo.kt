/*
 * Base class that keeps only typeParameterSet from its constructor. Its getters and
 * withTypeParameter throw NullPointerException unless a subclass overrides them.
 */
package types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

open class TypeUsageInfo(
        /**
         * 表示 这个类型实参被用到的地方
         */
        usage: Int,

        @JvmField val typeParameterSet: Set<TypeParameterDescriptor>,

        type: KotlinType
) {

    // The getters below are meant to be overridden by subclasses
    open fun getType(): KotlinType = throw NullPointerException()

    open fun getUsage(): Int = throw NullPointerException()

    open fun getTypeParameters(): Set<TypeParameterDescriptor> = throw NullPointerException()

    open fun withTypeParameter(typeParameter: TypeParameterDescriptor): TypeUsageInfo = throw NullPointerException()

    /**
     * Because this throws, any instance without an override cannot be placed in a hash-based set
     * or used as a map key.
     */
    override fun hashCode(): Int = throw NullPointerException()

}
