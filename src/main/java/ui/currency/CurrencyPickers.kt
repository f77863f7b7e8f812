/*
 * Draws a currency-exchange row of two mirrored selector bubbles with a round swap button between
 * them, all fed from one CurrencyInputState. Taps are handed to the caller's lambdas; nothing here
 * changes state. CurrencySwapRow lays out the bubbles, and each bubble holds a
 * From/ToCurrencyField for the code and image plus a CurrencyNote for the amount. Each field shows
 * its image through CurrencyChip. The same loading flag goes to every piece, so the placeholders
 * and the field click handlers switch together.
 */
package ui.currency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.currency.input.CurrencyInputStateModel as CurrencyInputState
import app.currency.note.CurrencyNote
import app.theme.sizes.LocalSuperImages
import currency.ui.CurrencyDirection as RetainedComponentHolder
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.theme.sizes.SuperTheme
import app.ui.DottedLine
import app.ui.bubble.ArrowDirection
import app.ui.extensions.clickable
import app.ui.extensions.conditional
import app.ui.extensions.defaultPlaceholder
import app.ui.modifier.arrowBubble
import coil.compose.AsyncImage
import ge.tnet.superapp.R

/**
 * Loads the image whose model is text through Coil's AsyncImage into a clipped 20 dp circle. The
 * same placeholder painter shows while the request is pending and after it fails.
 * defaultPlaceholder gets visible = loading. A null contentDescription marks the image as
 * decorative for accessibility services.
 */
@Composable
fun CurrencyChip(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean
) = AsyncImage(
    model = text,
    contentDescription = null,
    modifier = modifier
        .size(20.dp)
        .clip(CircleShape)
        .defaultPlaceholder(
            visible = loading,
            shape = CircleShape
        ),
    placeholder = painterResource(LocalSuperImages.current.placeholders.placeholder1),
    error = painterResource(LocalSuperImages.current.placeholders.placeholder1),
    contentScale = ContentScale.Crop
)

/**
 * A tap on a bubble's open area calls selectInput with FROM or TO. A tap on the inner field, when
 * not loading, calls selectFromCurrency or selectToCurrency instead, because the inner clickable
 * receives the event first. The highlight border depends only on fromCurrencySelected and
 * toCurrencySelected.
 */
@Composable
fun CurrencySwapRow(
    modifier: Modifier = Modifier,
    configurationState: CurrencyInputState,
    loading: Boolean,
    selectInput: (RetainedComponentHolder) -> Unit,
    switchCurrencies: () -> Unit,
    selectFromCurrency: () -> Unit,
    selectToCurrency: () -> Unit
) {
    // Box draws its children in declaration order, so the swap button, declared last, is drawn on
    // top of either bubble wherever they overlap.
    Box(
        modifier = modifier
    ) {
        // The from bubble has a fixed width and is aligned to the start. takeIf passes the border
        // width only while fromCurrencySelected is true and null otherwise. The 40 dp end padding
        // keeps the field's contents away from the centre, where the swap button sits.
        Box(
            modifier = Modifier
                .width(SuperTheme.dimens.sizes.currencyFieldWidth)
                .clickable(
                    onClick = { selectInput(RetainedComponentHolder.FROM) },
                    enabled = true
                )
                // Bubble with its arrow pointing right; bordered while highlighted
                .arrowBubble(
                    Color(0xFF343745),
                    ArrowDirection.RIGHT,
                    60.dp,
                    16.dp,
                    12.dp,
                    8.dp,
                    8.dp,
                    SuperTheme.dimens.sizes.selectedBorderWidth.takeIf { configurationState.fromCurrencySelected },
                    Color(0xFF07E1BE)
                )
                .padding(
                    top = SuperTheme.dimens.spacing.small,
                    bottom = SuperTheme.dimens.spacing.contentBottom,
                    start = SuperTheme.dimens.spacing.contentHorizontal,
                    end = 40.dp
                )
                .align(Alignment.CenterStart)
        ) {
            // fromCurrencyImage is passed as title and fromCurrencyTitle as id. Inside the field,
            // title is the image model and id is the visible text.
            FromCurrencyField(
                modifier = Modifier.align(Alignment.TopStart),
                title = configurationState.fromCurrencyImage,
                id = configurationState.fromCurrencyTitle,
                loading = loading,
                onClick = selectFromCurrency
            )
            // The amount is pinned to the bottom-start corner, under the field, which is pinned to
            // the top-start corner.
            CurrencyNote(
                modifier = Modifier.align(Alignment.BottomStart),
                text = configurationState.fromCurrencyAmount,
                loading = loading
            )
        }
        // Mirrors the from bubble: aligned to the end, with 40 dp start padding, and bordered only
        // while toCurrencySelected is true.
        Box(
            modifier = Modifier
                .width(SuperTheme.dimens.sizes.currencyFieldWidth)
                .clickable(
                    onClick = { selectInput(RetainedComponentHolder.TO) },
                    enabled = true
                )
                // Bubble with its arrow pointing left; bordered while highlighted
                .arrowBubble(
                    Color(0xFF343745),
                    ArrowDirection.LEFT,
                    60.dp,
                    16.dp,
                    12.dp,
                    8.dp,
                    8.dp,
                    SuperTheme.dimens.sizes.selectedBorderWidth.takeIf { configurationState.toCurrencySelected },
                    Color(0xFF07E1BE)
                )
                .padding(
                    top = SuperTheme.dimens.spacing.small,
                    bottom = SuperTheme.dimens.spacing.contentBottom,
                    start = 40.dp,
                    end = SuperTheme.dimens.spacing.contentHorizontal
                )
                .align(Alignment.CenterEnd)
        ) {
            // The same crossing of names applies here: the image value goes to title and the title
            // value goes to id.
            ToCurrencyField(
                modifier = Modifier.align(Alignment.TopEnd),
                title = configurationState.toCurrencyImage,
                id = configurationState.toCurrencyTitle,
                loading = loading,
                onClick = selectToCurrency
            )
            // TextAlign.Right keeps the amount flush with the bubble's right edge, matching the
            // end alignment of this side.
            CurrencyNote(
                modifier = Modifier.align(Alignment.BottomEnd),
                textAlign = TextAlign.Right,
                text = configurationState.toCurrencyAmount,
                loading = loading
            )
        }
        // Round button between both fields that swaps the currencies
        Box(
            modifier = Modifier
                .size(SuperTheme.dimens.sizes.swapButtonSize)
                .clip(CircleShape)
                .background(Color(0xFF07E1BE))
                .defaultPlaceholder(
                    visible = loading,
                    shape = CircleShape
                )
                .align(Alignment.Center)
                .clickable(
                    onClick = { switchCurrencies() },
                    enabled = true
                )
        ) {
            // The vertical reverse drawable is rotated 90 degrees so it lies horizontally between
            // the two bubbles. Its width and height come from separate theme sizes.
            Icon(
                painter = painterResource(R.drawable.ic_reverse_vertical),
                contentDescription = null,
                modifier = Modifier
                    .size(SuperTheme.dimens.sizes.swapIconWidth, SuperTheme.dimens.sizes.swapIconHeight)
                    .rotate(90f)
                    .align(Alignment.Center)
            )
        }
    }
}

/**
 * A start-aligned column holds, in order, a row with the image chip, the code and a down arrow,
 * then a dotted line, then the localized from label. The placeholder covers the whole column while
 * loading. conditional attaches the click handler only when loading is false, so a tap during
 * loading reaches the enclosing bubble's selectInput instead.
 */
@Composable
fun FromCurrencyField(
    modifier: Modifier = Modifier,
    title: String,
    id: String,
    loading: Boolean,
    onClick: () -> Unit
) = Column(
    modifier = modifier
        .defaultPlaceholder(visible = loading, shape = CircleShape)
        .conditional(predicate = !loading) {
            clickable(onClick = { onClick() }, enabled = true)
        },
    horizontalAlignment = Alignment.Start
){
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The chip is skipped entirely when title is empty. The spacer after it is still drawn, so
        // the code keeps its left gap.
        if (title.isNotEmpty()) {
            CurrencyChip(
                text = title,
                loading = loading
            )
        }
        // take(5) means an id of "ABCDEFG" shows as "ABCDE", while a three-letter code is shown
        // whole. Ellipsis only applies if those characters still overflow one line.
        Spacer(Modifier.width(LocalSuperSizes.current.spacing.small))
        // Only the first five characters of the code are shown
        Text(
            text = id.take(5),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalSuperTypography.current.medium
        )
        // A weight of 1f takes all the row width left over, pushing the arrow icon to the far end.
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_primary_down),
            contentDescription = null,
            tint = Color.White
        )
    }
    // The gray dotted line separates the code row from the label beneath it.
    DottedLine(color = Color(0xFF8E8F94))
    Text(
        text = stringResource(R.string.from_currency),
        modifier = Modifier.padding(top = LocalSuperSizes.current.spacing.small),
        color = Color.White,
        style = LocalSuperTypography.current.label
    )
}

/**
 * Mirrors FromCurrencyField with end alignment: the arrow comes first, then the code, with the
 * chip at the far end. Unlike the from side, the chip is drawn even when title is empty.
 * Clickability is gated on loading in the same way.
 */
@Composable
fun ToCurrencyField(
    modifier: Modifier = Modifier,
    title: String,
    id: String,
    loading: Boolean,
    onClick: () -> Unit
) = Column(
    modifier = modifier
        .defaultPlaceholder(visible = loading, shape = CircleShape)
        .conditional(predicate = !loading) {
            clickable(onClick = { onClick() }, enabled = true)
        },
    horizontalAlignment = Alignment.End
){
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_primary_down),
            contentDescription = null,
            tint = Color.White
        )
        // Here the weighted spacer pushes the code and chip to the end, against the bubble's right
        // side.
        Spacer(Modifier.weight(1f))
        // Only the first five characters of the code are shown
        Text(
            text = id.take(5),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalSuperTypography.current.medium
        )
        Spacer(Modifier.width(LocalSuperSizes.current.spacing.small))
        CurrencyChip(
            text = title,
            loading = loading
        )
    }
    // The same gray dotted line sits under the row, so both fields line up visually.
    DottedLine(color = Color(0xFF8E8F94))
    Text(
        text = stringResource(R.string.to_currency),
        modifier = Modifier.padding(top = LocalSuperSizes.current.spacing.small),
        color = Color.White,
        style = LocalSuperTypography.current.label
    )
}
