package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.settings.personalinfo.UpdatePersonalInformationScreen
import ge.tnet.superapp.features.settings.presentation.personalInformation.vm.PersonalInformationScreenViewModel
import ge.tnet.superapp.features.settings.presentation.updatePersonalInformation.vm.UpdatePersonalInformationScreenViewModel
import personalinformation.PersonalDetailsScreen

/** Personal details (the settings row): one row per field from `GET me`, each opening its edit sheet. */
val personalInformationContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PersonalDetailsScreen(hiltViewModel<PersonalInformationScreenViewModel>())
}

/** The sheet that edits one field; its view model reads the field's model from "personalDetails". */
val updatePersonalInformationContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    val model = hiltViewModel<UpdatePersonalInformationScreenViewModel>()
    UpdatePersonalInformationScreen(model.screenState.collectAsState().value)
}
