/*
 * Works as a function over a ConstraintSetScope that registers references for header, content,
 * primary action, secondary action and footer, keyed by OrderNavType values. Header and content
 * are constrained on every call. Primary action, footer and secondary action are constrained only
 * when their flags are set. Content and secondary action are given the presence flags and sibling
 * references, so their placement depends on which siblings exist.
 */
package io

import androidx.constraintlayout.compose.ConstraintSetScope

class ConstraintSetInitializer(
    private val hasPrimaryAction: Boolean,
    private val hasFooter: Boolean,
    private val hasSecondaryAction: Boolean
) : (ConstraintSetScope) -> Unit {

    override fun invoke(scope: ConstraintSetScope) {
        with(scope) {
            val header = createRefFor(OrderNavType.HEADER)
            val content = createRefFor(OrderNavType.CONTENT)

            // References are created for all five ids even when a flag is false; an absent
            // element's reference then receives no constraints in this call.
            val primaryAction = createRefFor(OrderNavType.PRIMARY_ACTION)

            val secondaryAction = createRefFor(OrderNavType.SECONDARY_ACTION)

            val footer = createRefFor(OrderNavType.FOOTER)

            constrain(header, EdgeConstraints)
            constrain(content, ConstraintBlock(header, hasSecondaryAction, secondaryAction, hasPrimaryAction, primaryAction, hasFooter, footer))
            // The footer gets its bottom chain whenever it is present.
            if (hasPrimaryAction) {
                constrain(primaryAction, BottomConstraints)
            }
            if (hasFooter) {
                constrain(footer, BottomChainConstraints)
            }
            // Constrained after primaryAction and footer, and given both of their presence flags
            // and references.
            if (hasSecondaryAction) {
                constrain(
                    secondaryAction, ConditionalConstraints(
                        hasPrimaryAction,
                        primaryAction,
                        hasFooter,
                        footer
                    )
                )
            }
        }
    }
}
