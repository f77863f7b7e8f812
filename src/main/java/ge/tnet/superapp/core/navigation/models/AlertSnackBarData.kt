package ge.tnet.superapp.core.navigation.models

import app.wrap.x_2
import o0.p5_2

data class AlertSnackBarData(
    override val id: String,
    override val title: String,
    override val description: String? = null,
    val icon: Int,
    val type: AlertSnackBarType,
    val backgroundColor: x_2? = null,
    val textColor: x_2? = null,
) : SnackBarData {
    /**
     * Declared in the body, so it is left out of equals, copy and toString.
     */
    override val duration: p5_2 = p5_2.Short
}
