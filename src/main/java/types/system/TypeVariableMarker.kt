package types.system

/**
 * Extends the library's types.model.TypeConstructorMarker; getTypeVariableKind accepts only this marker.
 */
interface TypeVariableMarker : kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
