package app.groups.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.compose.composable
import app.groupdetails.ui.GroupDetailsScreenComponent
import groups.templates.ui.MelsaRixScreen
import app.navigation.args.DefaultEmptyStringArgBuilder
import androidx.navigation.compose.dialog
import app.groups.delete.GroupDeleteDialog
import app.groups.dialogs.RemoveTemplateFromGroupDialog
import app.groups.manageconfirm.ManageTemplateConfirmDialog
import androidx.navigation.NavType
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.lorlenia.ManageTemplateScreen
import app.navigation.args.ManageTemplateScreenArgs
import app.navigation.args.TemplateOptionBArgConfig
import app.navigation.args.TemplateOptionCArgConfig
import app.navigation.args.TemplateOptionDArgConfig
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.vm.ManageTemplateScreenViewModel
import app.templates.ui.TemplateWarningDialog
import app.navigation.decodeUrlArgument
import app.navigation.popBackStackEntry
import app.groups.optionsmenu.modeTypeNavArg
import ge.tnet.superapp.features.groups.and.templates.presentation.optionsMenu.model.OptionsMenuModeType
import optionsmenu.renderBottomSheetTitle
import app.navigation.args.FalseFlagArgConfig
import app.navigation.args.GroupNavArgConfig
import app.navigation.args.EditGroupScreenDefaultArgBuilder
import app.navigation.args.GroupsDefaultArgBuilder
import app.navigation.args.GroupsModeArgBuilder
import app.navigation.args.NavArgStringArrayType
import app.navigation.compose.BottomSheetScreenContainer
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import e10.EditGroupScreenState
import editgroup.EditGroupScreenComponent
import app.templates.state.TemplatesListScreenState
import mappers.createTemplatesListState
import templatelist.TemplatesListScreenComponent
import templateslist.GroupNavArgumentConfig
import templateslist.ModeTypeNavArgumentConfig

// The groups and templates routes whose screens are in the build, registered from the root graph while
// the whole graph (registerGroupRoutes in GroupsNavGraph.kt, called from wallet/WalletNavGraph.kt) stays
// out. Each route and content is the one GroupsNavGraph.kt and NavComposables.kt declare.

/** NavComposables.groupSheetSlot: the create and edit group sheet, drawn from its view model's state. */
val editGroupSheetContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
    entry.BottomSheetScreenContainer(
        GroupsArgsProvider(entry),
        GroupsArgsMapper,
        EditGroupViewModelProvider,
        { EditGroupStateSelector(it) as kotlinx.coroutines.flow.StateFlow<EditGroupScreenState> },
        { state: EditGroupScreenState -> EditGroupScreenComponent(state) },
    )
}

/** NavComposables.editGroupSheetSlot: the templates to add to a group, in a sheet drawn from its view model's state. */
val templatesListSheetContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
    entry.BottomSheetScreenContainer(
        TemplatesListArgsProvider(entry),
        ::createTemplatesListState,
        { TemplatesListViewModelProvider() },
        { TemplatesListStateSelector(it) as kotlinx.coroutines.flow.StateFlow<TemplatesListScreenState> },
        { state: TemplatesListScreenState -> TemplatesListScreenComponent(state) },
    )
}

/** NavComposables.detailsScreenSlot: a group's templates with their debts, and paying them. */
val groupDetailsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GroupDetailsScreenComponent()
}

/** NavComposables.optionsMenuSlot: the options sheet of a group, the groups list or a template, with its title. */
val optionsMenuContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
    val modeType = entry.arguments?.getParcelable<OptionsMenuModeType>("modeType")
        ?: throw NullPointerException("parcel value not found")
    renderBottomSheetTitle(modeType)
}

/**
 * NavComposables.manageTemplateSlot: view, create, edit or pay a template. A missing "mode" argument
 * throws; id, title and groupId are decoded and default to an empty string.
 */
val manageTemplateContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val viewModel = hiltViewModel<ManageTemplateScreenViewModel>()
    val state = viewModel.state.collectAsStateWithLifecycle()
    val modeType = entry.arguments?.getParcelable<ManageTemplateModeType>("mode")
        ?: throw NullPointerException("parcel value not found")
    val id = entry.arguments?.getString("id")?.let { it.decodeUrlArgument() } ?: ""
    val title = entry.arguments?.getString("title")?.let { it.decodeUrlArgument() } ?: ""
    val groupId = entry.arguments?.getString("groupId")?.let { it.decodeUrlArgument() } ?: ""
    val args = ManageTemplateScreenArgs(modeType, id, title, groupId)
    LaunchedEffect(modeType.isEditMode) {
        // Keyed only on modeType.isEditMode: initMode runs on entering the destination.
        viewModel.initMode(args)
    }
    ManageTemplateScreen(state.value)
}

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.registerGroupRoutesInBuild() {
    bottomSheet(
        "EditGroupScreen?modeType={modeType},groupName={groupName},groupId={groupId},groupImageId={groupImageId},templatesList={templatesList}",
        arguments = arrayListOf(
            navArgument("modeType", GroupsModeArgBuilder),
            navArgument("groupName", GroupsDefaultArgBuilder),
            navArgument("groupId", EditGroupScreenDefaultArgBuilder),
            navArgument("groupImageId", DefaultEmptyStringArgBuilder),
            navArgument("templatesList", NavArgStringArrayType)
        ),
        content = editGroupSheetContent
    )

    bottomSheet(
        "TemplatesListScreen?group={group},modeType={modeType}",
        arguments = arrayListOf(
            navArgument("group", GroupNavArgumentConfig),
            navArgument("modeType", ModeTypeNavArgumentConfig)
        ),
        content = templatesListSheetContent
    )

    // As GroupsNavGraph.kt declares it: both titles fall back to empty strings.
    dialog(
        "TemplateIsAnotherGroupWarningDialogScreen?templateTitle={templateTitle},groupTitle={groupTitle}",
        content = { navBackStackEntry ->
            TemplateWarningDialog(
                templateTitle = navBackStackEntry.arguments?.getString("templateTitle")?.let { it.decodeUrlArgument() }
                    ?: "",
                groupTitle = navBackStackEntry.arguments?.getString("groupTitle")?.let { it.decodeUrlArgument() }
                    ?: "",
                onDismissRequest = {
                    this.popBackStackEntry(navBackStackEntry)
                }
            )
        }
    )

    // As GroupsNavGraph.kt declares it (its argument builder removetemplateargs.SignedOffsetCalculator exists
    // nowhere; the empty-string builder gives the empty fallback the content reads). Dismissal pops the
    // dialog's entry as GroupsNavigationAction does, through the graph builder as the dialogs beside it.
    dialog(
        "RemoveTemplateFromGroupDialogScreen?templateId={templateId}",
        arguments = arrayListOf(
            navArgument("templateId", DefaultEmptyStringArgBuilder),
        ),
        content = { navBackStackEntry ->
            RemoveTemplateFromGroupDialog(
                navBackStackEntry.arguments?.getString("templateId")?.let { it.decodeUrlArgument() } ?: "",
                groupsNavigationAction = { this.popBackStackEntry(navBackStackEntry) }
            )
        }
    )

    // As GroupsNavGraph.kt declares it (its argument builders are scrambled navargs.* that exist
    // nowhere; these are the route's ManageTemplateDefaults builders).
    composable(
        "ManageTemplateScreen?mode={mode},id={id},title={title},groupId={groupId}",
        arguments = arrayListOf(
            navArgument("mode", TemplateOptionBArgConfig),
            navArgument("id", TemplateOptionCArgConfig),
            navArgument("title", TemplateOptionDArgConfig),
            navArgument("groupId", DefaultEmptyStringArgBuilder)
        ),
        content = manageTemplateContent
    )

    // As GroupsNavGraph.kt declares it: a missing isDelete reads as false; modeType is required.
    dialog(
        "ManageTemplateConfirmDialogScreen?isDelete={isDelete},modeType={modeType}",
        arguments = arrayListOf(
            navArgument("isDelete") { type = NavType.BoolType; defaultValue = false },
            navArgument("modeType", modeTypeNavArg)
        ),
        content = { navBackStackEntry ->
            ManageTemplateConfirmDialog(
                isDelete = navBackStackEntry.arguments?.getBoolean("isDelete") ?: false,
                modeType = navBackStackEntry.arguments?.getParcelable<OptionsMenuModeType>(
                    "modeType"
                ) ?: throw NullPointerException("parcel value not found"),
                onDismissClick = {
                    this.popBackStackEntry(navBackStackEntry)
                }
            )
        }
    )

    // As GroupsNavGraph.kt declares it (no arguments); its content, NavComposables' MelsaRixScreenComponent, is the
    // screen groups/templates/ui/MelsaRixScreenKt.kt.
    composable(
        "MelsaRixScreen",
        content = { MelsaRixScreen() }
    )

    composable(
        "GroupDetailsScreen?group={group},openFromSearch={openFromSearch}",
        arguments = arrayListOf(
            navArgument("group", GroupNavArgConfig),
            navArgument("openFromSearch", FalseFlagArgConfig)
        ),
        content = groupDetailsContent
    )

    bottomSheet(
        "ManageGroupAndTemplateOptionsMenuScreen?modeType={modeType}",
        arguments = arrayListOf(
            navArgument("modeType", modeTypeNavArg)
        ),
        content = optionsMenuContent
    )

    // As GroupsNavGraph.kt declares it: groupId is read as a string with an empty fallback.
    dialog(
        "DeleteGroupDialogScreen?groupId={groupId}",
        content = { navBackStackEntry ->
            GroupDeleteDialog(
                groupId = navBackStackEntry.arguments?.getString("groupId")?.let { it.decodeUrlArgument() } ?: "",
                onDismissRequest = {
                    this.popBackStackEntry(navBackStackEntry)
                }
            )
        }
    )
}
