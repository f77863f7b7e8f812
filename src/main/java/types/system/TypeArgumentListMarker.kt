/*
 * Memberless list marker, read by getArgumentOf and getArgumentCountOf.
 */
package types.system

interface TypeArgumentListMarker
