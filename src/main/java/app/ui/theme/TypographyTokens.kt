package app.ui.theme

object TypographyTokens {
    init {
        // Reading a level makes ElevationLevels initialize together with this object.
        ElevationLevels.ElevationNone
    }

    /**
     * These are plain Int sizes with no unit applied here.
     */
    val TitleSize = 18
    val BodySize = 18
    val LargeTitleSize = 19
}
