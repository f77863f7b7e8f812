/*
 * Carries a consent popup's content, title, integer version and link as one immutable value.
 */
package consent

data class ConsentPopupScreenArgs(
    val contentData: String,
    val contentTitle: String,
    val version: Int,
    val modifiableLink: String
)
