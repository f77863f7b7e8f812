/*
 * Memberless SimpleTypeMarker subtype, accepted by TypeSystemContext.getFlexibleLowerBound.
 */
package types.system

interface FlexibleTypeMarker : SimpleTypeMarker
