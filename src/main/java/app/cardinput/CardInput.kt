/*
 * Renders a single-line numeric text field for subscription input. Its value, label, enabled flag
 * and icon come from SubscriptionInputState, and each edit is reported through onTextChanged. The
 * leading icon loads asynchronously with disk caching and shows the themed placeholder while
 * loading and on failure. When the field is disabled it becomes clickable, and SheetDismissAction
 * forces focus off before select runs. Colors, corner shape and icon size all come from the
 * theme's composition locals.
 */
package app.cardinput

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import app.ui.extensions.clickable
import app.ui.extensions.conditional
import app.personalid.TextFieldComponent
import subscription.state.SubscriptionInputState
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperSizes
@Composable
fun CardInput(
    modifier: Modifier = Modifier,
    state: SubscriptionInputState,
    select: () -> Unit,
    onTextChanged: (String) -> Unit
) {
    // The FocusManager is read during composition so the click handler keeps this composition's
    // instance; despite its name, sheetState is a FocusManager.
    val sheetState = LocalFocusManager.current
    // When the field is disabled, a tap clears focus and calls select.
    val finalModifier = modifier.conditional(state.enabled.not()) {
        // SheetDismissAction calls clearFocus(true) first and only then select, so select always
        // runs with no field focused.
        clickable(SheetDismissAction(sheetState, select), true)
    }
    // Digits appear exactly as typed with no transformation, on a number keyboard. The container
    // stays transparent when focused, unfocused or disabled. Disabled text switches to the muted
    // color and error text to the brand color.
    TextFieldComponent(
        value = state.value,
        onValueChange = { onTextChanged(it) },
        modifier = finalModifier,
        enabled = state.enabled,
        label = state.label,
        textColor = LocalSuperColors.current.text.secondary,
        leadingIcon = {
            AsyncImage(
                modifier = Modifier.size(LocalSuperSizes.current.spacing.icon),
                model = ImageRequest.Builder(LocalContext.current)
                    .data(state.icon)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                placeholder = painterResource(LocalSuperImages.current.placeholders.image),
                error = painterResource(LocalSuperImages.current.placeholders.image),
                contentScale = ContentScale.Crop,
            )
        },
        visualTransformation = VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        shape = RoundedCornerShape(LocalSuperSizes.current.corners.medium),
        colors = TextFieldDefaults.colors(
            focusedTextColor = LocalSuperColors.current.text.secondary,
            unfocusedTextColor = LocalSuperColors.current.text.secondary,
            disabledTextColor = LocalSuperColors.current.muted.primary,
            errorTextColor = LocalSuperColors.current.brand.primary,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
        ),
    )
}
