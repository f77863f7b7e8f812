/*
 * One field's validation failure: the field name and its messages.
 */
package app.validation

data class ValidationExceptionModel(
    val field: String,
    val messages: List<String>,
)
