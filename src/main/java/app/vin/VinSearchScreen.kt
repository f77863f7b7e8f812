/*
 * Draws the VIN lookup screen from a VinInputScreenState, showing an error view when uiState is
 * UiState.Error and otherwise a gradient section. In that section, the input slot holds the VIN
 * field and provider selector, and the content slot holds the heading, description and provider
 * logos. State flows only downward: every value shown is read from the state on each
 * recomposition, and nothing here keeps state of its own. User events go back up as VinCheckAction
 * values dispatched to the handler from ActionHandlerLocal.
 */
package app.vin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.layer.SectionWrapperScreenComponent
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.ActionHandlerLocal
import bv.VinCheckAction
import car.vin.input.VinInputScreenState
import yv.ShowVinInput
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import velrorix.ui.VelroRixSection
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import app.ui.action2.CommandAction
import app.ui.errorstate.ErrorState

@Composable
fun VinSearchScreen(state: VinInputScreenState) {
    // Only the Error subtype switches views; any other uiState value renders the full form.
    if (state.uiState is UiState.Error) {
        // The retry button carries FetchProviders rather than CheckVinClicked.
        ErrorState(modifier = Modifier.fillMaxSize(),     primaryAction = CommandAction(stringResource(R.string.action_repeat), true,
            action = VinCheckAction.FetchProviders))
    } else {
        ProviderSection(state)
    }

}

@Composable
private fun ProviderSection(
    viewModelState: VinInputScreenState
) {
    // The three colors are stops of one linear gradient. VinInputField is a ColumnScope extension,
    // so the searchInputContent slot must provide a ColumnScope receiver for that call to compile.
    SectionWrapperScreenComponent(
        modifier = Modifier.fillMaxSize(),
        backgroundBrush = Brush.linearGradient(
            listOf(Color(0xFF0F1721), Color(0xFF19253A), Color(0xFF122448))
        ),
        toolbarColor = LocalSuperColors.current.background.toolbar,
        toolbarContent = { ToolbarTitle() },
        searchInputContent = { VinInputField(viewModelState, VinCharacterFilter) },
        searchContent = { VinSearchForm(viewModelState) }
    )
}


/**
 * Providers whose darkThemeImageUrl is null are dropped from the logo row by mapNotNull. For
 * example, three selection providers with one null URL give two logos, and an empty provider list
 * gives an empty row.
 */
@Composable
private fun VinSearchForm(
    screenState: VinInputScreenState
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CarSearchIcon(modifier = Modifier.padding(top = LocalSuperImages.current.spacing.screenPadding))
        Text(
            text = stringResource(R.string.vin_code_search_car_with_vin),
            modifier = Modifier
                .padding(top = LocalSuperImages.current.spacing.itemSpacing),
            color = Color.White,
            style = LocalSuperTypography.current.headline2
        )
        // Start and end padding keep the centered description wrapping inside the screen margins.
        Text(
            text = stringResource(R.string.vin_code_search_car_with_vin_description),
            modifier = Modifier.padding(
                start = LocalSuperImages.current.spacing.screenPadding,
                top = LocalSuperImages.current.spacing.textSpacing,
                end = LocalSuperImages.current.spacing.screenPadding
            ),
            color = Color.White,
            style = LocalSuperTypography.current.bodyText3,
            textAlign = TextAlign.Center
        )
        // Show provider images
        ImageRow(
            modifier = Modifier
                .padding(vertical = LocalSuperImages.current.spacing.sectionSpacing),
            imageUrls =
                screenState.detailedProviders.selectionProviders.mapNotNull { it.darkThemeImageUrl }
        )
    }
}

@Composable
private fun CarSearchIcon(modifier: Modifier = Modifier) {

    // Modifiers apply in chain order, so clip comes before background and the gradient is drawn
    // inside the rounded 65dp square.
    Box(
        modifier = modifier
            .size(65.dp)
            .clip(RoundedCornerShape(LocalSuperImages.current.corners.medium))
            .clipToBounds()
            .background(Brush.linearGradient(listOf(Color(0xFF46C8E7), Color(0xFF98A5EA))))
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(R.drawable.ic_car_search),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(32.dp),
            tint = Color.White
        )
    }
}

@Composable
fun ImageRow(
    modifier: Modifier,
    imageUrls: List<String>
) {
    // spacedBy puts itemSpacing only between logos, not before the first or after the last.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (url in imageUrls) {
            // Each URL gets its own request with disk caching and a crossfade. FillHeight scales
            // the logo to the fixed 16dp height while keeping its aspect ratio, so wider logos
            // take more width.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(url)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.height(16.dp),
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}

@Composable
private fun ColumnScope.VinInputField(
    viewModelState: VinInputScreenState,
    charFilter: (Char) -> Boolean,
) {
    // Every callback below sends its event through this handler.
    val viewModel = ActionHandlerLocal.current
    val focusManager = LocalFocusManager.current

    // The field is fed currentVinInput and maxVinChars from state and reports edits only through
    // dispatch. The same displayPlaceHolders flag drives isVerified here and enabled on the
    // provider section.
    ShowVinInput(
        maxLength = viewModelState.maxVinChars,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalSuperImages.current.spacing.contentPadding),
        currentInput = viewModelState.currentVinInput,
        checkClicked = { viewModel.dispatch(VinCheckAction.CheckVinClicked) },
        filter = charFilter,
        valueChanged = { newVinInput ->
            viewModel.dispatch(VinCheckAction.VinInputUpdated(newVinInput))
        },
        isVerified = viewModelState.displayPlaceHolders,
        enabled = viewModelState.checkVinButtonEnabled
    )

    // In the example handler, clearFocus(true) forces focus off the VIN field before
    // CheckVinExampleClicked is dispatched.
    VelroRixSection(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalSuperImages.current.spacing.contentPadding,
                vertical = LocalSuperImages.current.spacing.itemSpacing
            ),
        data = viewModelState.detailedProviders,
        providerSelected = { providerId ->
            viewModel.dispatch(
                VinCheckAction.ProviderSelected(providerId)
            )
        },
        enabled = viewModelState.displayPlaceHolders,
        checkExampleClicked = {
            focusManager.clearFocus(true)
            viewModel.dispatch(VinCheckAction.CheckVinExampleClicked)
        }
    )
}
