package app.player.observer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The player's own controls (written from VideoPlayerComponent's call), shown while [visible]: a step
 * back of [initialPosition] seconds, play/pause over [playing], a step forward of [bufferSize] seconds
 * (each step through [onSeek]), and the [currentProgress] bar when [showProgress]. [isLooping],
 * [isFullscreen] and [onSeekFinished] take no part in these controls.
 */
@Composable
fun VideoControls(
    modifier: Modifier,
    visible: MutableState<Boolean>,
    playing: MutableState<Boolean>,
    showProgress: Boolean,
    isLooping: Boolean,
    isFullscreen: Boolean,
    currentProgress: MutableState<Float>,
    initialPosition: Int,
    bufferSize: Int,
    onSeek: (Int) -> Unit,
    onSeekFinished: () -> Unit,
) {
    if (!visible.value) return
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { onSeek(-initialPosition) }) { Text("-$initialPosition") }
            IconButton(onClick = { playing.value = !playing.value }) {
                if (playing.value) Text("II") else Icon(Icons.Filled.PlayArrow, contentDescription = null)
            }
            IconButton(onClick = { onSeek(bufferSize) }) { Text("+$bufferSize") }
        }
        if (showProgress) {
            LinearProgressIndicator(progress = currentProgress.value, modifier = Modifier.fillMaxWidth())
        }
    }
}
