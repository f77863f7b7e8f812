/*
 * Holds reusable composable lambdas for the templates list screen. One is the create-template
 * button label, shown in the headline3 style. The other is an empty-state row that shows a loading
 * bar with a transparent color.
 */
package templatelist

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.sizes.LocalSuperTypography
import app.ui.LoadingBar
import ge.tnet.superapp.R

object TemplatesListComposables {

	/**
	 * The label comes from string resources, so it follows the app's current locale.
	 */
	val createTemplateButtonContent: @Composable RowScope.() -> Unit = {
		Text(
			text = stringResource(R.string.templates_list_screen_create_template_button),
			style = LocalSuperTypography.current.headline3
		)
	}

	val emptyStateContent: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.h().f(8),
            horizontalArrangement = Arrangement.e,
            verticalAlignment = Alignment.j
        ) {

            LoadingBar(Color.Transparent)
        }
    }

}
