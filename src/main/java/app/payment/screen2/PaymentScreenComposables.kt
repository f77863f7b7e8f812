/*
 * Holds a shared composable lambda that draws the service-provider heading: the localized string
 * across the full width, in the theme's secondary text colour and buttonRegular style.
 */
package app.payment.screen2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R

object PaymentScreenComposables {

    val serviceProviderTitleLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The Text fills the Box's width, so the centring comes from textAlign, and the Box's
            // TopStart alignment only pins the Text to the top.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.payment_screen_service_provider),
                textAlign = TextAlign.Center,
                color = LocalSuperColors.current.text.secondary,
                style = LocalSuperTypography.current.buttonRegular,
            )
        }
    }

}
