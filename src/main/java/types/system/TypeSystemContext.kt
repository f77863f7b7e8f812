/*
 * Declares the queries a type-system implementation answers over the marker interfaces, with no
 * bodies, and adds them to the single isSubtypeOf inherited from TypeSystemSubtyping. Each method
 * only names inputs and a result type, so behaviour on nulls, star projections, flexible bounds or
 * out-of-range indices comes wholly from the implementing class. Arguments are read in
 * count-and-index pairs: getArgumentsCount with getArgument for a TypeMarker, and
 * getArgumentCountOf with getArgumentOf for a TypeArgumentListMarker. Captured and flexible types
 * are reached by first narrowing a SimpleTypeMarker, for example through getCapturedTypeOrNull,
 * and then passing the narrower marker to their own queries.
 */
package types.system

import app.match.CaptureStatus
import app.match.CapturedArgumentList
import types.ConstructorDescriptor
import types.ConstructorKind
import types.FlexibleBounds
import types.FlexibleType
import types.KotlinType
import types.ProjectionType
import types.TypeArgument
import variables.TypeVariableKind

interface TypeSystemContext : TypeSystemSubtyping {
    fun getParameterCount(type: TypeParameterDescriptorMarker): Int
    fun indexOfArgument(list: TypeProjection): Int
    fun asCapturedType(type: SimpleTypeMarker): TypeArgument
    fun getTypeConstructorKind(type: TypeConstructorMarker): ConstructorKind
    fun asDefinitelyNotNull(type: TypeMarker): KotlinType
    fun asFlexibleType(type: SimpleTypeMarker): FlexibleBounds
    fun isStarProjection(typeParameter: TypeProjection): Boolean
    fun isNothing(type: TypeMarker): Boolean
    fun isNullableType(type: TypeMarker): Boolean
    fun getTypeParameterCount(type: TypeConstructorMarker2): Int
    fun isCapturedType(type: CapturedTypeMarker): Boolean
    fun getProjectionType(type: TypeProjection): ProjectionType
    fun isMarkedNullable(type: SimpleTypeMarker): Boolean
    /**
     * Accepts a TypeArgumentList directly, since that class implements TypeArgumentListMarker, and
     * returns the single TypeProjection at index.
     */
    fun getArgumentOf(list: TypeArgumentListMarker, index: Int): TypeProjection
    fun getCaptureStatus(type: SimpleTypeMarker): CaptureStatus
    fun createTypeArgumentProjection(argument: ArrayList<*>): ProjectionType
    fun isClassType(type: TypeConstructorMarker2): Boolean
    fun isDynamic(type: CapturedTypeMarker): Boolean
    fun getSupertypes(type: TypeConstructorMarker2): Collection<TypeMarker>
    fun isEqualTypeConstructors(type1: TypeConstructorMarker2, type2: TypeConstructorMarker2): Boolean
    fun getParameter(type: TypeConstructorMarker2, index: Int): TypeParameterDescriptorMarker
    fun isInlineClass(type: TypeConstructorMarker2): Boolean
    fun asTypeArgument(type: TypeMarker): TypeArgument
    fun isStubType(type: SimpleTypeMarker): Boolean
    fun getArgumentsCount(type: TypeMarker): Int
    fun isIntegerLiteralType(type: TypeMarker): Boolean
    fun asTypeProjection(type: TypeMarker): ProjectionType
    fun isPrimitiveType(type: SimpleTypeMarker): Boolean
    /**
     * The returned marker is what getArgumentOf and getArgumentCountOf consume.
     */
    fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker
    fun getUpperBounds(type: SimpleTypeMarker): Collection<TypeMarker>
    fun getArgument(type: TypeMarker, index: Int): TypeProjection
    fun getBoundsOf(type: TypeArgumentMarker): KotlinType
    fun asSimpleType(type: TypeMarker): KotlinType
    fun getSubtypeRepresentative(type: TypeMarker): FlexibleType
    fun isNothingConstructor(type: TypeConstructorMarker2): Boolean
    /**
     * Only flexible markers are accepted here, whereas lowerBoundIfFlexible below takes any
     * SimpleTypeMarker and returns one of the same kind.
     */
    fun getFlexibleLowerBound(type: FlexibleTypeMarker): KotlinType
    fun lowerBoundIfFlexible(type: SimpleTypeMarker): SimpleTypeMarker
    fun getTypeVariableKind(type: TypeVariableMarker): TypeVariableKind
    fun isDefinitelyNotNullType(type: SimpleTypeMarker): Boolean
    fun getUpperBoundOf(type: TypeArgumentMarker): KotlinType
    fun isIntersection(type: SimpleTypeMarker): Boolean
    fun isError(type: TypeMarker): Boolean
    fun asCapturedArguments(type: CapturedTypeMarker): CapturedArgumentList
    fun isUnitType(type: SimpleTypeMarker): Boolean
    fun getCapturedProjection(type: CapturedTypeMarker): ProjectionType
    fun getRepresentative(type: TypeMarker): TypeMarker
    fun getArgumentCountOf(list: TypeArgumentListMarker): Int
    /**
     * Returns one of the three InferenceMode constants for an already captured type.
     */
    fun getCaptureMode(type: CapturedTypeMarker): InferenceMode
    fun getNullableType(type: SimpleTypeMarker): KotlinType
    /**
     * Unlike asCapturedType, this result is nullable, so it must be checked before passing it to
     * the CapturedTypeMarker queries.
     */
    fun getCapturedTypeOrNull(type: SimpleTypeMarker): CapturedTypeMarker?
    fun getTypeConstructorOf(type: TypeMarker): ConstructorDescriptor
    /**
     * The only method here without a return value; whatever it records is left to the
     * implementation.
     */
    fun reportTypeArgument(argument: SimpleTypeMarker, constructor: TypeConstructorMarker2)
    fun isFlexibleTypeConstructor(type: TypeConstructorMarker2): Boolean
    fun getTypeBound(type: TypeMarker): KotlinType
    fun isRecursiveClassifier(type: TypeConstructorMarker2): Boolean
    fun isAnyType(type: TypeMarker): Boolean
    fun isClassTypeConstructor(type: TypeConstructorMarker2): Boolean
    fun getArgumentProjection(list: SimpleTypeMarker, argument: Int): TypeProjection
    fun isSameTypeConstructor(type1: TypeParameterDescriptorMarker, type2: TypeConstructorMarker2): Boolean
    fun isAbstractClass(type: TypeConstructorMarker2): Boolean
    fun isSingleton(type: SimpleTypeMarker): Boolean
    /**
     * Takes the wanted nullability as a flag, unlike getNullableType, which takes none.
     */
    fun withNullability(type: SimpleTypeMarker, value: Boolean): KotlinType
}
