/*
 * Shows the empty state for self-service: a centered column with an illustration, a title and a
 * description, all styled from AppTheme values.
 */
package app.selfservice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import theme.AppTheme
import ge.tnet.superapp.R

@Composable
public fun EmptySelfServiceContent(modifier: Modifier = Modifier) {
  // Padding is applied before background, so the screen background colour fills only the area
  // inside the horizontal padding, not the padded edges; a caller's modifier goes first in the
  // chain.
  Column(
         modifier
             .padding(horizontal = AppTheme.spacing.horizontalPadding)
             .background(AppTheme.colors.background.screen)
             .fillMaxSize(),
         Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
         Alignment.CenterHorizontally,
         ) {
    // The null content description means accessibility services do not announce the illustration;
    // its top and bottom padding add to the column's item spacing.
    Image(
          painterResource(R.drawable.no_saved_services_illustration),
          null,
          Modifier.padding(top = AppTheme.spacing.illustrationTop, bottom = AppTheme.spacing.illustrationBottom)
          )

    // Title and description share the body text colour and centre alignment and differ only in
    // typography style.
    Text(
         stringResource(R.string.empty_self_service_content_title),
         color = AppTheme.colors.text.body,
         textAlign = TextAlign.Center,
         style = AppTheme.typography.title,
         )

    Text(
         stringResource(R.string.empty_self_service_content_desc),
         color = AppTheme.colors.text.body,
         textAlign = TextAlign.Center,
         style = AppTheme.typography.body,
         )

  }
}
