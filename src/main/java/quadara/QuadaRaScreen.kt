/*
 * Renders the public services categories screen as a ConstraintLayout that places a top app bar
 * above a lazy list, matching each child to MainConstraintSet through its layoutId slot. The list
 * shows an optional banner that opens its URL in a custom tab, followed by one category card per
 * entry. Clicking a card dispatches a SelectCategory action with that category. While the state
 * flags placeholders, cards render in placeholder form.
 */
package quadara

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.category.CardType
import app.category.CategoryItemConfiguration
import app.category.RenderCategoryItem
import app.navigation.compose.ExternalLinkLauncher
import app.services.categories.QuadaRaScreenState as CategoriesScreenState
import app.theme.sizes.SuperTheme
import components.showTopAppBar
import app.ui.action2.LocalActionHandler
import app.ui.banner.ListBannerItem
import ge.tnet.superapp.R
import publicservices.categories.actions.PublicServicesCategoryAction

@Composable
fun CategoriesContent(state: CategoriesScreenState) {
    val colors = SuperTheme.LocalSuperColors.current

    val content: @Composable () -> Unit = {
        CategoriesToolbar()
        CategoryList(state)
    }

    val modifier = Modifier
        .fillMaxSize()
        .background(color = colors.background.primary)

    // The layout ids set on the toolbar and list modifiers must match the references created in
    // MainConstraintSet, or those children get no constraints.
    ConstraintLayout(
        constraintSet = ConstraintSet(MainConstraintSet),
        modifier = modifier,
        content = content,
    )
}

@Composable
fun CategoryList(state: CategoriesScreenState) {
    // These are read during composition because the click lambdas below run outside it and cannot
    // read CompositionLocals themselves.
    val actionHandlerLocal = LocalActionHandler.current
    val context = LocalContext.current
    val screenColors = SuperTheme.LocalSuperColors.current
    val images = SuperTheme.LocalSuperImages.current
    val modifier = Modifier
        .layoutId(ContentSlot.MAIN_CONTENT)
        .fillMaxSize()
        .background(color = screenColors.background.primary)
        .padding(images.spacing.screenPadding)

    // Items are spaced by the theme's list-item spacing, and the whole list is inset by the screen
    // padding.
    LazyColumn(modifier = modifier, verticalArrangement = Arrangement.spacedBy(images.spacing.listItem)) {
        // The banner item is added only when the state carries one; otherwise the list starts
        // directly with the categories.
        state.banner?.let { banner ->
            item {
                ListBannerItem(
                    image = banner,
                    onClickListener = { url ->
                        ExternalLinkLauncher.openInCustomTab(context = context, url = url)
                    },
                )
            }
        }

        // Every card gets an empty id and the CATEGORY type, and a missing image becomes an empty
        // URL.
        items(state.categories) { category ->
            RenderCategoryItem(
                modifier = Modifier.fillMaxWidth(),
                data = CategoryItemConfiguration(
                    id = "",
                    type = CardType.CATEGORY,
                    imageUrl = category.image?.url ?: "",
                    title = category.title,
                    description = category.description,
                    isVehicle = false,
                    isTemplateable = false
                ),
                isPlaceholder = state.showPlaceholders,
                onClick = {
                    actionHandlerLocal.dispatch(PublicServicesCategoryAction.SelectCategory(category))
                },
            )
        }
    }
}

@Composable
fun CategoriesToolbar() {
    // Tagging the bar with TOOLBAR_CONTENT lets the constraint set pin it to the top.
    val modifier = Modifier
        .layoutId(ContentSlot.TOOLBAR_CONTENT)

    showTopAppBar(
        modifier = modifier,
        title = stringResource(R.string.public_services_categories_screen_title),
        showDivider = true,
    )
}
