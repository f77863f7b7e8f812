package app.ui.theme

/**
 * ZeroInt is assigned before the init block runs on first access.
 */
object DefaultIndex {
    val ZeroInt = 0

    init {
        // Reading a level makes ElevationLevels initialize together with this object.
        ElevationLevels.ElevationNone
    }
}
