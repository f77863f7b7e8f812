/*
 * Memberless TypeMarker subtype, taken by getBoundsOf and getUpperBoundOf.
 */
package types.system

interface TypeArgumentMarker : TypeMarker
