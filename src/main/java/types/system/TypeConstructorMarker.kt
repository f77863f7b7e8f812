package types.system

/**
 * Extends TypeConstructorMarker2, so members that take that interface also accept it.
 */
interface TypeConstructorMarker : TypeConstructorMarker2
