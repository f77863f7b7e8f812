/*
 * The header chips and the national bank's card both send their clicks to the same eventSink, and
 * both turn those clicks off while their data is still a placeholder. The chips check this against
 * the screen's UiState. The card checks the model's own displayPlaceholder flag. The chip colours
 * and the card's change colour and bell are read from the models as they are, with no state held
 * here. The two selector objects give the company rows' lazy list its key and content type.
 */
package currency.compare.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.currency.state.GarbeFenScreenState
import app.exchangerates.RegularCompanyStateModel
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.ActionDispatcher
import app.ui.extensions.clickable
import app.ui.extensions.defaultPlaceholder
import currency.filter.CurrencyFilter
import filters.actions.FilterAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import image.NetworkImage
import talsaren.NotificationType
import talsaren.TalsaRenStateModel

// The comparison dashboard's own items: the currency chips of its header, the national bank's card
// with its rate alert, and the keys of the company rows.

/** The header's currency chips; a click selects that currency (FilterAction.SelectCurrencyFilter). */
internal fun LazyListScope.toWidthFor(filters: List<CurrencyFilter>, uiState: UiState, eventSink: ActionDispatcher) {
    // No key is passed, so Compose keys each chip by its position in filters.
    items(items = filters) { filter ->
        val colors = LocalSuperColors.current
        // The placeholder and the clip use the same shape, so the loading shimmer matches the
        // chip's rounded outline.
        val shape = RoundedCornerShape(LocalSuperSizes.current.cornerRadius.medium)
        // Modifier order matters here. The padding comes last, so it lies inside the coloured
        // background and the click area. The click is disabled while UiState is Loading, so the
        // mock chips can't be selected. The selected chip swaps its colours: accent fill with
        // background-primary text. The other chips use the secondary fill with primary text.
        Text(
            text = filter.title,
            modifier = Modifier
                .defaultPlaceholder(visible = uiState == UiState.Loading, shape = shape)
                .clip(shape)
                .background(if (filter.isSelected) colors.accent.primary else colors.background.secondary)
                .clickable({ eventSink(FilterAction.SelectCurrencyFilter(filter.id, filter.title)) }, uiState != UiState.Loading)
                .padding(horizontal = LocalSuperSizes.current.spacing.medium, vertical = LocalSuperSizes.current.spacing.small),
            color = if (filter.isSelected) colors.background.primary else colors.text.primary,
            style = LocalSuperTypography.current.bodyText3,
        )
    }
}

/**
 * The national bank's card: its official rate of the selected currency with the day's change, and the
 * bell that turns the rate alert on or off (RefreshOnNotLoadingAction: not while the dashboard loads).
 */
@Composable
internal fun TalsaRenCard(talsaRen: TalsaRenStateModel, state: GarbeFenScreenState, eventSink: ActionDispatcher) {
    val colors = LocalSuperColors.current
    val sizes = LocalSuperSizes.current
    val shape = RoundedCornerShape(sizes.cornerRadius.medium)
    // The horizontal padding comes before fillMaxWidth and acts as an outer margin. The
    // placeholder and border are then drawn on the inset box, and the last padding keeps the
    // content inside the border.
    Row(
        modifier = Modifier
            .padding(horizontal = sizes.spacing.medium)
            .fillMaxWidth()
            .defaultPlaceholder(talsaRen.displayPlaceholder, shape)
            .border(1.dp, colors.border.primary, shape)
            .padding(sizes.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is a fixed 40dp circle at the start of the row.
        NetworkImage(
            url = talsaRen.image.url,
            modifier = Modifier.clip(CircleShape),
            placeholder = painterResource(LocalSuperSizes.current.placeholders.image),
            size = 40.dp,
        )
        Spacer(Modifier.width(sizes.spacing.small))
        // weight(1f) gives this column whatever width the image, the rate column and the bell
        // leave over. This pushes the rate and the bell to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.currency_compare_screen_currency_title, talsaRen.currencyTitle),
                color = colors.text.secondary,
                style = LocalSuperTypography.current.bodyText3,
            )
            Text(text = talsaRen.title, color = colors.text.primary, style = LocalSuperTypography.current.bodyText1)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(text = talsaRen.currency, color = colors.text.primary, style = LocalSuperTypography.current.headline4)
            Text(
                text = talsaRen.change.title,
                color = when (talsaRen.change.affect) {
                    NotificationType.POSITIVE -> colors.success.primary
                    NotificationType.NEGATIVE -> colors.alert.primary
                    NotificationType.NEUTRAL -> colors.text.secondary
                },
                style = LocalSuperTypography.current.bodyText3,
            )
        }
        Spacer(Modifier.width(sizes.spacing.small))
        // The icon and its tint both follow isNotificationActive. The click is disabled for as
        // long as the card shows its placeholder.
        Icon(
            painter = painterResource(if (talsaRen.isNotificationActive) R.drawable.ic_notification_on else R.drawable.ic_notification),
            contentDescription = stringResource(R.string.currency_analytics_notification_title),
            modifier = Modifier
                .size(sizes.components.iconSize)
                .clickable(RefreshOnNotLoadingAction(state, eventSink), !talsaRen.displayPlaceholder),
            tint = if (talsaRen.isNotificationActive) colors.accent.primary else colors.icon.secondary,
        )
    }
}

/** The title is the list key, so it must be unique across the companies. */
internal object ItemInputSelector : (RegularCompanyStateModel) -> String {
    /**
     * Two companies with the same title would give the lazy list a duplicate key, which Compose
     * rejects at runtime.
     */
    override fun invoke(inputItem: RegularCompanyStateModel): String = inputItem.title
}

/** All company rows share one content type, so their compositions can be reused for each other. */
internal object ItemClassSelector : (RegularCompanyStateModel) -> Any {
    /**
     * Every row returns the same class object, whatever its title, so all rows count as one
     * content type.
     */
    override fun invoke(inputItem: RegularCompanyStateModel): Any = RegularCompanyStateModel::class
}
