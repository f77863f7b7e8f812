package rewards

import androidx.navigation.NavGraphBuilder
import app.analytics.util.ImageAndLogUtils.Companion.addPromotionalDestinations

/** The promotions: the promotional web view and the contest terms. */
fun NavGraphBuilder.rewardsNavGraph() = addPromotionalDestinations()
