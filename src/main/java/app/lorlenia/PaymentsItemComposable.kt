/*
 * Draws one full-width, centred line showing the service-provider string resource, in the theme's
 * primary text colour and bodyText1 style. As an object with an operator invoke, it is called like
 * a composable function, as TemplateComposables does.
 */
package app.lorlenia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.sizes.SuperTheme
import ge.tnet.superapp.R

internal object PaymentsItemComposable {
    @Composable
    operator fun invoke() {
        // The Box and the Text both fill the width, so the centring is relative to the whole row.
        Box(modifier = Modifier.fillMaxWidth()) {
            // Text, typography and colour are all read through the composition, so they follow the
            // current resources and theme.
            Text(
                text = stringResource(R.string.payment_screen_service_provider),
                modifier = Modifier.fillMaxWidth(),
                color = SuperTheme.LocalSuperColors.current.text.primary,
                textAlign = TextAlign.Center,
                style = SuperTheme.LocalSuperTypography.current.bodyText1,
            )
        }
    }
}
