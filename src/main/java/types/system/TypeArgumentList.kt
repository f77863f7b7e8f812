/*
 * ArrayList of TypeProjection that is also a TypeArgumentListMarker, so getArgumentOf accepts it.
 */
package types.system

class TypeArgumentList : ArrayList<TypeProjection>(), TypeArgumentListMarker
