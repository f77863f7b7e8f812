package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.helpcenter.ui.HelpCenterScreen
import helpcenter.ui.TermsAndConditionsItem

/** The help center: the server's contact options (phone, mail, link), each opened outside the app. */
val helpCenterContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    HelpCenterScreen()
}

/** The terms: the policy pages (each opens in the terms web view) and the return form. */
val termsAndConditionsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    TermsAndConditionsItem()
}
