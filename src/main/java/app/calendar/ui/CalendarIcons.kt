/*
 * Supplies two composable icon lambdas, a calendar and a right arrow, each drawing its drawable
 * resource tinted with the current theme's primary main color and with a null content description,
 * so accessibility services skip them.
 */
package app.calendar.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.sizes.LocalSuperColors
import ge.tnet.superapp.R

object CalendarIcons {
    val calendarIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_calendar),
            contentDescription = null,
            tint = LocalSuperColors.current.primary.main
        )
    }

    val rightArrowIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_right_arrow),
            contentDescription = null,
            tint = LocalSuperColors.current.primary.main
        )
    }
}
