/*
 * Holds the slot content for the search screen as ready-made composable lambdas, each of which
 * calls the invoke of a matching nested object. The people, calendar and date objects each draw
 * one tinted icon. The empty, spacer and footer objects emit nothing. Because the lambdas are
 * properties of an object, each one is created once and the same instance is handed to every
 * caller.
 */
package app.railway.search3

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.sizes.LocalSuperColors
import ge.tnet.superapp.R

object SelvoDorComposables {
    val peopleIconLambda = @Composable {
        PeopleIconComposable()
    }
    object PeopleIconComposable {
        @Composable
        operator fun invoke() {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it. The tint comes from the current theme colors at composition time.
            Icon(painter = painterResource(id = R.drawable.ic_people), contentDescription = null, tint = LocalSuperColors.current.iconColors.iconTint)
        }
    }

    val emptyLambda = @Composable {
        EmptyComposable()
    }
    object EmptyComposable {
        @Composable
        operator fun invoke() {

        }
    }

    /**
     * The calendar and date lambdas draw the same drawable with the same tint.
     */
    val calendarIconLambda = @Composable {
        CalendarIconComposable()
    }
    object CalendarIconComposable {
        @Composable
        operator fun invoke() {
            Icon(painter = painterResource(id = R.drawable.ic_railway_calendar), contentDescription = null, tint = LocalSuperColors.current.iconColors.iconTint)
        }
    }

    val spacerLambda = @Composable {
        SpacerComposable()
    }
    /**
     * This draws nothing, like EmptyComposable and FooterComposable.
     */
    object SpacerComposable {
        @Composable
        operator fun invoke() {
        }
    }

    val dateIconLambda = @Composable {
        DateIconComposable()
    }

    object DateIconComposable {
        @Composable
        operator fun invoke() {
            Icon(painter = painterResource(id = R.drawable.ic_railway_calendar), contentDescription = null, tint = LocalSuperColors.current.iconColors.iconTint)
        }
    }


    val footerLambda = @Composable {
        FooterComposable()
    }

    object FooterComposable {
        @Composable
        operator fun invoke() {

        }
    }

}
