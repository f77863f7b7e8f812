/*
 * Builds a screen that loads a submitted URL in DebuggerWebView, lets the user set a custom event
 * name, and opens an event log sheet. FenviRiaScreen collects state from the view model and hands
 * it to FenviRiaContent, which keeps the URL and event-name drafts in remembered local state. The
 * two field rows edit those drafts and send them upward through the ActionDispatcher only when
 * their button is pressed. The web view and the log sheet are read back from FenviRiaScreenState,
 * so they change only once that state reflects the dispatched events.
 */
package app.fenviria.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.hilt.navigation.compose.hiltViewModel
import app.events.AppEvent
import app.ui.action2.ActionDispatcher
import app.personalid.TextFieldComponent
import app.theme.sizes.SuperTheme
import app.ui.action2.LocalActionDispatcher
import app.ui.sheet.ModalBottomSheet
import app.fenviria.ui.FenviRiaButtons
import app.fenviria.ui.webview.DebuggerWebView
import ge.tnet.superapp.features.settings.presentation.fenviRia.vm.FenviRiaScreenViewModel
import fenviria.FenviRiaScreenState

/**
 * Entry point. It collects the view model's state and passes only that state down, so
 * FenviRiaContent renders without a view model.
 */
@Composable
internal fun FenviRiaScreen(
    model: FenviRiaScreenViewModel = hiltViewModel(),
) {
    // collectAsState subscribes to screenState, and each new value recomposes this function, which
    // passes it down unchanged.
    val state by model.screenState.collectAsState()


    FenviRiaContent(state)
}

@Composable
internal fun FenviRiaContent(
    screenState: FenviRiaScreenState
) {
    // The dispatcher, keyboard controller and focus manager are read once here and passed to both
    // field rows, so both rows act on the same instances.
    val dispatcher = LocalActionDispatcher.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // The drafts live here rather than in screenState, so typing dispatches nothing. Both start
    // empty, so pressing Open before typing dispatches UrlSubmitted with an empty string.
    val url = remember { mutableStateOf("") }
    val eventName = remember { mutableStateOf("") }

    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        UrlField(screenState, url, keyboardController, dispatcher, focusManager)
        Spacer(Modifier.height(SuperTheme.LocalSuperDimensions.current.spacing.section).fillMaxWidth())
        EventNameField(screenState, eventName, keyboardController, dispatcher, focusManager)
        Spacer(Modifier.height(SuperTheme.LocalSuperDimensions.current.spacing.section).fillMaxWidth())

        // This button only requests the log history. The sheet below appears when
        // screenState.showHistory becomes true, not directly from this click.
        TextButton(
            modifier = Modifier.height(SuperTheme.LocalSuperDimensions.current.components.buttonHeight),
            colors = ButtonDefaults.textButtonColors(
                contentColor = SuperTheme.LocalSuperColors.current.brand.primary
            ),
            onClick = {
                dispatcher.dispatch(AppEvent.ShowLogsHistory(true))
            },
            content = FenviRiaButtons.eventsLogLambda
        )

        // The page is only shown once a URL has been submitted
        val currentUrl = screenState.url
        // Copying screenState.url into a local val lets the null check smart-cast it to a non-null
        // String.
        if (currentUrl != null) {
            // The event name comes from the submitted customEventName in state, not from the local
            // eventName draft.
            DebuggerWebView(
                url = currentUrl,
                eventName = screenState.customEventName
            )
        }

        // The sheet is composed only while showHistory is true. Dismissing it dispatches
        // ShowLogsHistory(false) and leaves its removal to the resulting state change.
        if (screenState.showHistory) {
            ModalBottomSheet(
                modifier = Modifier,
                data = screenState.eventMessages,
                onDismiss = {
                    dispatcher.dispatch(AppEvent.ShowLogsHistory(false))
                }
            )
        }
    }
}

/**
 * Shows a URL text field next to an Open button. Edits change only the url draft, which is sent as
 * UrlSubmitted only when Open is pressed. The keyboard's Done action just hides the keyboard and
 * does not submit.
 */
@Composable
internal fun UrlField(
    screenState: FenviRiaScreenState,
    url: MutableState<String>,
    keyboardController: SoftwareKeyboardController?,
    dispatcher: ActionDispatcher,
    focusManager: FocusManager
) {
    Row(Modifier.fillMaxWidth()) {

        // The field shows the draft text held in url.
        val urlValue = url.value
        // fillMaxWidth(0.8f) gives the field 80% of the row. On a 400dp row the field is 320dp,
        // and the Open button fits into the remaining 80dp.
        TextFieldComponent(
            value = urlValue,
            onValueChange = {
                url.value = it
            },
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(SuperTheme.LocalSuperDimensions.current.components.textFieldHeight),
            label = "URL",
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            colors = TextFieldDefaults.textFieldColors(
                textColor = SuperTheme.LocalSuperColors.current.text.primary,
                disabledTextColor = SuperTheme.LocalSuperColors.current.text.disabled,
                backgroundColor = SuperTheme.LocalSuperColors.current.background.primary,
                cursorColor = SuperTheme.LocalSuperColors.current.brand.primary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )

        // url.value is read at click time, so the latest draft is sent. Hiding the keyboard and
        // clearing focus afterwards ends input. The safe call skips hiding when no keyboard
        // controller is available.
        TextButton(
            modifier = Modifier.height(SuperTheme.LocalSuperDimensions.current.components.buttonHeight),
            colors = ButtonDefaults.textButtonColors(
                contentColor = SuperTheme.LocalSuperColors.current.brand.primary
            ),
            onClick = {
                dispatcher.dispatch(AppEvent.UrlSubmitted(url.value))
                keyboardController?.hide()
                focusManager.clearFocus()
            },
            content = FenviRiaButtons.openLambda
        )
    }
}

/**
 * Same layout as UrlField, but it submits eventName as CustomEventNameSubmit. The shown value
 * comes from the eventName draft.
 */
@Composable
internal fun EventNameField(
    screenState: FenviRiaScreenState,
    eventName: MutableState<String>,
    keyboardController: SoftwareKeyboardController?,
    dispatcher: ActionDispatcher,
    focusManager: FocusManager
) {
    Row(Modifier.fillMaxWidth()) {

        // The draft is read inline here. As in UrlField, Done only hides the keyboard and
        // dispatches nothing.
        TextFieldComponent(
            value = eventName.value,
            onValueChange = {
                eventName.value = it
            },
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(SuperTheme.LocalSuperDimensions.current.components.textFieldHeight),
            label = "Event Name",
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            colors = TextFieldDefaults.textFieldColors(
                textColor = SuperTheme.LocalSuperColors.current.text.primary,
                disabledTextColor = SuperTheme.LocalSuperColors.current.text.disabled,
                backgroundColor = SuperTheme.LocalSuperColors.current.background.primary,
                cursorColor = SuperTheme.LocalSuperColors.current.brand.primary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )

        // Sends the draft as typed, including an empty string if nothing was entered, then closes
        // input the same way Open does.
        TextButton(
            modifier = Modifier.height(SuperTheme.LocalSuperDimensions.current.components.buttonHeight),
            colors = ButtonDefaults.textButtonColors(
                contentColor = SuperTheme.LocalSuperColors.current.brand.primary
            ),
            onClick = {
                dispatcher.dispatch(AppEvent.CustomEventNameSubmit(eventName.value))
                keyboardController?.hide()
                focusManager.clearFocus()
            },
            content = FenviRiaButtons.submitLambda
        )
    }
}
