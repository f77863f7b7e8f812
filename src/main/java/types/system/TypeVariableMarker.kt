package types.system

/**
 * Extends TypeConstructorMarker2; getTypeVariableKind accepts only this marker.
 */
interface TypeVariableMarker : TypeConstructorMarker2
