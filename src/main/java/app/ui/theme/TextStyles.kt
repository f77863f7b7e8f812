/*
 * Each of the fifteen styles is built with the same call shape. The fixed leading arguments are 0,
 * 16645977 and 0L. Next come size, tracking and line height, then null and the shared
 * DefaultTextStyle, then font and weight, and finally two nulls. These are stored vals,
 * initialised in declaration order when the object is first accessed, so each ComponentDefaults
 * getter is read only once here. Later changes to what those getters return do not reach these
 * styles.
 */
package app.ui.theme

import app.text.style.d0_2

// Copies of the default text style with each style's size, spacing, line height, font and weight.
object TextStyles {

    /**
     * Resolves to size 16, tracking 0.5, line height 24 and bold weight.
     */
    val HeadlineStyle = d0_2.a(
        0, 16645977, 0L,
        ComponentDefaults.HeadlineSize, ComponentDefaults.HeadlineTracking, ComponentDefaults.HeadlineLineHeight,
        null, DefaultTextStyles.DefaultTextStyle,
        ComponentDefaults.HeadlineFont, ComponentDefaults.HeadlineWeight,
        null, null,
    )

    val TitleStyle = d0_2.a(
        0, 16645977, 0L,
        ComponentDefaults.TitleSize, ComponentDefaults.TitleTracking, ComponentDefaults.TitleLineHeight,
        null, DefaultTextStyles.DefaultTextStyle,
        ComponentDefaults.TitleFont, ComponentDefaults.TitleWeight,
        null, null,
    )

    val SubtitleStyle = d0_2.a(
        0, 16645977, 0L,
        ComponentDefaults.SubtitleSize, ComponentDefaults.SubtitleTracking, ComponentDefaults.SubtitleLineHeight,
        null, DefaultTextStyles.DefaultTextStyle,
        ComponentDefaults.SubtitleFont, ComponentDefaults.SubtitleWeight,
        null, null,
    )

    /**
     * The only style given a negative tracking, taken from BodyTracking. Its size is 57 and its
     * line height 64.
     */
    val BodyStyle = d0_2.a(
        0, 16645977, 0L,
        ComponentDefaults.BodySize, ComponentDefaults.BodyTracking, ComponentDefaults.BodyLineHeight,
        null, DefaultTextStyles.DefaultTextStyle,
        ComponentDefaults.BodyFont, ComponentDefaults.BodyWeight,
        null, null,
    )

    val CaptionStyle = d0_2.a(
        0, 16645977, 0L,
        ComponentDefaults.CaptionSize, ComponentDefaults.CaptionTracking, ComponentDefaults.CaptionLineHeight,
        null, DefaultTextStyles.DefaultTextStyle,
        ComponentDefaults.CaptionFont, ComponentDefaults.CaptionWeight,
        null, null,
    )

    val LabelStyle = d0_2.a(
        0, 16645977, 0L,
        ComponentDefaults.LabelSize, ComponentDefaults.LabelTracking, ComponentDefaults.LabelLineHeight,
        null, DefaultTextStyles.DefaultTextStyle,
        ComponentDefaults.LabelFont, ComponentDefaults.LabelWeight,
        null, null,
    )

    val OverlineStyle = d0_2.a(
        0, 16645977, 0L,
        ComponentDefaults.OverlineSize, ComponentDefaults.OverlineTracking, ComponentDefaults.OverlineLineHeight,
        null, DefaultTextStyles.DefaultTextStyle,
        ComponentDefaults.OverlineFont, ComponentDefaults.OverlineWeight,
        null, null,
    )

    val MicroStyle = d0_2.a(
        0, 16645977, 0L,
        ComponentDefaults.MicroSize, ComponentDefaults.MicroTracking, ComponentDefaults.MicroLineHeight,
        null, DefaultTextStyles.DefaultTextStyle,
        ComponentDefaults.MicroFont, ComponentDefaults.MicroWeight,
        null, null,
    )

    val TinyStyle = d0_2.a(
        0, 16645977, 0L,
        ComponentDefaults.TinySize, ComponentDefaults.TinyTracking, ComponentDefaults.TinyLineHeight,
        null, DefaultTextStyles.DefaultTextStyle,
        ComponentDefaults.TinyFont, ComponentDefaults.TinyWeight,
        null, null,
    )

    /**
     * The first medium-weight style. It has the same size and line height as Title, 14 and 20, but
     * tracking 0.1 instead of 0.2.
     */
    val MiniStyle = d0_2.a(
        0, 16645977, 0L,
        ComponentDefaults.MiniSize, ComponentDefaults.MiniTracking, ComponentDefaults.MiniLineHeight,
        null, DefaultTextStyles.DefaultTextStyle,
        ComponentDefaults.MiniFont, ComponentDefaults.MiniWeight,
        null, null,
    )

    val NanoStyle = d0_2.a(
        0, 16645977, 0L,
        ComponentDefaults.NanoSize, ComponentDefaults.NanoTracking, ComponentDefaults.NanoLineHeight,
        null, DefaultTextStyles.DefaultTextStyle,
        ComponentDefaults.NanoFont, ComponentDefaults.NanoWeight,
        null, null,
    )

    /**
     * Resolves to the smallest size in the set, 11, with line height 16 and tracking 0.5.
     */
    val ButtonStyle = d0_2.a(
        0, 16645977, 0L,
        ComponentDefaults.ButtonSize, ComponentDefaults.ButtonTracking, ComponentDefaults.ButtonLineHeight,
        null, DefaultTextStyles.DefaultTextStyle,
        ComponentDefaults.ButtonFont, ComponentDefaults.ButtonWeight,
        null, null,
    )

    /**
     * Chip gets bold weight through TinyWeight, even though it sits among the medium styles. Its
     * size is 22 and its line height 28.
     */
    val ChipStyle = d0_2.a(
        0, 16645977, 0L,
        ComponentDefaults.ChipSize, ComponentDefaults.ChipTracking, ComponentDefaults.ChipLineHeight,
        null, DefaultTextStyles.DefaultTextStyle,
        ComponentDefaults.ChipFont, ComponentDefaults.ChipWeight,
        null, null,
    )

    val TagStyle = d0_2.a(
        0, 16645977, 0L,
        ComponentDefaults.TagSize, ComponentDefaults.TagTracking, ComponentDefaults.TagLineHeight,
        null, DefaultTextStyles.DefaultTextStyle,
        ComponentDefaults.TagFont, ComponentDefaults.TagWeight,
        null, null,
    )

    /**
     * Footer receives the same size, tracking, line height, font and weight as MiniStyle, so the
     * two styles get identical arguments.
     */
    val FooterStyle = d0_2.a(
        0, 16645977, 0L,
        ComponentDefaults.FooterSize, ComponentDefaults.FooterTracking, ComponentDefaults.FooterLineHeight,
        null, DefaultTextStyles.DefaultTextStyle,
        ComponentDefaults.FooterFont, ComponentDefaults.FooterWeight,
        null, null,
    )

}
