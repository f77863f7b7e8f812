/*
 * Builds the splash screen as a full-size ConstraintLayout. Its children are positioned by a
 * constraint set built from the theme's spacing and are matched to it by layout ids. While the
 * screen is on display, it registers a lifecycle observer and removes it on disposal. The close
 * button pops the back stack, the start button opens sign-in, and two side-by-side buttons launch
 * Facebook or Google auth. The last three forward destination and popUpToRoute unchanged.
 */
package app.ui.constraints

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import ui.button.IconInfo
import ui.button.ButtonStyle
import ui.button.TextButton
import app.ui.VersionInfo as AppVersionLabel
import ge.tnet.superapp.R
import ui.icon.IconSide
import app.ui.action2.LocalActionHandler
import locals.LocalAnalyticsReporter
import app.auth.ui.OutlinedButton
import observers.ScreenLifecycleObserver
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
/**
 * destination and popUpToRoute are not read here except to be handed to the click handlers.
 */
@Composable
fun SplashScreen(destination: String, popUpToRoute: String) {
    val navigator = LocalActionHandler.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val reporter = LocalAnalyticsReporter.current

    // The effect is keyed on lifecycleOwner: if the owner changes, LifecycleDisposable removes the
    // old observer before a new one is added to the new owner.
    DisposableEffect(lifecycleOwner) {
        // A fresh observer is built on each effect run, receiving the keyboard controller and
        // reporter captured above.
        val observer = ScreenLifecycleObserver(keyboardController, 1, reporter)
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleDisposable(lifecycleOwner, observer)
    }

    val modifier = Modifier
        .fillMaxSize()
        .background(LocalSuperColors.current.surface.background)
    val spacing = LocalSuperSizes.current

    // Children have no positions of their own; each one is placed only by the constraints the set
    // gives its layoutId.
    ConstraintLayout(
        constraintSet = ConstraintSet(ScreenConstraintSet(spacing)),
        modifier = modifier
    ) {
        AppVersionLabel(modifier = Modifier.layoutId(SplashLayoutIds.VERSION_IDENTIFIER))

        // A new DismissAction is created on each recomposition; it holds only the dispatcher.
        IconButton(
            onClick = DismissAction(navigator),
            modifier = (Modifier
                    .layoutId(SplashLayoutIds.BUTTON_CLOSE)
                    .padding(start = LocalSuperSizes.current.spacing.extraLarge)).statusBarsPadding(),
            content = SplashScreenComposables.closeIconLambda
        )

        // The logo scales with ContentScale.Fit, keeping its aspect ratio inside whatever size the
        // constraint set gives it.
        Image(
            painter = painterResource(R.drawable.ic_tnet_logo),
            contentDescription = null,
            modifier = Modifier.layoutId(SplashLayoutIds.BOX),
            contentScale = ContentScale.Fit
        )

        // Strings are resolved during composition, so they follow the current locale and
        // configuration.
        val title = stringResource(R.string.splash_screen_title)
        Text(
            text = title,
            modifier = Modifier.layoutId(SplashLayoutIds.TITLE_TEXT),
            color = LocalSuperColors.current.content.text,
            textAlign = TextAlign.Center,
            style = LocalSuperTypography.current.title
        )

        val desc = stringResource(R.string.splash_screen_desc)
        Text(
            text = desc,
            modifier = Modifier.layoutId(SplashLayoutIds.DESCRIPTION_TEXT),
            color = LocalSuperColors.current.content.text,
            textAlign = TextAlign.Center,
            style = LocalSuperTypography.current.body
        )

        val startText = stringResource(R.string.button_start)
        // enabled is fixed to true; a click tracks the start event and navigates to sign-in.
        TextButton(
            modifier = Modifier.layoutId(SplashLayoutIds.BUTTON),
            buttonType = ButtonStyle.Primary,
            enabled = true,
            text = startText,
            iconInfo = IconInfo(IconSide.Right, R.drawable.ic_right_arrow),
            onClick = StartOnboardingAction(
                analytics = reporter,
                navigator = navigator,
                destination = destination,
                popUpToRoute = popUpToRoute
            )
        )

        // The gap between the two buttons comes from the theme's large spacing and is taken before
        // the weights split the rest.
        Row(
            modifier = Modifier.layoutId(SplashLayoutIds.LOGIN_METHODS_ICON),
            horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.large)
        ) {
            val facebookText = stringResource(R.string.facebook_login)
            // Both buttons weigh 0.5f, so they split the Row's remaining width equally: with a
            // 300dp Row and 16dp spacing, each gets 142dp.
            OutlinedButton(
                modifier = Modifier.weight(0.5f),
                iconRes = R.drawable.ic_facebook,
                text = facebookText,
                color = LocalSuperColors.current.surface.facebook,
                onClick = FacebookSignupAction(
                    analytics = reporter,
                    navigator = navigator,
                    destination = destination,
                    popUpToRoute = popUpToRoute
                )
            )

            val gmailText = stringResource(R.string.gmail_login)
            OutlinedButton(
                modifier = Modifier.weight(0.5f),
                iconRes = R.drawable.ic_gmail,
                text = gmailText,
                color = LocalSuperColors.current.surface.gmail,
                onClick = GoogleSignupAction(
                    analytics = reporter,
                    navigator = navigator,
                    destination = destination,
                    popUpToRoute = popUpToRoute
                )
            )
        }
    }
}
