package types.system

/**
 * Shares the library's types.model.TypeConstructorMarker supertype with type constructors and type variables.
 */
interface TypeParameterMarker : kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
