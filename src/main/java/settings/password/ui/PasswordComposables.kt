/*
 * Exposes the minimum-length hint as a ready-made lazy-item lambda, so the screen can pass it
 * straight to item(content = ...). The lambda delegates to a private object whose Content draws
 * the hint string in the theme's hint colour and bodyText3 style.
 */
package settings.password.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ge.tnet.superapp.R
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
internal object PasswordComposables {

    val minLengthHint: @Composable LazyItemScope.() -> Unit = { with(MinLengthHintText) { Content() } }

    private object MinLengthHintText {
        @Composable
        fun LazyItemScope.Content() {
            Text(
                text = stringResource(R.string.security_settings_password_min_char_length),
                color = LocalSuperColors.current.text.hint,
                style = LocalSuperTypography.current.bodyText3
            )
        }

    }
}
