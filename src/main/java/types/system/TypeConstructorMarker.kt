package types.system

/**
 * Extends the library's types.model.TypeConstructorMarker, so members that take that interface also accept it.
 */
interface TypeConstructorMarker : kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
