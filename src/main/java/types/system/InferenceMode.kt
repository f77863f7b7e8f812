/*
 * Three constants, the result type of TypeSystemContext.getCaptureMode.
 */
package types.system

enum class InferenceMode {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
