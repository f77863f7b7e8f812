/*
 * Draws one exchange-rate row from `configurationState`: a round remote image, a currency title
 * with a name beneath it, and a buy/sell pair on the right. All values come straight from the
 * state object, and theme sizes, colours and typography come from composition locals.
 * `displayPlaceholder` goes to `defaultPlaceholder` twice, once for the whole bordered row and
 * once for the circular image. The row has a fixed height of 74dp.
 */
package app.garbefen

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.exchangerates.RegularCompanyStateModel as ExchangeRateRegularCompanyConfiguration
import app.theme.sizes.TypographyDefaults.fontFamily as LatoFontFamily
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import image.NetworkImage as remoteImageView
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.R

/**
 * Currency compare item view
 * @param modifier : Modifier - container modifier
 * @param configurationState: [ExchangeRateRegularCompanyConfiguration] - configuration state
 */
@Composable
internal fun GarbeFenScreen(
    modifier: Modifier = Modifier,
    configurationState: ExchangeRateRegularCompanyConfiguration,
) {
    // The style is remembered, so it is built once while this call stays in the composition rather
    // than on every recomposition. Its colour is left unspecified, so each Text's own `color`
    // argument sets the colour.
    val editableTextStyle = remember {
        TextStyle(
            color = Color.Unspecified,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = LatoFontFamily,
            lineHeight = 16.sp,
        )
    }
    // These are read from composition locals, so they follow whichever theme provider wraps this
    // call.
    val sizes = LocalSuperSizes.current
    val colors = LocalSuperColors.current
    val typography = LocalSuperTypography.current
    // Modifier order matters here. The placeholder and border share one rounded shape. The padding
    // comes last, so it insets the content inside the border instead of moving the border.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(74.dp)
            .defaultPlaceholder(
                configurationState.displayPlaceholder,
                RoundedCornerShape(sizes.corners.medium),
            )
            .border(
                width = sizes.borderWidth.thin,
                color = colors.stroke.primary,
                shape = RoundedCornerShape(sizes.corners.medium),
            )
            .padding(
                start = sizes.spacing.medium,
                top = sizes.spacing.regular,
                end = sizes.spacing.small,
                bottom = sizes.spacing.regular,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image URL from the state is passed as the `text` argument, which `CurrencyLabel`
        // uses as the image URL.
        CurrencyLabel(
            text = configurationState.image.url,
            displayPlaceholder = configurationState.displayPlaceholder,
        )
        Spacer(Modifier.width(sizes.spacing.medium))
        // The weights 0.4, 0.1 and 0.4 split the width left after the image and fixed spacer. For
        // example, 270dp left gives 120dp, 30dp and 120dp, because the weights sum to 0.9.
        Column(
            modifier = Modifier.weight(0.4f),
            verticalArrangement = Arrangement.spacedBy(space = sizes.spacing.extraSmall),
            horizontalAlignment = Alignment.Start,
        ) {
            // `currencyTitle` is inserted into the string resource, and long results are cut to
            // one line with an ellipsis.
            Text(
                text = stringResource(R.string.currency_compare_screen_currency_title, configurationState.currencyTitle),
                color = colors.text.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.headline4,
            )
            Text(
                text = configurationState.title,
                color = colors.text.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.bodyText2,
            )
        }
        // This weighted spacer is the flexible gap between the text column and the buy/sell block.
        Spacer(modifier = Modifier.weight(0.1f))
        Row(
            modifier = Modifier.weight(0.4f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `fillMaxHeight` together with `Center` arrangement vertically centres the label and
            // value within the row's padded height.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The labels use the remembered 11sp style, while the values below use
                // `bodyText2`. Neither sets an overflow, so text that does not fit is clipped
                // without an ellipsis.
                Text(
                    text = stringResource(R.string.currency_compare_screen_buy),
                    color = colors.text.secondary,
                    maxLines = 1,
                    style = editableTextStyle,
                )
                Text(
                    text = configurationState.buy,
                    color = colors.text.primary,
                    maxLines = 1,
                    style = typography.bodyText2,
                )
            }
            Spacer(Modifier.width(sizes.spacing.small))
            // This mirrors the buy column with the sell label and value.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.currency_compare_screen_sell),
                    color = colors.text.secondary,
                    maxLines = 1,
                    style = editableTextStyle,
                )
                Text(
                    text = configurationState.sell,
                    color = colors.text.primary,
                    maxLines = 1,
                    style = typography.bodyText2,
                )
            }
        }
    }
}

/**
 * Loads `text` as a URL into a 50dp image cropped to fill. The same theme drawable serves as both
 * the loading and the error image, so a failed load looks the same as one still loading.
 */
@Composable
fun CurrencyLabel(
    modifier: Modifier = Modifier,
    text: String,
    displayPlaceholder: Boolean,
) {
    remoteImageView(
        url = text,
        modifier = modifier
            .size(50.dp)
            .defaultPlaceholder(displayPlaceholder, CircleShape),
        placeholder = painterResource(id = LocalSuperImages.current.placeholders.image),
        error = painterResource(id = LocalSuperImages.current.placeholders.image),
        contentScale = ContentScale.Crop
    )
}
