/*
 * Embeds a Media3 ExoPlayer in Compose and drives it from Compose state. VideoPlayerComponent
 * builds one remembered player for a progressive MP4 source. The shared states isPlaying,
 * isVisible and currentProgress link the player, the custom VideoControls and the lifecycle
 * observer. A change to isPlaying or isVisible reruns an effect that sets playWhenReady, restarts
 * playback after the end and hides the controls after four seconds. Tapping the box toggles the
 * controls, and the player is released when the composable leaves.
 */
package app.player.observer

import android.annotation.SuppressLint
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@SuppressLint("UnsafeOptInUsageError")
@Composable
fun PlayerView(
    modifier: Modifier = Modifier,
    player: ExoPlayer,
    useController: Boolean
) {
    // The factory runs only once, so player and useController are set at creation; with no update
    // block, later parameter changes never reach the view.
    AndroidView(
        modifier = modifier,
        factory = {
            androidx.media3.ui.PlayerView(it).apply {
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                this.player = player
                this.useController = useController
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        },
    )
}

@SuppressLint("UnsafeOptInUsageError")
@Composable
fun VideoPlayerComponent(
    modifier: Modifier,
    videoUrl: String,
    showControls: Boolean = true,
    showProgress: Boolean = true,
    isLooping: Boolean = false,
    isFullscreen: Boolean = false,
    initialPosition: Int = 0,
    bufferSize: Int = 0,
    onSeek: (Long) -> Unit = {}
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val isPlaying = remember { mutableStateOf(false) }
    val isVisible = remember { mutableStateOf(true) }
    val currentProgress = remember { mutableStateOf(0f) }
    val interactionSource = remember { MutableInteractionSource() }
    // Remembered without a key, so the item keeps the first videoUrl even if recomposition passes
    // a new one.
    val mediaItem = remember {
        MediaItem.Builder()
            .setUri(Uri.parse(videoUrl))
            .setMimeType(MimeTypes.APPLICATION_MP4)
            .build()
    }
    val mediaSource = remember {
        ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            .createMediaSource(mediaItem)
    }
    // prepare() only loads the source; playback starts when the effect below sets playWhenReady
    // from isPlaying.
    val exoPlayer = remember {
        ExoPlayer.Builder(context)
            .build()
            .apply {
                setMediaSources(listOf(mediaSource))

                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // Resetting isPlaying at the end reruns the effect below, which shows the
                        // controls again.
                        if (playbackState == Player.STATE_ENDED) {
                            isPlaying.value = false
                        }
                    }
                })
                prepare()
            }
    }
    // The progress loop exists only when both progress and controls are shown.
    if (showProgress && showControls) {
        LaunchedEffect(Unit) {
            scope.launch {
                while (scope.isActive) {
                    // Duration is not positive until it is known, so the guard yields 0f then; at
                    // position 30000 ms of 120000 ms, progress is 0.25.
                    currentProgress.value = when {
                        exoPlayer.duration > 0 && exoPlayer.currentPosition > 0 -> {
                            exoPlayer.currentPosition.toFloat() / exoPlayer.duration
                        }

                        else -> 0f
                    }

                    delay(250L)
                }
            }
        }
    }

    // Runs again whenever isPlaying or isVisible changes, cancelling any pending hide delay from
    // the previous run.
    LaunchedEffect(isPlaying.value, isVisible.value) {
        // Pressing play after the end restarts from zero, because setting playWhenReady alone
        // would leave the player at its end.
        if (isPlaying.value && exoPlayer.playbackState == Player.STATE_ENDED) {
            exoPlayer.seekTo(0)
        }
        exoPlayer.playWhenReady = isPlaying.value

        if (exoPlayer.playbackState == Player.STATE_ENDED) {
            isVisible.value = true
        }

        // Hide the controls after a few seconds unless playback is stopped, ended or buffering
        if (isPlaying.value && !(exoPlayer.playbackState == Player.STATE_ENDED || exoPlayer.playbackState == Player.STATE_IDLE || exoPlayer.playbackState == Player.STATE_BUFFERING)) {
            if (isVisible.value) {
                // If either key changes during this wait, the run is cancelled and the controls
                // stay as they are.
                delay(4000L)
                isVisible.value = false
            }
        }
    }

    // The observer is registered per lifecycle owner and removed on dispose, so a new owner never
    // leaves a stale registration.
    DisposableEffect(lifecycleOwner) {
        val observer = PlaybackPauseObserver(isPlaying)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Box(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                isVisible.value = !isVisible.value
            }
        )
    ) {
        // The built-in controller is used only when the custom VideoControls are hidden.
        PlayerView(
            modifier = Modifier,
            player = exoPlayer,
            useController = !showControls
        )
        if (showControls) {
            VideoControls(
                modifier = Modifier,
                visible = isVisible,
                playing = isPlaying,
                showProgress = showProgress,
                isLooping = isLooping,
                isFullscreen = isFullscreen,
                currentProgress = currentProgress,
                initialPosition = initialPosition,
                bufferSize = bufferSize,
                onSeek = { duration: Int ->
                    var newPosition = exoPlayer.currentPosition + duration * 1000
                    if (!(exoPlayer.playbackState == Player.STATE_ENDED && newPosition >= exoPlayer.duration)) {
                        // The seek argument is in seconds. At 5000 ms of 10000 ms, +10 gives
                        // 15000, which is clamped to 9999. At 3000 ms, −10 gives −7000, which
                        // becomes 0. No seek is made when playback has ended and the target lies
                        // past the end.
                        if (newPosition >= exoPlayer.duration) {
                            newPosition = exoPlayer.duration - 1
                        } else if (newPosition < 0) {
                            newPosition = 0
                        }
                        exoPlayer.seekTo(newPosition)
                    }
                },
                onSeekFinished = {
                    isPlaying.value = false
                    onSeek(exoPlayer.currentPosition)
                }
            )
        }
    }
    // Releasing on dispose frees the player's resources; after this the remembered player must not
    // be used again.
    DisposableEffect(Unit) {
        onDispose { exoPlayer.release() }
    }
}
