/*
 * Shows a loading card with a looping Lottie animation above a centred loading text, inside a
 * rounded, padded box. The animation resource is picked from AppTheme.isDark: the white-car file
 * on a dark theme and the black-car file otherwise. That resource is then loaded through
 * rememberLottieComposition and drawn at 100dp.
 */
package app.vin.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ge.tnet.superapp.R
import theme.AppTheme

@Composable
fun VinLoadingScreen(modifier: Modifier = Modifier) {
    val isDark = AppTheme.isDark
    // Keying remember on isDark picks the resource again when the theme switches, which gives
    // rememberLottieComposition a new spec to load.
    val animationRes = remember(isDark) {
        if (isDark) {
            R.raw.vin_code_loading_white_car
        } else {
            R.raw.vin_code_loading_black_car
        }
    }

    // composition stays null while the raw resource loads, so the 100dp animation area stays empty
    // until it arrives.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))

    // Clip precedes background so the colour follows the rounded corners, and padding after
    // background puts the space inside the coloured card.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(AppTheme.spacing.large))
            .background(AppTheme.colors.background.primary)
            .padding(AppTheme.spacing.medium),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(vertical = AppTheme.spacing.extraSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(100.dp),
                iterations = LottieConstants.IterateForever,
            )
            Text(
                text = stringResource(R.string.vin_code_check_loading_text),
                modifier = Modifier.padding(
                    start = AppTheme.spacing.large,
                    top = AppTheme.spacing.medium,
                    end = AppTheme.spacing.large,
                ),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyText1,
            )
        }
    }
}
