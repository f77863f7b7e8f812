/*
 * Layout ids that tie TermsContent's children to TermsConstraintSet's constraints.
 */
package consent.ui

enum class ContentId {
    MAIN_CONTENT,
    BOTTOM_CONTENT
}
