package routes

import app.navigation.encodeUrlArgument
import ge.tnet.superapp.features.groups.and.templates.presentation.optionsMenu.model.OptionsMenuModeType
import gson.bundle.GsonBundle

/** The confirm dialog of a template's options (GroupsNavGraph's ManageTemplateConfirmDialogScreen route). */
fun deleteConfirmationRoute(isDelete: Boolean, modeType: OptionsMenuModeType): String =
    "ManageTemplateConfirmDialogScreen?isDelete=$isDelete,modeType=${GsonBundle.gson.toJson(modeType).encodeUrlArgument()}"
