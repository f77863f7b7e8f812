package app.payment.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.hub.state.HubDashboardScreenState
import e0.b_2

object HubItemsLazyItem {
    /**
     * The header reads userName from hubConfig and shares the same state object as the list.
     */
    operator fun invoke(hubConfig: HubDashboardScreenState, state: HubDashboardState): @Composable (b_2.() -> Unit) = {
        HubInfoHeader(
            modifier = g_2.w(Modifier.fillMaxWidth(), null, 3),
            userName = hubConfig.userName,
            state = state
        )
    }
}
