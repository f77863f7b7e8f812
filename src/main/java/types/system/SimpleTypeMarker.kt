/*
 * Memberless TypeMarker subtype, extended by the captured and flexible markers.
 */
package types.system

interface SimpleTypeMarker : TypeMarker
