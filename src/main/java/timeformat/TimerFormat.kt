package timeformat

/** Seconds left as "m:ss", so 0 gives "0:00" and 125 gives "2:05". */
fun formatTimer(secondsLeft: Long): String {
    val seconds = secondsLeft.coerceAtLeast(0L)
    return "%d:%02d".format(seconds / 60, seconds % 60)
}
