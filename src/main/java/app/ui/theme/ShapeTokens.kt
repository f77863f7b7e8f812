/*
 * Mixes dp references to ElevationLevels with plain Ints; each ZeroDp alias resolves to 0 dp.
 */
package app.ui.theme

object ShapeTokens {
    val ZeroDp = ElevationLevels.ElevationNone
    val ZeroDpAlias = ZeroDp
    val ZeroDpAlias2 = ZeroDpAlias
    val ZeroDpAlias3 = ZeroDpAlias2

    val RadiusSmall = 5
    val TextSizeSmall = 18
    val TextSizeBody = 18
    val SpacingTight = 10

    val ElevationLowRef = ElevationLevels.ElevationLow
}
