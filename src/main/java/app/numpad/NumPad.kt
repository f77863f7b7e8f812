/*
 * Builds a numeric keypad in Compose: NumPadLayout stacks ButtonRow rows of NumPadKey items
 * separated by NumPadSpacer gaps. The fourth row's left slot depends on
 * state.leftAdditionalButtonType. A fifth row holding AC appears only when
 * state.bottomAdditionalButtonEnabled is true. Each key renders as text if it has a label, else as
 * an icon, and sends presses to itemClicked through remembered callback objects; disabled keys are
 * faded.
 */
package app.numpad

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.numpad2.InAppNumPadKey
import app.numpad2.InAppNumPadState
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.core.ui.components.inAppNumPad.state.LeftAdditionalButtonType
import androidx.compose.material.Text

/**
 * One keypad row whose fixed 34.dp height equals the key size, so a row is exactly one key tall.
 */
@Composable
fun ButtonRow(content : @Composable RowScope.() -> Unit){


    // Arrangement.Center centres the children horizontally, so a row of three 34.dp keys and two
    // 66.dp spacers (234.dp) sits in the middle of the full width.
    Row (
        modifier = Modifier
            .height(34.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
        content = content
    )
}

/**
 * The enabled flag is passed to every key, and spacing defaults to the theme's numPadRows value
 * from LocalSuperImages.
 */
@Composable
fun NumPadLayout(
    modifier: Modifier = Modifier,
    state: InAppNumPadState,
    itemClicked: (InAppNumPadKey) -> Unit,
    enabled: Boolean = true,
    spacing: Dp = LocalSuperImages.current.spacing.numPadRows
){


    // spacedBy puts the spacing gap only between rows, not above the first or below the last.
    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

            ButtonRow {
                NumPadKey(InAppNumPadKey.NUM_1, itemClicked, enabled)
                NumPadSpacer()
                NumPadKey(InAppNumPadKey.NUM_2, itemClicked, enabled)
                NumPadSpacer()
                NumPadKey(InAppNumPadKey.NUM_3, itemClicked, enabled)
            }
            ButtonRow {
                NumPadKey(InAppNumPadKey.NUM_4, itemClicked, enabled)
                NumPadSpacer()
                NumPadKey(InAppNumPadKey.NUM_5, itemClicked, enabled)
                NumPadSpacer()
                NumPadKey(InAppNumPadKey.NUM_6, itemClicked, enabled)
            }
            ButtonRow {
                NumPadKey(InAppNumPadKey.NUM_7, itemClicked, enabled)
                NumPadSpacer()
                NumPadKey(InAppNumPadKey.NUM_8, itemClicked, enabled)
                NumPadSpacer()
                NumPadKey(InAppNumPadKey.NUM_9, itemClicked, enabled)
            }
            ButtonRow {
                // For the left slot, leftAdditionalButtonEnabled is ANDed with enabled, so the
                // global flag still turns the key off.
                when(state.leftAdditionalButtonType){
                    LeftAdditionalButtonType.NONE -> {
                        // A blank 34.dp slot keeps 0 and CLEAR lined up under the columns above.
                        Spacer(Modifier.size(34.dp))

                    }
                    LeftAdditionalButtonType.FINGERPRINT -> {
                        NumPadKey(InAppNumPadKey.FINGERPRINT, itemClicked, state.leftAdditionalButtonEnabled&&enabled)
                    }

                    LeftAdditionalButtonType.DOT ->{
                        NumPadKey(InAppNumPadKey.DOT, itemClicked, state.leftAdditionalButtonEnabled&&enabled)
                    }

                    // Any other type leaves the slot empty
                    else ->{
                    }
                }

                NumPadSpacer()
                NumPadKey(InAppNumPadKey.NUM_0, itemClicked, enabled)
                NumPadSpacer()
                NumPadKey(InAppNumPadKey.CLEAR, itemClicked, enabled)
            }
            // When this flag is false the keypad has four rows.
            if (state.bottomAdditionalButtonEnabled){
            ButtonRow {
                // Blank 34.dp slots on both sides place AC in the middle column, under the 0 key.
                Spacer(Modifier.size(34.dp))

                    NumPadSpacer()
                NumPadKey(InAppNumPadKey.AC, itemClicked, enabled)
                NumPadSpacer()
                    Spacer(Modifier.size(34.dp))

                }
            }
    }


}

/**
 * Alpha is 1f when enabled and 0.3f otherwise, remembered per enabled value; a key with neither a
 * label nor an icon emits nothing.
 */
@Composable
fun NumPadKey(
    key: InAppNumPadKey,
    onKey: (InAppNumPadKey) -> Unit,
    enabled: Boolean = true
) {
    // Disabled keys are drawn faded
    val alpha = remember(enabled) { if (enabled) 1f else 0.3f }
    // The label is checked first, so a key with both a label and an icon is drawn as text.
    if(key.label!=null){
        // The ripple is unbounded with a 24.dp radius, larger than the box's 17.dp half-width. The
        // onClick object is recreated only when enabled, onKey or key changes. A disabled key is
        // blocked both by clickable and by the check inside NumPadKeyClick.
        Box(
            modifier = Modifier
                .size(34.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 24.dp),
                    enabled = enabled,
                    role = Role.Button,
                    onClick = remember(enabled, onKey, key) { NumPadKeyClick(enabled, onKey, key) }
                )
                .graphicsLayer(remember(alpha) { GraphicsAlphaSetter(alpha) })
        ) {
            // fillMaxSize with TextAlign.Center centres the label horizontally within the 34.dp
            // box.
            Text(
                text = key.label,
                modifier = Modifier.fillMaxSize(),
                color = LocalSuperColors.current.text.primary,
                textAlign = TextAlign.Center,
                style = LocalSuperTypography.current.bodyTextLarge
            )
        }
    }else if (key.icon!=null){
        // IconButton takes enabled itself, and the alpha layer fades it the same way as text keys.
        IconButton(

            onClick = remember(enabled, onKey, key) { NumPadRepeatClick(enabled, onKey, key) },
            modifier = Modifier
                .size(34.dp)
                .graphicsLayer(remember(alpha) { GraphicsAlphaLayer(alpha) }),
            enabled = enabled,

        ) {
            // With contentDescription null, the icon has no spoken label.
            Icon(
                painter = painterResource(key.icon),
                contentDescription = null,
                tint = LocalSuperColors.current.text.primary
            )

        }
    }
}
@Composable
fun NumPadSpacer(){
    // The 66.dp gap plus a 34.dp key gives a 100.dp pitch from one key centre to the next.
    Spacer(Modifier.width(66.dp))
}
