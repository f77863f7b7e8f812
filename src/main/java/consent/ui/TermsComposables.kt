/*
 * Builds the consent terms bottom sheet: a WebView showing the consent HTML above a decline button
 * and, when available, a modify button. TermsContent keeps a link interceptor registered on the
 * shared dispatcher while it stays composed. It routes system back to popping the back stack and
 * sending a consent response. It places its two children through TermsConstraintSet by their
 * ContentId. Button clicks and page events all go out through the same dispatcher.
 */
package consent.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import io.BottomSheetLayoutComponent
import app.theme.sizes.SuperTheme
import app.ui.action2.PopBackStackAction
import app.consent.action.ConsentRespondAction
import app.ui.action2.ActionHandlerLocal
import ge.tnet.superapp.features.consent.ui.ConsentActionInterceptor
/**
 * Zero content padding lets the WebView and the button row reach the sheet edges.
 */
@Composable
fun TermsBottomSheet(state: ConsentUiState) {
    BottomSheetLayoutComponent(title = state.consentContentTitle, content = {
        TermsContent(state)
    }, contentPadding = PaddingValues(0.dp))
}

@Composable
fun TermsContent(state: ConsentUiState) {
    val dispatcher = ActionHandlerLocal.current
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // A link tapped in the page opens in a custom tab while the popup is shown.
    val interceptor = remember { ConsentActionInterceptor(context) }
    // This effect is keyed on the lifecycle owner, so a new owner removes the interceptor and adds
    // it again. onDispose removes it when the content leaves composition, so it never outlives the
    // sheet.
    DisposableEffect(lifecycleOwner) {
        dispatcher.addInterceptor(interceptor)
        onDispose { dispatcher.removeInterceptor(interceptor) }
    }

    // Back first pops the back stack, then sends a response carrying the content version on
    // screen.
    BackHandler {

        dispatcher.dispatch(PopBackStackAction)

        dispatcher.dispatch(
            action = ConsentRespondAction(state.consentContentVersion)
        )

    }

    ConstraintLayout(
        constraintSet = ConstraintSet(TermsConstraintSet),
        modifier = Modifier
            .fillMaxWidth()
            .background(SuperTheme.LocalSuperColors.current.background.surface)
    ) {

        // AndroidView calls the factory only when it creates the view, so the WebView loads
        // consentContentData as it was at that moment, and later state changes do not reload it.
        AndroidView(
            factory = TermsWebViewFactory(dispatcher, state),
            modifier = Modifier.layoutId(ContentId.MAIN_CONTENT)
        )

        Box(modifier = Modifier.layoutId(ContentId.BOTTOM_CONTENT)) {
            // The modify button appears only when a modifiable URL is available.
            ActionRow(expanded = state.consentContentModifiableUrlIsAvailable)
        }

    }
}


/**
 * Draws the decline button, plus an edit icon and the modify button when expanded. Each button
 * sends its action through the dispatcher from ActionHandlerLocal.
 */
@Composable
fun ActionRow(expanded: Boolean) {
    val dispatcher = ActionHandlerLocal.current
    Row(
        modifier = Modifier.padding(horizontal = SuperTheme.LocalSuperSizes.current.spacing.horizontal),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The decline button only takes its own width when the modify button is shown beside it
        val declineModifier = if (expanded) {
            Modifier.wrapContentWidth()
        } else {
            Modifier.fillMaxWidth()
        }
        TextButton(
            onClick = DeclineAction(dispatcher),
            modifier = declineModifier,
            content = TermsButtonStyles.declineStyle
        )
        if (expanded) {
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = null,
                modifier = Modifier.size(SuperTheme.LocalSuperSizes.current.components.icon),
                tint = SuperTheme.LocalSuperColors.current.text.primary
            )
            // As the only weighted child, the modify button takes all the width left after the
            // decline button and the icon, whatever the 0.5 value.
            TextButton(
                onClick = ModifyAction(dispatcher),
                modifier = Modifier.weight(0.5f),
                content = TermsButtonStyles.modifyStyle
            )
        }
    }
}
