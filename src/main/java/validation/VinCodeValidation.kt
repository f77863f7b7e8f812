package validation

/** A VIN has exactly seventeen characters; the check buttons are enabled only then. */
fun String.isSeventeenChars(): Boolean = length == 17
