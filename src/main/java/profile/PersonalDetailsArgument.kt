package profile

import androidx.navigation.NavArgumentBuilder
import personalinformation.nav.NavArgumentConfigurator

/** The edit sheet's "personalDetails" argument: the field's model, as JSON in the route. */
val personalDetailsArgument: NavArgumentBuilder.() -> Unit = { NavArgumentConfigurator.instance(this) }
