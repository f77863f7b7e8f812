package app.utils

import dates.DateFormatter
import java.util.Date

/** This date as text in [pattern] (e.g. "yyyy-MM-dd"), as the API takes it. */
fun Date.format(pattern: String): String = DateFormatter.format(this, pattern)
