/*
 * Builds the screen's constraint set. It makes references from the layout ids and gives each one a
 * constrain block, so composables tagged with those ids take these places. The header sits at the
 * top, the bottom content sits at the parent's bottom, the main content goes between them, and the
 * error component fills from the header downward.
 */
package app.productdetails.ui

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import app.theme.sizes.SuperSizes
import screen.ProductDetailsScreenConstraints as ProductDetailsLayoutId

public class ScreenConstraintSet(
    private val dimens: SuperSizes,
) : (ConstraintSetScope) -> Unit {

	override fun invoke(set: ConstraintSetScope) {
		val mainContent = ConstrainedLayoutReference(ProductDetailsLayoutId.MAIN_CONTENT)
		val body = ConstrainedLayoutReference(ProductDetailsLayoutId.BOTTOM_CONTENT)
		val header = ConstrainedLayoutReference(ProductDetailsLayoutId.TOOLBAR_CONTENT)
		val errorComponent = ConstrainedLayoutReference(ProductDetailsLayoutId.ERROR_COMPONENT)

		set.constrain(header, TopConstraints)
		set.constrain(mainContent, ContentConstraints(header, body, dimens))
		set.constrain(errorComponent, BottomConstraints(header))
		set.constrain(body, ToolbarConstraints)
	}
}
