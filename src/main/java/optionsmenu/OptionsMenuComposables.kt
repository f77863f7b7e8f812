/*
 * Builds the options bottom sheet for groups and templates, choosing its title and its list of
 * items from an OptionsMenuModeType. renderBottomSheetTitle picks the title and hands the body to
 * renderOptionsMenu, which sends the mode to one of three menus. Each menu is a Column of
 * OptionsMenuItem rows spaced by the theme's medium spacing, ending in a Spacer. No row changes
 * state here: every click only dispatches an action through the handler from LocalActionHandler,
 * and that handler decides what happens next.
 */
package optionsmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ge.tnet.superapp.features.groups.and.templates.presentation.optionsMenu.model.OptionsMenuModeType

import io.BottomSheetLayoutComponent

import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimensions
import app.ui.action2.LocalActionHandler
import app.ui.action2.NavigateAction

import routes.deleteConfirmationRoute

import action.GroupDetailsScreenAction as GroupDetailsAction
import melsarix.MelsaRixAction
import editgroup2.GroupsAction
import vehicle.list.actions.VehicleListAction

import menu.OptionsMenuItem

import androidx.compose.foundation.layout.Spacer

import ge.tnet.superapp.R

@Composable
private fun renderGroupDetailsMenu() {
    // The handler is read once during composition and captured by each onClick lambda below, so a
    // click dispatches to the handler that was current when the menu was composed.
    val actionHandler = LocalActionHandler.current
    Column(
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium)
    ) {
        OptionsMenuItem(
            title = R.string.group_details_create_new_template,
            iconResId = R.drawable.ic_create,
            onClick = {
                actionHandler.dispatch(GroupDetailsAction.AddTemplate)
            }
        )

        OptionsMenuItem(
            title = R.string.group_details_screen_current_templates,
            iconResId = R.drawable.ic_list_of_templates,
            onClick = {
                actionHandler.dispatch(GroupDetailsAction.ShowTemplates)
            }
        )

        OptionsMenuItem(
            title = R.string.group_details_screen_edit_group,
            iconResId = R.drawable.ic_edit,
            onClick = {
                actionHandler.dispatch(GroupDetailsAction.EditGroup)
            }
        )

        // Destructive colours mark this row, but it only dispatches DeleteGroup. Unlike the
        // template delete row, it does not navigate to a confirmation route itself.
        OptionsMenuItem(
            title = R.string.group_details_screen_delete_group,
            iconResId = R.drawable.ic_trash_bin,
            background = LocalColors.current.destructive.background,
            textColor = LocalColors.current.destructive.content,
            onClick = {
                actionHandler.dispatch(GroupDetailsAction.DeleteGroup)
            }
        )

        // Arrangement.spacedBy also puts a gap between the last item and this Spacer. With a
        // medium spacing of 16dp, for example, 32dp of space ends up below the final row.
        Spacer(Modifier.height(LocalDimensions.current.spacing.medium))
    }
}

/**
 * Used only for the GROUPS_AND_TEMPLATES mode. It offers two create actions and no destructive
 * row.
 */
@Composable
private fun renderMelsaRixMenu() {
    val actionHandler = LocalActionHandler.current
    Column(
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium)
    ) {
        OptionsMenuItem(
            title = R.string.groups_and_templates_options_create_template,
            iconResId = R.drawable.ic_create,
            onClick = {
                actionHandler.dispatch(MelsaRixAction.CreateTemplate)
            }
        )

        OptionsMenuItem(
            title = R.string.groups_and_templates_options_create_group,
            iconResId = R.drawable.ic_list_of_templates,
            onClick = {
                actionHandler.dispatch(MelsaRixAction.CreateGroup)
            }
        )

        Spacer(Modifier.height(LocalDimensions.current.spacing.medium))
    }
}

@Composable
fun renderBottomSheetTitle(
    modeType: OptionsMenuModeType
) {
    // Only GROUP_DETAILS and GROUPS_AND_TEMPLATES have their own titles. Every other value,
    // TEMPLATE included, falls to the manage-template title.
    val title = when(modeType) {
        OptionsMenuModeType.GROUP_DETAILS -> stringResource(
            R.string.group_details_screen_manage_group_text)

        OptionsMenuModeType.GROUPS_AND_TEMPLATES -> stringResource(
            R.string.groups_and_templates_options_menu_screen_title)

        else -> stringResource(
            R.string.manage_template_bottomsheet_title)
    }

    // Scrolling is turned off. The sheet body is a fixed list of two to four rows plus a Spacer.
    BottomSheetLayoutComponent(
        title = title,
        content = {
            renderOptionsMenu(modeType)
        },
        isScrollable = false,
    )
}

/**
 * The branches here must stay in step with the title's when in renderBottomSheetTitle. If they
 * differ, a sheet could show one mode's title above another mode's items. The else branch passes
 * the mode on because the template menu needs it to choose the edit action and to build the delete
 * route.
 */
@Composable
private fun renderOptionsMenu(type: OptionsMenuModeType) {
    when (type) {
        OptionsMenuModeType.GROUP_DETAILS -> renderGroupDetailsMenu()
        OptionsMenuModeType.GROUPS_AND_TEMPLATES -> renderMelsaRixMenu()
        else -> renderTemplateMenu(type)
    }
}

/**
 * This menu is public, unlike the other two, and it serves every mode that is not one of the two
 * named modes. The two rows edit and delete the current item.
 */
@Composable
fun renderTemplateMenu(modeType: OptionsMenuModeType) {
    val actionHandler = LocalActionHandler.current

    Column(
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium)
    ) {
        // Only TEMPLATE dispatches GroupsAction.EditTemplate. Every other mode that reaches this
        // menu dispatches VehicleListAction.EditNorreVio.
        OptionsMenuItem(
            title = R.string.manage_template_edit_template_title,
            iconResId = R.drawable.ic_edit,
            onClick = {

                val action = if (modeType == OptionsMenuModeType.TEMPLATE) {
                    GroupsAction.EditTemplate
                } else {
                    VehicleListAction.EditNorreVio
                }

                actionHandler.dispatch(action = action)
            }
        )

        // Delete does not dispatch a domain action. It navigates to the confirmation route, which
        // is built from true and the current modeType, so the confirmation screen receives the
        // same mode this sheet was opened with.
        OptionsMenuItem(
            title = R.string.manage_template_delete,
            iconResId = R.drawable.ic_trash_bin,
            background = LocalColors.current.destructive.background,
            textColor = LocalColors.current.destructive.content,
            onClick = {
                actionHandler.dispatch(
                    action = NavigateAction(
                        destination = deleteConfirmationRoute(true, modeType),
                        // The confirmation replaces this sheet, so the template's screen is right below it.
                        inclusive = true,
                        popUpToRoute = "ManageGroupAndTemplateOptionsMenuScreen?modeType={modeType}"
                    )
                )
            }
        )

        // Like the other menus, this ends with a Spacer, so the space below the delete row is the
        // spacedBy gap plus this Spacer's height.
        Spacer(Modifier.height(LocalDimensions.current.spacing.medium))
    }
}
