/*
 * Composable function object that draws the back-arrow drawable in a given tint. The null content
 * description leaves the icon without a spoken label.
 */
package app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

class BackArrowIcon(
    private val tint: Color,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            painterResource(ge.tnet.superapp.R.drawable.ic_back_arrow),
            null,
            tint = tint
        )
    }
}
