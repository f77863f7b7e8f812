package trailer

import args.CinemaTrailerArgs

/** The trailer state a screen starts with: its title and video, not yet playing. */
object TrailerInitialState {
    val create: (CinemaTrailerArgs) -> CinemaTrailerScreen.State = { args ->
        CinemaTrailerScreen.State(title = args.title, videoUrl = args.videoUrl)
    }
}
