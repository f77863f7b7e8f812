package args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The seat-selection screen's arguments: its title and the seat page it shows. */
@Parcelize
data class CinemaSeatSelectionArgs(
    val title: String,
    val url: String,
) : Parcelable
