/*
 * Draws a single-line search box whose text lives with the caller. Each edit goes out through
 * onQueryChange and comes back as the new query. The keyboard's search key hands the current query
 * to onSearch. The decoration box wraps the platform's text input in a padded row with a leading
 * icon and an overlaid placeholder.
 */
package components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * The one-line search field: a search icon, the query (the placeholder while it is empty), and the
 * keyboard's search key submitting the query.
 */
@Composable
fun SearchTextField(
    modifier: Modifier,
    query: String,
    placeholder: String,
    enabled: Boolean,
    onSearch: (String) -> Unit,
    onQueryChange: (String) -> Unit,
    textStyle: TextStyle,
    placeholderColor: Color,
    iconColor: Color,
    interactionSource: MutableInteractionSource,
    cursorColor: Color,
) {
    // BasicTextField takes its whole look from the decoration box and the colours passed in.
    // singleLine keeps the field to one line, and the Search IME action shows a search key in
    // place of Enter.
    BasicTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch(query) }),
        interactionSource = interactionSource,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null content description leaves the icon out of what accessibility services
                // announce.
                Icon(Icons.Filled.Search, contentDescription = null, tint = iconColor)
                Box(modifier = Modifier.padding(start = 8.dp)) {
                    // The placeholder is drawn in the same Box under the input, so it shows only
                    // while the query is empty and goes away on the first typed character.
                    if (query.isEmpty()) {
                        Text(text = placeholder, style = textStyle, color = placeholderColor)
                    }
                    // The decoration box calls innerTextField once; it draws the editable text and
                    // cursor on top of the placeholder.
                    innerTextField()
                }
            }
        },
    )
}
