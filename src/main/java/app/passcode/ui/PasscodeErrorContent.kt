/*
 * Draws an inline error banner for the passcode screen. As an extension on
 * AnimatedVisibilityScope, it can be called only where that receiver is available. The banner is
 * one vertically centered row holding a gap, an error icon, a second gap, and a message chosen by
 * PasscodeType.
 */
package app.passcode.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.misc.PasscodeType
import app.theme.colors.ErrorBorder
import app.theme.sizes.LocalSuperTypography
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import androidx.compose.material.Text

@Composable
internal fun AnimatedVisibilityScope.PasscodeErrorContent(type: PasscodeType) {
    // Order matters: padding comes first, so the 40 dp side inset lies outside the 57 dp tall
    // pill. Clip and border share the 74 dp corner shape so their edges line up.
    Row(
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .height(57.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(74.dp))
            .border(1.dp, ErrorBorder, RoundedCornerShape(74.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(LocalSuperSizes.current.spacing.regular))
        // With a null content description, accessibility services skip the icon, and the text
        // beside it carries the message.
        Image(
            painter = painterResource(R.drawable.ic_error_inline),
            contentDescription = null
        )
        Spacer(Modifier.width(LocalSuperSizes.current.spacing.regular))

        Text(
            text = when (type) {
                // Only AUTH shows the invalid-passcode text; every other type gets the
                // passcodes-do-not-match message.
                PasscodeType.AUTH -> stringResource(R.string.passcode_screen_invalid_passcode)
                else -> stringResource(R.string.passcode_screen_error_passcodes_do_not_match)
            },
            color = LocalSuperColors.current.error.main,
            style = LocalSuperTypography.current.caption
        )
    }
}
