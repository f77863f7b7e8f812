/*
 * Memberless root marker that SimpleTypeMarker and TypeArgumentMarker extend.
 */
package types.system

interface TypeMarker
