/*
 * Vehicle template entry pairing an identifier with a title.
 */
package vehicle.selection

data class TemplateModel(
    val id: String,
    val title: String,
)
