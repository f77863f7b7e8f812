package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.PopBackStackAction
import app.ui.components.AppDivider
import ge.tnet.superapp.R

/**
 * The screens' top bar: a title (centred or after the back icon), an optional back icon that pops
 * the back stack, and an optional divider under it.
 */
@Composable
fun AppToolbar(
    modifier: Modifier = Modifier,
    title: String,
    showNavigationIcon: Boolean = true,
    showBackButton: Boolean = showNavigationIcon,
    centerTitle: Boolean = false,
    showDivider: Boolean = false,
    backgroundColor: Color = LocalSuperColors.current.background.primary,
) {
    val actionDispatcher = LocalActionDispatcher.current
    val spacing = LocalSuperSizes.current.spacing
    Column(modifier = modifier.fillMaxWidth().background(backgroundColor)) {
        Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
            if (showBackButton) {
                IconButton(
                    modifier = Modifier.align(Alignment.CenterStart),
                    onClick = { actionDispatcher.dispatch(PopBackStackAction) },
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back_arrow),
                        contentDescription = null,
                        tint = LocalSuperColors.current.text.primary,
                    )
                }
            }
            Text(
                text = title,
                modifier =
                    if (centerTitle) Modifier.align(Alignment.Center)
                    else Modifier.align(Alignment.CenterStart)
                        .padding(start = if (showBackButton) 56.dp else spacing.spacing_16),
                color = LocalSuperColors.current.text.primary,
                style = LocalSuperTypography.current.title,
            )
        }
        if (showDivider) {
            AppDivider()
        }
    }
}
