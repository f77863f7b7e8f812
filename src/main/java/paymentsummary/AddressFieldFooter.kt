package paymentsummary

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperImages

/**
 * The gap under the address field, before the next detail.
 */
@Composable
internal fun AddressFieldFooter() {
    Spacer(modifier = Modifier.height(LocalSuperImages.current.spacing.subtitleGap))
}
