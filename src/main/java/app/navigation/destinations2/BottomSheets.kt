/*
 * Holds the bottom-sheet content lambdas that AppNavGraph registers for the OTP, update-email,
 * TaldaRel and account-select routes; each ignores its back stack entry, so route arguments are
 * not read here.
 */
package app.navigation.destinations2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import zalrotec.TaldaRelScreen
import app.auth.accountselect.SelectAccountSheet
import otp.OtpScreen
import updateemail.UpdateEmailContent

object BottomSheets {
/**
 * The ColumnScope receiver and NavBackStackEntry parameter match the content type that bottomSheet
 * requires.
 */
val otpBottomSheet: @Composable (ColumnScope.(NavBackStackEntry) -> Unit) = { entry ->
OtpScreen()
}
val updateEmailBottomSheet: @Composable (ColumnScope.(NavBackStackEntry) -> Unit) = { entry ->
UpdateEmailContent()
}
val taldaRelBottomSheet: @Composable (ColumnScope.(NavBackStackEntry) -> Unit) = { entry ->
TaldaRelScreen()
}
val selectAccountBottomSheet: @Composable (ColumnScope.(NavBackStackEntry) -> Unit) = { entry ->
SelectAccountSheet()
}
}
