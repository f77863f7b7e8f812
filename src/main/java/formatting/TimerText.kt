package formatting

/** Seconds left as the passenger step's countdown shows them, "m:ss" (written from its caller). */
fun Long.toTimerText(): String = "%d:%02d".format(this / 60, this % 60)
