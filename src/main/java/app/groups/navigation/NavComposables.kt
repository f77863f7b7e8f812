/*
 * Holds the composable lambdas used as groups navigation destinations. Bottom-sheet slots take a
 * ColumnScope receiver and full-screen slots take an AnimatedContentScope receiver. The two
 * container-based sheet slots hand BottomSheetScreenContainer an args provider, an args-to-state
 * mapper, a view-model provider, a state selector and a content slot. The remaining slots either
 * read their arguments straight from the entry or ignore it.
 */
package app.groups.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.ManageNorreVioScreenComponent
import ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.vm.ManageTemplateScreenViewModel
import ge.tnet.superapp.features.groups.and.templates.presentation.optionsMenu.model.OptionsMenuModeType
import kotlinx.coroutines.flow.StateFlow
import e10.EditGroupScreenState
import editgroup.EditGroupScreenComponent
import app.groupdetails.ui.GroupDetailsScreenComponent
import app.ui.cardetails.NorreVioDetailsScreenComponent
import optionsmenu.renderBottomSheetTitle
import groups.templates.ui.MelsaRixScreen
import app.navigation.args.ManageTemplateScreenArgs
import app.navigation.args.readUploadImageSelectMenuScreenArgs
import app.navigation.compose.BottomSheetScreenContainer
import app.navigation.decodeUrlArgument
import templatelist.TemplatesListScreenComponent
import app.templates.state.TemplatesListScreenState
import app.lorlenia.ManageTemplateScreen
import app.uploadimage.UploadMenuSheet

/**
 * Composable destinations for Groups navigation.
 */
internal object NavComposables {

    /**
     * The container gets GroupsArgsProvider bound to this entry, so arguments are read from this
     * destination's bundle. The selector's result is cast to a StateFlow of EditGroupScreenState,
     * and the state is rendered through itemDetailsSlot.
     */
    val groupSheetSlot: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
        entry.BottomSheetScreenContainer(
                GroupsArgsProvider(entry),
                GroupsArgsMapper,
                EditGroupViewModelProvider,
                { EditGroupStateSelector(it) as StateFlow<EditGroupScreenState> },
                itemDetailsSlot
        )
    }

    /**
     * Content slot for the edit-group sheet; it renders only the state it is given.
     */
    val itemDetailsSlot: @Composable (EditGroupScreenState) -> Unit = { state ->
        EditGroupScreenComponent(state)
    }

    val sheetItemSlot: @Composable (TemplatesListScreenState) -> Unit = { state ->
        TemplatesListScreenComponent(state)
    }

    /**
     * Wires the templates-list provider, view-model provider and selector into the container. The
     * EditGroupArgsMapper result is cast to TemplatesListScreenState, and sheetItemSlot renders
     * the state.
     */
    val editGroupSheetSlot: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
        entry.BottomSheetScreenContainer(
                TemplatesListArgsProvider(entry),
                { EditGroupArgsMapper(it) as TemplatesListScreenState },
                { TemplatesListViewModelProvider() },
                { TemplatesListStateSelector(it) as StateFlow<TemplatesListScreenState> },
                sheetItemSlot
        )
    }

    // --- Upload Image Sheet
    val uploadImageSheetSlot: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
        val args = readUploadImageSelectMenuScreenArgs(entry)
        UploadMenuSheet(args.isProfileImageAvailable, args.selectMenuType)
    }

    /**
     * Ignores the entry; the details screen is composed without arguments.
     */
    val detailsScreenSlot: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        GroupDetailsScreenComponent()
    }

    /**
     * The view model comes from Hilt, and its state is collected with lifecycle awareness. A
     * missing "mode" parcelable throws NullPointerException. id, title and groupId are URL-decoded
     * and default to empty strings.
     */
    val manageTemplateSlot: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val viewModel = hiltViewModel<ManageTemplateScreenViewModel>()
        val state = viewModel.state.collectAsStateWithLifecycle()
        val modeType = entry.arguments?.getParcelable<ManageTemplateModeType>("mode")
            ?: throw NullPointerException("parcel value not found")
        val id = entry.arguments?.getString("id")?.let { it.decodeUrlArgument() } ?: ""
        val title = entry.arguments?.getString("title")?.let { it.decodeUrlArgument() } ?: ""
        val groupId = entry.arguments?.getString("groupId")?.let { it.decodeUrlArgument() } ?: ""
        val args = ManageTemplateScreenArgs(modeType, id, title, groupId)
        LaunchedEffect(modeType.isEditMode) {
            // The effect is keyed on modeType.isEditMode, so initMode runs on first composition
            // and again only when that flag changes. Arguments rebuilt on other recompositions are
            // not sent again.
            viewModel.initMode(args)
        }
        ManageTemplateScreen(state.value)
    }

    /**
     * A missing modeType throws NullPointerException; only the sheet title derived from the mode
     * is rendered.
     */
    val optionsMenuSlot: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
        val modeType = entry.arguments?.getParcelable<OptionsMenuModeType>("modeType")
            ?: throw NullPointerException("parcel value not found")
        renderBottomSheetTitle(modeType)
    }

    /**
     * Ignores the entry and shows MelsaRixScreen.
     */
    val composableScreenSlot: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MelsaRixScreen()
    }

    /**
     * Ignores the entry and shows NorreVioDetailsScreenComponent.
     */
    val fallbackScreenSlot: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        NorreVioDetailsScreenComponent()
    }

    /**
     * Ignores the entry and shows ManageNorreVioScreenComponent.
     */
    val manageCarScreenSlot: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ManageNorreVioScreenComponent()
    }
}
