/*
 * Keeps composable UI pieces as lambda values, so they can be passed straight into slot
 * parameters, as CardsLazyColumnContent passes noCardIllustration as the LabeledActionButton
 * content. Theme colours and typography come from composition locals when each lambda runs, not
 * when it is stored.
 */
package cards.management.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R

object CardsManagementComposables {

    /**
     * A fixed 34dp drawable with a null content description.
     */
    val noCardIllustration: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.ic_no_card),
            null,
            Modifier.size(34.dp)
        )
    }

    /**
     * The Text fills the full width and centres its own text, so the Box's TopStart alignment does
     * not move the visible label.
     */
    val serviceProviderHeader: @Composable () -> Unit = {
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                stringResource(R.string.payment_screen_service_provider),
                Modifier.fillMaxWidth(),
                color = LocalSuperColors.current.text.primary,
                style = LocalSuperTypography.current.buttonRegular,
                textAlign = TextAlign.Center,
            )
        }
    }

}
