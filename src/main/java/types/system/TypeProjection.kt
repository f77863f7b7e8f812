/*
 * Memberless interface used as TypeArgumentList's element and the argument accessors' result.
 */
package types.system

interface TypeProjection
