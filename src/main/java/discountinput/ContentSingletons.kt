/*
 * Holds the discount text field's placeholder label as one composable lambda, drawn on a single
 * ellipsized line in the secondary text color and caption style.
 */
package discountinput

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.SuperTheme
import ge.tnet.superapp.R

/**
 * Because this is an object, the lambda is built once, and Content passes the same instance as the
 * label on every recomposition.
 */
internal object ContentSingletons {
    // Label shown inside the discount text field
    val contentLambda: @Composable () -> Unit = {
        val text: String = stringResource(R.string.petrol_discount_input_placeholder)
        Text(
            text = text,
            color = SuperTheme.LocalSuperColors.current.text.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SuperTheme.LocalSuperTypography.current.caption,
        )
    }
}
