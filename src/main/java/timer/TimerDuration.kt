package timer

/** The checkout countdown as shown: seconds left, their "m:ss" text, and whether time is running out. */
data class TimerDuration(
    val timeInSeconds: Long,
    val displayValue: String,
    val isDangerous: Boolean,
)
