/*
 * Builds the error screen's layout constraints. Eight layout ids each get a reference. Each item
 * is then placed between two vertical guidelines set in by the theme's medium spacing. The art
 * hangs from a top guideline, and the title and middle items follow below it. The two buttons
 * stack upward from a guideline that sits bottomOffset above the bottom.
 */
package app.ui.errorstate

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import app.theme.sizes.SuperSizes
import theme.AppDimensions

class ConstraintSetBuilder(
    private val bottomOffset: Dp,
    private val artDimension: Dp,
    private val artOffsetDp: Dp?,
    private val dimensions: SuperSizes,
) : (ConstraintSetScope) -> Unit {
    override fun invoke(constraintSetScope: ConstraintSetScope) {
        // Children are matched to these references by id, so each laid-out child must carry the
        // same ErrorStateLayoutId.
        val artRef = constraintSetScope.createRefFor(ErrorStateLayoutId.ART)
        val titleRef = constraintSetScope.createRefFor(ErrorStateLayoutId.TITLE_TEXT)
        val descriptionRef = constraintSetScope.createRefFor(ErrorStateLayoutId.DESCRIPTION_TEXT)
        val linkingActionRef = constraintSetScope.createRefFor(ErrorStateLayoutId.LINKING_ACTION)
        val infoActionRef = constraintSetScope.createRefFor(ErrorStateLayoutId.INFO_ACTION)
        val railwaySubscriptionsRef = constraintSetScope.createRefFor(ErrorStateLayoutId.RAILWAY_SUBSCRIPTIONS)
        val buttonRef = constraintSetScope.createRefFor(ErrorStateLayoutId.BUTTON)
        val secondaryButtonRef = constraintSetScope.createRefFor(ErrorStateLayoutId.SECONDARY_BUTTON)

        // Both side guidelines use spacing.medium, so every item shares one horizontal band. Only
        // the art gets a fixed width (artDimension), and it is centred in that band because both
        // its start and end are linked.
        val startBarrier = constraintSetScope.createGuidelineFromStart(dimensions.spacing.medium)
        val endBarrier = constraintSetScope.createGuidelineFromEnd(dimensions.spacing.medium)
        // bottomOffset is measured up from the parent's bottom, and the primary button's bottom
        // rests on this guideline.
        val buttonGuideline = constraintSetScope.createGuidelineFromBottom(bottomOffset)

        // Without an explicit offset the art is placed at 13% of the height.
        val artGuidelineRef = if (artOffsetDp == null) {
            // A float here is a fraction of the parent's height, so on an 800 dp tall layout the
            // art's top lands at 104 dp.
            constraintSetScope.createGuidelineFromTop(0.13f)
        } else {
            // A Dp here is a fixed distance from the top that does not change with the height.
            constraintSetScope.createGuidelineFromTop(artOffsetDp)
        }

        constraintSetScope.constrain(artRef) {
            start.linkTo(startBarrier)
            end.linkTo(endBarrier)
            top.linkTo(artGuidelineRef)
            height = Dimension.wrapContent
            width = Dimension.value(artDimension)
        }

        constraintSetScope.constrain(titleRef) {
            start.linkTo(startBarrier)
            end.linkTo(endBarrier)
            // The title follows the art's measured bottom, so a taller art pushes all of the text
            // down.
            top.linkTo(artRef.bottom, margin = dimensions.spacing.medium)
            height = Dimension.wrapContent
        }

        constraintSetScope.constrain(descriptionRef) {
            start.linkTo(startBarrier)
            end.linkTo(endBarrier)
            top.linkTo(titleRef.bottom, margin = dimensions.spacing.itemGap)
            height = Dimension.wrapContent
        }

        // The linking action uses the same anchor and margin as the description, directly under
        // the title.
        constraintSetScope.constrain(linkingActionRef) {
            start.linkTo(startBarrier)
            end.linkTo(endBarrier)
            top.linkTo(titleRef.bottom, margin = dimensions.spacing.itemGap)
            height = Dimension.wrapContent
        }

        constraintSetScope.constrain(infoActionRef) {
            start.linkTo(startBarrier)
            end.linkTo(endBarrier)
            // No margin is set, so the info action touches the description's bottom, while the
            // railway subscriptions below keep itemGap.
            top.linkTo(descriptionRef.bottom)
            height = Dimension.wrapContent
        }

        constraintSetScope.constrain(railwaySubscriptionsRef) {
            start.linkTo(startBarrier)
            end.linkTo(endBarrier)
            top.linkTo(descriptionRef.bottom, margin = dimensions.spacing.itemGap)
            height = Dimension.wrapContent
        }

        constraintSetScope.constrain(secondaryButtonRef) {
            start.linkTo(startBarrier)
            end.linkTo(endBarrier)
            // The secondary button is anchored to the primary button's top, so it moves with the
            // primary button rather than with the guideline.
            bottom.linkTo(buttonRef.top)
            height = Dimension.wrapContent
        }

        constraintSetScope.constrain(buttonRef) {
            start.linkTo(startBarrier)
            end.linkTo(endBarrier)
            bottom.linkTo(buttonGuideline)
            height = Dimension.wrapContent
        }
    }
}

/**
 * The error screen's constraints for its art size and offset: the buttons stack up from the
 * large spacing above the bottom, the rest is laid out by the theme's spacing.
 */
@Suppress("UNUSED_PARAMETER")
fun ErrorStateConstraints(artSize: Dp, gap: Float, artParams: Dp?, sizes: AppDimensions): (ConstraintSetScope) -> Unit =
    ConstraintSetBuilder(
        bottomOffset = sizes.spacing.large,
        artDimension = artSize,
        artOffsetDp = artParams,
        dimensions = SuperSizes(spacing = sizes.spacing, components = sizes.components, cornerRadius = sizes.cornerRadius),
    )
