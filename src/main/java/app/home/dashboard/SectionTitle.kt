package app.home.dashboard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.colors.AppColors
import app.theme.sizes.SuperTypography

@Composable
fun SectionTitle(title: String) {
    // There is no maxLines here, so long titles wrap, unlike the subtitle.
    Text(
        text = title,
        style = SuperTypography.current.titleMedium,
        color = AppColors.current.text.default
    )
}
