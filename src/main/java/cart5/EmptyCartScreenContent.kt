/*
 * Draws the empty-cart screen: a looping animation, a title and a description stacked at the top,
 * and one large button pinned to the bottom. The button's enabled flag and label come from the
 * passed CommandAction. A tap hands that command's action to the handler read from
 * LocalActionHandler. The screen keeps no state of its own beyond the remembered animation.
 */
package cart5

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import app.ui.action2.CommandAction

import ui.button.TextButton as Button
import ui.button.ButtonStyle

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import ge.tnet.superapp.R

import app.ui.action2.LocalActionHandler
import theme.AppTheme as SuperAppTheme

@Composable
fun EmptyCart(modifier: Modifier = Modifier, actionCommand: CommandAction) {
    // Read during composition; the click lambda captures this handler, so the button dispatches to
    // whichever handler is provided above this composable.
    val actionHandler = LocalActionHandler.current
    // The composition loads asynchronously, and its value stays null until the raw resource is
    // parsed, so the animation draws nothing at first.
    val composition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_cart_animation))
    // The column and the button are siblings in this Box, so the button stays at the bottom
    // however tall the column grows.
    Box(
        modifier = modifier.fillMaxSize().statusBarsPadding()
            .background(SuperAppTheme.colors.background.secondary)
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(
                    horizontal = SuperAppTheme.dimensions.margin.xl5,
                    vertical = SuperAppTheme.dimensions.margin.l
                ),
            verticalArrangement = Arrangement.spacedBy(SuperAppTheme.dimensions.margin.xs2),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Takes 40% of the height left to the column after its padding, for example 300dp of
            // 750dp.
            LottieAnimation(composition = composition.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.4F)
                    .padding(top = SuperAppTheme.dimensions.margin.m),
                iterations = LottieConstants.IterateForever
            )
            // The title and the description share color and centering; only their typography
            // differs.
            Text(
                text = stringResource(id = R.string.cart_screen_empty_cart_title),
                style = SuperAppTheme.typography.h6,
                color = SuperAppTheme.colors.text.primary,
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(id = R.string.cart_screen_empty_cart_desc),
                style = SuperAppTheme.typography.body,
                color = SuperAppTheme.colors.text.primary,
                textAlign = TextAlign.Center
            )
        }

        // The enabled flag is passed by position, which Kotlin accepts only while modifier and
        // buttonType stay at their own positions in the button's signature.
        Button(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(SuperAppTheme.dimensions.margin.m),
            buttonType = ButtonStyle.Large,
            actionCommand.enabled,
            text = actionCommand.label,
            onClick = {
                actionHandler(actionCommand.action)
            }
        )

    }
}
