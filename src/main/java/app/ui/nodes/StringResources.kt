package app.ui.nodes

import java.util.Locale

/** The countdown format of the app's timers. */
object StringResources {

    /** Seconds as minutes and seconds, two digits each: 90 gives "01:30". */
    fun formatSeconds(seconds: Long): String =
        String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
}
