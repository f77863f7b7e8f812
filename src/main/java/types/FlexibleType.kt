/*
 * Represents a type bounded by a lower and an upper type, and forwards arguments, constructor,
 * member scope, declaration descriptor and nullability to a delegate type that the subclass
 * supplies. Subclasses also decide how the pair is rendered, and toString goes through the default
 * renderer.
 */
package types

import rendering.RenderOptions
import rendering.TypeRenderer
import scopes.MemberScope
import types.system.TypeArgumentMarker

abstract class FlexibleType(lowerBound: KotlinType, upperBound: KotlinType) : UnwrappedType(), TypeArgumentMarker {

    val lowerBound: KotlinType
    val upperBound: KotlinType

    init {
        this.lowerBound = lowerBound
        this.upperBound = upperBound
    }

    final override fun getArguments(): List<TypeProjection> {
        return delegate.getArguments()
    }

    final override fun getConstructor(): TypeConstructor {
        return delegate.getConstructor()
    }

    override fun getMemberScope(): MemberScope {
        return delegate.getMemberScope()
    }

    override fun getDeclarationDescriptor(): ClassifierDescriptor? {
        return delegate.getDeclarationDescriptor()
    }

    override fun isMarkedNullable(): Boolean {
        return delegate.isMarkedNullable()
    }

    /**
     * Every forwarding getter above reads this. Because getArguments and getConstructor are final,
     * subclasses can change their results only through this property.
     */
    abstract val delegate: KotlinType

    abstract fun render(renderer: TypeRenderer, options: RenderOptions): String

    override fun toString(): String {
        return TypeRenderer.DEFAULT.renderType(this)
    }
}
