/*
 * Every value is a getter, so it is recomputed on each access rather than stored. Fonts and
 * weights are chained from earlier styles rather than repeated. Because BrushSecondary returns
 * BrushPrimary, every font here ends at BrushPrimary. Weights split into two chains: Headline
 * through Tiny, plus Chip, end at FontWeightBold, while Mini, Nano, Button, Tag and Footer end at
 * FontWeightMedium. For example, changing HeadlineWeight changes ten styles' weights.
 */
package app.ui.theme

// Font family, line height, size, letter spacing and weight for each text style.
object ComponentDefaults {

    val HeadlineFont get() = ThemeTokens.BrushSecondary

    val HeadlineLineHeight get() = c0.g_2.u(24.0)

    val HeadlineSize get() = c0.g_2.w(16)

    val HeadlineTracking get() = c0.g_2.u(0.5)

    val HeadlineWeight get() = ThemeTokens.FontWeightBold

    val TitleFont get() = HeadlineFont

    val TitleLineHeight get() = c0.g_2.u(20.0)

    val TitleSize get() = c0.g_2.w(14)

    val TitleTracking get() = c0.g_2.u(0.2)

    val TitleWeight get() = HeadlineWeight

    val SubtitleFont get() = TitleFont

    val SubtitleLineHeight get() = c0.g_2.u(16.0)

    val SubtitleSize get() = c0.g_2.w(12)

    val SubtitleTracking get() = c0.g_2.u(0.4)

    val SubtitleWeight get() = TitleWeight

    /**
     * Body through Tiny hold the large sizes, from 57 down to 24. Each line height sits 7 or 8
     * above its size: 64, 52, 44, 40, 36 and 32.
     */
    val BodyFont get() = ThemeTokens.BrushPrimary

    val BodyLineHeight get() = c0.g_2.u(64.0)

    val BodySize get() = c0.g_2.w(57)

    // Negated 0.2 letter spacing
    val BodyTracking get() = c0.g_2.u(0.2).let { tracking ->
        c0.g_2.g(tracking)
        // Every other tracking value here is zero or positive, so Body alone ends up with a
        // negative tracking.
        val rawType = y2.p_2.b(tracking)
        c0.g_2.G(-y2.p_2.d(tracking), rawType)
    }

    val BodyWeight get() = SubtitleWeight

    val CaptionFont get() = BodyFont

    val CaptionLineHeight get() = c0.g_2.u(52.0)

    val CaptionSize get() = c0.g_2.w(45)

    val CaptionTracking get() = c0.g_2.u(0.0)

    val CaptionWeight get() = BodyWeight

    val LabelFont get() = CaptionFont

    val LabelLineHeight get() = c0.g_2.u(44.0)

    val LabelSize get() = c0.g_2.w(36)

    val LabelTracking get() = c0.g_2.u(0.0)

    val LabelWeight get() = CaptionWeight

    val OverlineFont get() = LabelFont

    val OverlineLineHeight get() = c0.g_2.u(40.0)

    val OverlineSize get() = c0.g_2.w(32)

    val OverlineTracking get() = c0.g_2.u(0.0)

    val OverlineWeight get() = LabelWeight

    val MicroFont get() = OverlineFont

    val MicroLineHeight get() = c0.g_2.u(36.0)

    val MicroSize get() = c0.g_2.w(28)

    val MicroTracking get() = c0.g_2.u(0.0)

    val MicroWeight get() = OverlineWeight

    val TinyFont get() = MicroFont

    val TinyLineHeight get() = c0.g_2.u(32.0)

    val TinySize get() = c0.g_2.w(24)

    val TinyTracking get() = c0.g_2.u(0.0)

    val TinyWeight get() = MicroWeight

    /**
     * Mini starts the second chain: its font comes from SubtitleFont, and its weight switches to
     * FontWeightMedium, which Nano, Button, Tag and Footer inherit.
     */
    val MiniFont get() = SubtitleFont

    val MiniLineHeight get() = c0.g_2.u(20.0)

    val MiniSize get() = c0.g_2.w(14)

    val MiniTracking get() = c0.g_2.u(0.1)

    val MiniWeight get() = ThemeTokens.FontWeightMedium

    val NanoFont get() = MiniFont

    val NanoLineHeight get() = c0.g_2.u(16.0)

    val NanoSize get() = c0.g_2.w(12)

    val NanoTracking get() = c0.g_2.u(0.5)

    val NanoWeight get() = MiniWeight

    val ButtonFont get() = NanoFont

    val ButtonLineHeight get() = c0.g_2.u(16.0)

    /**
     * At 11, Button is the smallest size of all fifteen styles.
     */
    val ButtonSize get() = c0.g_2.w(11)

    val ButtonTracking get() = c0.g_2.u(0.5)

    val ButtonWeight get() = NanoWeight

    /**
     * Chip takes its font and weight from Tiny rather than from the Button chain above, so it
     * stays bold.
     */
    val ChipFont get() = TinyFont

    val ChipLineHeight get() = c0.g_2.u(28.0)

    val ChipSize get() = c0.g_2.w(22)

    val ChipTracking get() = c0.g_2.u(0.0)

    val ChipWeight get() = TinyWeight

    val TagFont get() = ButtonFont

    val TagLineHeight get() = c0.g_2.u(24.0)

    val TagSize get() = c0.g_2.w(16)

    val TagTracking get() = c0.g_2.u(0.2)

    val TagWeight get() = ButtonWeight

    /**
     * Footer resolves to the same five values as Mini: its font runs through Tag, Button and Nano
     * back to Mini, with line height 20, size 14, tracking 0.1 and medium weight.
     */
    val FooterFont get() = TagFont

    val FooterLineHeight get() = c0.g_2.u(20.0)

    val FooterSize get() = c0.g_2.w(14)

    val FooterTracking get() = c0.g_2.u(0.1)

    val FooterWeight get() = TagWeight

}
