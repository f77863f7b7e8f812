/*
 * Runs a help option's call to action when invoked as a click handler, branching on the action
 * type. URL values go through the external link launcher, MAILTO values open an email app chooser,
 * and TEL values open the dialer. Any other action type does nothing.
 */
package app.helpcenter.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.UriHandler
import app.navigation.compose.ExternalLinkLauncher
import ge.tnet.superapp.features.settings.api.models.helpCenter.HelpCenterAPIModel
import ge.tnet.superapp.features.settings.api.models.helpCenter.HelpCenterFieldType

class HelpCenterCtaAction(
    private val item: HelpCenterAPIModel,
    private val uriHandler: UriHandler,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        when (item.cta.action) {
            HelpCenterFieldType.URL -> {
                ExternalLinkLauncher.openLinkPreferMessenger(
                    context,
                    uriHandler,
                    item.cta.value
                )
            }

            HelpCenterFieldType.MAILTO -> {
                // The value is put after the mailto scheme as is, so it must already form a valid
                // address; ACTION_SENDTO with a mailto URI matches only email apps.
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${item.cta.value}"))
                context.startActivity(Intent.createChooser(emailIntent, "Email"))
            }

            HelpCenterFieldType.TEL -> {
                // Uri.fromParts encodes the number, and ACTION_DIAL only pre-fills the dialer, so
                // no call permission is needed.
                val dialIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", item.cta.value, null))
                context.startActivity(dialIntent)
            }

            else -> {}
        }
    }
}
