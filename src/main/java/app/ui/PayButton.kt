/*
 * Embeds the Google Pay wallet button in Compose. Its height comes from the theme's button height
 * converted to pixels, its corner radius is half that height, and its button theme follows dark
 * mode. These values feed a single ButtonOptions passed to initialize when the view is created.
 */
package app.ui

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton as WalletPayButton
import app.theme.sizes.SuperTheme

@Composable
fun PayButton(modifier: Modifier, onClick: () -> Unit) {
    val localDensity = LocalDensity.current
    val isDarkTheme = SuperTheme.LocalIsDark.current
    val buttonHeight = SuperTheme.LocalSuperImages.current.components.buttonHeight

    // Recomputed only when the dark-mode flag changes.
    val theme = remember(isDarkTheme) { if (isDarkTheme) 2 else 1 }
    // Converts dp to whole pixels at the current density; for example, 48dp at density 2.0 gives
    // 96 px.
    val intC = remember(buttonHeight) { with(localDensity) { buttonHeight.toPx() }.toInt() }
    // Half the height, so 96 px gives a radius of 48 and fully rounded ends.
    val radius = remember(intC) { intC / 2 }

    // Has no keys, so the options are built once from the values at first composition.
    val options = remember {
        ButtonOptions.newBuilder()
            .setButtonTheme(theme)
            .setButtonType(6)
            .setCornerRadius(radius)
            .setAllowedPaymentMethods("[]")
            .build()
    }
    AndroidView(
        factory = { context ->
            WalletPayButton(context).apply {
                // A width of -1 is MATCH_PARENT, and the height is the pixel value computed above.
                layoutParams = ViewGroup.LayoutParams(-1, intC)
                initialize(options)
                setOnClickListener {
                    onClick()
                }
            }
        },
        modifier = modifier,
    )
}
