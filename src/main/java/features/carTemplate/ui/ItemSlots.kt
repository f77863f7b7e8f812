/*
 * Holds two fixed lazy-list item bodies that ManageNorreVioLazyList places after the input rows.
 * One shows the image chooser; the other shows a spacer followed by an explanatory text.
 */
package features.carTemplate.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalSizes
import app.theme.sizes.LocalTypography
import androidx.compose.foundation.layout.Spacer
import ge.tnet.superapp.R
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.ChooseImageContent

// Item contents of the car template list that capture nothing.
object ItemSlots {

    /**
     * Stored once in an object val, so each use hands the list the same lambda instance.
     */
    val chooseImageItem: @Composable LazyItemScope.() -> Unit = {

        ChooseImageContent()

    }

    /**
     * The spacer height and horizontal padding come from LocalSizes, the style from
     * LocalTypography and the secondary text color from LocalColors. The look therefore follows
     * whatever theme values are provided above.
     */
    val chooseImageTextItem: @Composable LazyItemScope.() -> Unit = {

        Spacer(
            Modifier.height(LocalSizes.current.spacing.itemSpacing)
        )

        val text = stringResource(R.string.manage_car_template_screen_choose_image_text)
        val style = LocalTypography.current.bodyText
        val color = LocalColors.current.text.secondary

        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = LocalSizes.current.spacing.horizontalPadding
            ),
            color = color,
            style = style
        )

    }

}
