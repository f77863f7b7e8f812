/*
 * Builds the constraints for five screen sections: toolbar, main, bottom, empty and loading
 * content. The toolbar and bottom references are made first, because the main block anchors to
 * both and the empty block anchors to the toolbar. Toolbar and bottom are constrained through
 * scope.f. The main, empty and loading blocks each run on a d3.e_2 made for their own section, and
 * each result's b list is appended to scope.a. Only the main block depends on useVerticalLayout.
 */
package app.ui.cardetails

class NorreVioConstraintSet(
    private val useVerticalLayout: Boolean,
) : (d3.t_2) -> Unit {
    override fun invoke(scope: d3.t_2) {
        val mainContent = ContentSection.MAIN_CONTENT
        // Reference anchors; the results are not used
        d3.j_2.b_2(-2, mainContent)
        d3.j_2.a_2(0, mainContent)
        d3.j_2.b_2(-1, mainContent)
        d3.j_2.a_2(1, mainContent)
        val bottomContentRef = d3.h_2(ContentSection.BOTTOM_CONTENT)
        val toolbarRef = d3.h_2(ContentSection.TOOLBAR_CONTENT)
        val emptyContent = ContentSection.EMPTY_CONTENT
        d3.j_2.b_2(-2, emptyContent)
        d3.j_2.a_2(0, emptyContent)
        d3.j_2.b_2(-1, emptyContent)
        d3.j_2.a_2(1, emptyContent)
        val loadingContent = ContentSection.LOADING_CONTENT
        d3.j_2.b_2(-2, loadingContent)
        d3.j_2.a_2(0, loadingContent)
        d3.j_2.b_2(-1, loadingContent)
        d3.j_2.a_2(1, loadingContent)
        scope.f(toolbarRef, ToolbarConstrainBlock.Instance)
        // isNoImageVisible receives useVerticalLayout.
        val mainBlock: (d3.e_2) -> Unit = ConditionalConstraints(
            reference = toolbarRef,
            isNoImageVisible = useVerticalLayout,
            bottomReference = bottomContentRef,
        )
        val mainScope = d3.e_2(mainContent)
        mainBlock(mainScope)
        val constraints = scope.a
        // Main, empty and loading entries all go into this one list, so their order in it follows
        // these three steps.
        constraints.addAll(mainScope.b)
        val emptyBlock: (d3.e_2) -> Unit = ConstrainWithBottomAnchor(toolbarRef)
        val emptyScope = d3.e_2(emptyContent)
        emptyBlock(emptyScope)
        constraints.addAll(emptyScope.b)
        scope.f(bottomContentRef, ConstrainBlock.Instance)
        val loadingBlock: (d3.e_2) -> Unit = ConstrainZeroMarginBlock.Instance
        val loadingScope = d3.e_2(loadingContent)
        loadingBlock(loadingScope)
        constraints.addAll(loadingScope.b)
    }
}
