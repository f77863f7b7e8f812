/*
 * Shows an info alert dialog whose body is the args text with its HTML tags removed and its links
 * made clickable. The raw text is used twice: it is stripped of tags for display, and it is passed
 * to LinkUtils.extractLinks to find the links, which AppComponent.annotatedText then marks on the
 * plain text. Clicks on the body go to LinkClickAction, which looks up annotations on that same
 * AnnotatedString by character position. The single primary button runs StubAction, and dismissal
 * is reported through onDismissRequest.
 */
package ui.info

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import ui.datepicker.AlertDialogComponent
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.AppComponent
import ge.tnet.superapp.R
import text.links.LinkUtils
import ui.info.args.InfoArgs

@Composable
fun show(args: InfoArgs, onDismissRequest: () -> Unit) {
    // The Context is read here, in composable scope, because LinkClickAction runs outside
    // composition and needs a Context to open links.
    val appContext = LocalContext.current
    AlertDialogComponent(
        title = args.title,
        titleContent = {
            // Removes HTML tags from the text before the links are annotated
            val plainText = buildAnnotatedString {
                // Splitting on the non-greedy tag pattern keeps only the text between tags. For
                // example, "a <b>bold</b> word" splits into "a ", "bold" and " word", which join
                // to "a bold word".
                Regex("<.*?>").split(args.text).forEach { append(it) }
            }.text
            val linkText = AppComponent.annotatedText(
                text = plainText,
                links = LinkUtils.extractLinks(args.text) ?: emptyList(),
                color = LocalSuperColors.current.text.link,
                contentColor = LocalSuperColors.current.content.primary
            )
            ClickableText(
                text = linkText,
                modifier = Modifier.background(LocalSuperColors.current.background.primary).fillMaxWidth().padding(
                    horizontal = LocalSuperSizes.current.spacing.medium,
                    vertical = LocalSuperSizes.current.spacing.medium
                ).verticalScroll(rememberScrollState()),
                style = LocalSuperTypography.current.body,
                onClick = LinkClickAction(args, linkText, appContext)
            )
        },
        icon = R.drawable.ic_info,
        onDismiss = onDismissRequest,
        primaryAction = CommandAction(
            label = stringResource(R.string.button_understood),
            enabled = true,
            action = StubAction
        )
    )
}
