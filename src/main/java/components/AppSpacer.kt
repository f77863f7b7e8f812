package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's empty space, sized by [modifier]. */
@Composable
fun AppSpacer(modifier: Modifier = Modifier) = Spacer(modifier)
