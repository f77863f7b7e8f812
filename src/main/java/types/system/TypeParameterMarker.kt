package types.system

/**
 * Shares the TypeConstructorMarker2 supertype with type constructors and type variables.
 */
interface TypeParameterMarker : TypeConstructorMarker2
