package args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The trailer screen's arguments: the film's title and its trailer's video address. */
@Parcelize
data class CinemaTrailerArgs(
    val title: String,
    val videoUrl: String,
) : Parcelable
