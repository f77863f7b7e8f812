/*
 * Memberless SimpleTypeMarker subtype, taken by TypeSystemContext queries such as getCaptureMode.
 */
package types.system

interface CapturedTypeMarker : SimpleTypeMarker
