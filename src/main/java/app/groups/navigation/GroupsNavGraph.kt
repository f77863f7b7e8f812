/*
 * Registers the groups and templates destinations on a NavGraphBuilder as bottom sheets, dialogs
 * and full screens. Each destination is keyed by a route string whose placeholders become
 * arguments in the back stack entry's bundle. Screens, and all sheets but the media sheet, hand
 * their content to NavComposables slots, while the dialogs read their arguments here. String
 * arguments are decoded with decodeUrlArgument and fall back to an empty string, but required
 * parcelable arguments throw NullPointerException when missing. Most dismiss callbacks pass the
 * graph builder and the current entry to popBackStackEntry.
 */
package app.groups.navigation

import app.navigation.popBackStackEntry
import androidx.navigation.navArgument
import app.navigation.decodeUrlArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.groups.delete.GroupDeleteDialog
import app.groups.dialogs.RemoveTemplateFromGroupDialog
import app.groups.manageconfirm.ManageTemplateConfirmDialog
import app.groups.nameexists.NameAlreadyExistsErrorDialog
import app.groups.optionsmenu.modeTypeNavArg
import app.groups.pending.PendingDialog
import app.groups.removeimage.RemoveImageDialog
import app.navigation.args.DefaultEmptyStringArgBuilder
import app.navigation.args.EditGroupScreenDefaultArgBuilder
import app.navigation.args.FalseFlagArgConfig
import app.navigation.args.GroupNavArgConfig
import app.navigation.args.GroupsDefaultArgBuilder
import app.navigation.args.GroupsModeArgBuilder
import app.navigation.args.ModeTypeArgBuilder
import app.navigation.args.NavArgStringArrayType
import app.navigation.args.NorreVioDetailsScreenRoute
import app.navigation.args.ObjectNavArgConfig
import app.navigation.args.TemplateOptionBArgConfig
import app.navigation.args.TemplateOptionCArgConfig
import app.navigation.args.TemplateOptionDArgConfig
import app.penalty.ui.showPenaltyMediaSheet
import app.templates.ui.TemplateWarningDialog
import app.util.DebtInputErrorDialog
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import destinations.uploadImageSelectMenuArguments
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.CarPenaltyMediaItem
import ge.tnet.superapp.features.groups.and.templates.presentation.optionsMenu.model.OptionsMenuModeType
import infodialog.showInformation
import templateslist.GroupNavArgumentConfig
import templateslist.ModeTypeNavArgumentConfig

/**
 * Registers the groups and templates screens, dialogs and bottom sheets.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.registerGroupRoutes() {

    // Five arguments reach the group edit sheet, each typed by its own builder object.
    // templatesList uses NavArgStringArrayType, so it is carried as an array rather than as one
    // string. No argument of this sheet is read in this file; content is delegated entirely to
    // groupSheetSlot.
    bottomSheet(
        "EditGroupScreen?modeType={modeType},groupName={groupName},groupId={groupId},groupImageId={groupImageId},templatesList={templatesList}",
        arguments = arrayListOf(
            navArgument("modeType", GroupsModeArgBuilder),
            navArgument("groupName", GroupsDefaultArgBuilder),
            navArgument("groupId", EditGroupScreenDefaultArgBuilder),
            navArgument("groupImageId", DefaultEmptyStringArgBuilder),
            navArgument("templatesList", NavArgStringArrayType)
        ),
        content = NavComposables.groupSheetSlot
    )

    // templateId is URL-decoded before use, and a bundle without it gives the dialog an empty
    // string. Instead of a dismiss lambda, the dialog receives a GroupsNavigationAction built from
    // the graph builder and this entry, so its navigation goes through that object.
    dialog(
        "RemoveTemplateFromGroupDialogScreen?templateId={templateId}",
        arguments = arrayListOf(
            navArgument("templateId", DefaultEmptyStringArgBuilder),
        ),
        content = { navBackStackEntry ->
            RemoveTemplateFromGroupDialog(
                navBackStackEntry.arguments?.getString("templateId")?.let { it.decodeUrlArgument() } ?: "",
                groupsNavigationAction = GroupsNavigationAction(this, navBackStackEntry)
            )
        }
    )

    // launcherPoint is a parcelable UploadImageLaunchPointType with no fallback. Opening this
    // route without it throws NullPointerException as soon as the content runs. imageId, by
    // contrast, decodes to an empty string when absent.
    dialog(
        "RemoveImageDialogScreen?launcherPoint={launcherPoint},imageId={imageId}",
        arguments = arrayListOf(
            navArgument("launcherPoint", ObjectNavArgConfig),
            navArgument("imageId", DefaultEmptyStringArgBuilder)
        ),
        content = { navBackStackEntry ->
            RemoveImageDialog(
                launcherPoint = navBackStackEntry.arguments?.getParcelable<UploadImageLaunchPointType>(
                    "launcherPoint"
                ) ?: throw NullPointerException("parcel value not found"),
                imageId = navBackStackEntry.arguments?.getString("imageId")?.let { it.decodeUrlArgument() } ?: "",
                onDismissClick = {
                    this.popBackStackEntry(navBackStackEntry)
                }
            )
        }
    )

    // No arguments list is declared, so errorMessage is read only through getString. A missing or
    // null value yields an empty message rather than a failure.
    dialog(
        "NameAlreadyExistsErrorDialogScreen?errorMessage={errorMessage}",
        content = { navBackStackEntry ->
            NameAlreadyExistsErrorDialog(
                errorMessage = navBackStackEntry.arguments?.getString("errorMessage")?.let { it.decodeUrlArgument() }
                    ?: "",
                onDismissClick = {
                    this.popBackStackEntry(navBackStackEntry)
                }
            )
        }
    )

    // The two titles are decoded independently, so one can be shown while the other is empty. For
    // example, a route that sets only templateTitle gives groupTitle an empty string.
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

    // minAmount and maxAmount are still text after decoding; the dialog receives them as strings,
    // not numbers, and an absent bound becomes an empty string.
    dialog(
        "DebtInputErrorDialogProvider?minAmount={minAmount},maxAmount={maxAmount}",
        content = { navBackStackEntry ->
            DebtInputErrorDialog(
                minAmount = navBackStackEntry.arguments?.getString("minAmount")?.let { it.decodeUrlArgument() } ?: "",
                maxAmount = navBackStackEntry.arguments?.getString("maxAmount")?.let { it.decodeUrlArgument() } ?: "",
                onDismissClick = {
                    this.popBackStackEntry(navBackStackEntry)
                }
            )
        }
    )

    // group and modeType use the configs imported from templateslist. These are separate objects
    // from GroupNavArgConfig and modeTypeNavArg, which serve the same argument names on other
    // routes below.
    bottomSheet(
        "TemplatesListScreen?group={group},modeType={modeType}",
        arguments = arrayListOf(
            navArgument("group", GroupNavArgumentConfig),
            navArgument("modeType", ModeTypeNavArgumentConfig)
        ),
        content = NavComposables.editGroupSheetSlot
    )

    // The argument list comes from uploadImageSelectMenuArguments(). The two placeholders in this
    // route must match the names that function declares for its types and defaults to apply.
    bottomSheet(
        "UploadImageSelectMenuScreen?isProfileImageAvailable={isProfileImageAvailable},selectMenuType={selectMenuType}",
        arguments = uploadImageSelectMenuArguments(),
        content = NavComposables.uploadImageSheetSlot
    )

    // openFromSearch shares FalseFlagArgConfig with isDelete in the confirm dialog, so any change
    // to that object affects both routes.
    composable(
        "GroupDetailsScreen?group={group},openFromSearch={openFromSearch}",
        arguments = arrayListOf(
            navArgument("group", GroupNavArgConfig),
            navArgument("openFromSearch", FalseFlagArgConfig)
        ),
        content = NavComposables.detailsScreenSlot
    )

    // groupId is passed on as a decoded string and is never parsed here. An absent id reaches
    // GroupDeleteDialog as an empty string.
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

    // ManageTemplateScreen and ManageNorreVioScreen both take a mode argument, but each
    // declares it with its own definition.
    composable(
        "ManageTemplateScreen?mode={mode},id={id},title={title},groupId={groupId}",
        arguments = arrayListOf(
            navArgument("mode", TemplateOptionBArgConfig),
            navArgument("id", TemplateOptionCArgConfig),
            navArgument("title", TemplateOptionDArgConfig),
            navArgument("groupId", DefaultEmptyStringArgBuilder)
        ),
        content = NavComposables.manageTemplateSlot
    )

    // modeTypeNavArg also configures modeType in the confirm dialog below, which reads it back
    // with getParcelable as an OptionsMenuModeType.
    bottomSheet(
        "ManageGroupAndTemplateOptionsMenuScreen?modeType={modeType}",
        arguments = arrayListOf(
            navArgument("modeType", modeTypeNavArg)
        ),
        content = NavComposables.optionsMenuSlot
    )

    // isDelete is read with getBoolean, so it is false when the bundle is null or lacks the key.
    // modeType must be present as a parcelable, or the content throws NullPointerException.
    dialog(
        "ManageTemplateConfirmDialogScreen?isDelete={isDelete},modeType={modeType}",
        arguments = arrayListOf(
            navArgument("isDelete", FalseFlagArgConfig),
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

    // Inside a bottomSheet content lambda the receiver is the sheet's ColumnScope, so the dismiss
    // callback names the builder as this@registerGroupRoutes instead of plain this. The media list
    // is typed by carPenaltyMediaNavType and read with getParcelableArrayList. It is required: an
    // absent list throws NullPointerException before the sheet is shown.
    bottomSheet(
        "CarPenaltyMediaDialogScreen?carPenaltyMediaItem={carPenaltyMediaItem}",
        arguments = arrayListOf(
            navArgument("carPenaltyMediaItem") { type = carPenaltyMediaNavType }
        ),
        content = { navBackStackEntry ->
            showPenaltyMediaSheet(
                mediaItems = navBackStackEntry.arguments?.getParcelableArrayList<CarPenaltyMediaItem>(
                    "carPenaltyMediaItem"
                ) ?: throw NullPointerException("parcel value not found"),
                dismissRequest = {
                    (this@registerGroupRoutes).popBackStackEntry(navBackStackEntry)
                }
            )
        },
    )

    // The route has no placeholders, so this screen carries no arguments into
    // composableScreenSlot.
    composable(
        "MelsaRixScreen",
        content = NavComposables.composableScreenSlot
    )

    // modeType takes its type from NorreVioDetailsScreenRoute.modeTypeNavType inline, rather than
    // from a shared config. The name and id both use the empty-string default builder.
    composable(
        "NorreVioDetailsScreen?norreVioName={norreVioName},norreVioId={norreVioId},modeType={modeType}",
        arguments = arrayListOf(
            navArgument("norreVioName", DefaultEmptyStringArgBuilder),
            navArgument("norreVioId", DefaultEmptyStringArgBuilder),
            navArgument("modeType") { type = NorreVioDetailsScreenRoute.modeTypeNavType }
        ),
        content = NavComposables.fallbackScreenSlot
    )

    // information is decoded, with an empty string when absent, and shown through showInformation.
    // Its dismiss pops this entry.
    dialog(
        "AdditionalDataInformationScreen?information={information}",
        arguments = arrayListOf(
            navArgument("information", DefaultEmptyStringArgBuilder)
        ),
        content = { navBackStackEntry ->
            showInformation(
                information = navBackStackEntry.arguments?.getString("information")?.let { it.decodeUrlArgument() } ?: "",
                onDismissRequest = {
                    this.popBackStackEntry(navBackStackEntry)
                }
            )
        }
    )

    // Content is delegated to manageCarScreenSlot. norreVioId uses the empty-string default
    // builder, so the arguments of this route are not read in this file.
    composable(
        "ManageNorreVioScreen?mode={mode},norreVioId={norreVioId}",
        arguments = arrayListOf(
            navArgument("mode", ModeTypeArgBuilder),
            navArgument("norreVioId", DefaultEmptyStringArgBuilder)
        ),
        content = NavComposables.manageCarScreenSlot
    )

    // The route takes no arguments. The dialog gets a TemplatesNavigationAction whose
    // appNavController parameter receives the graph builder, together with this entry, so
    // dismissal and further navigation are handled inside that object.
    dialog(
        route = "PendingDialogScreen",
        content = { navBackStackEntry ->
            PendingDialog(
                templatesNavigationAction = TemplatesNavigationAction(
                    appNavController = this,
                    navBackStackEntry = navBackStackEntry
                )
            )
        }
    )
}
