package app.home.dashboard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import theme.colors.AppColors
import app.theme.sizes.SuperTypography

@Composable
fun SectionSubtitle(subtitle: String) {
    // The subtitle stays on one line, and longer text is cut with an ellipsis.
    Text(
        text = subtitle,
        style = SuperTypography.current.label1,
        color = AppColors.current.text.default,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
