/*
 * Draws the body of an action sheet each time it is invoked. It either skips or emits up to four
 * sections in a fixed order: the header, the content, the secondary action, and then either the
 * primary action or the footer. Each section is a column tagged with an ActionSheetSlot value and
 * built with the same composer setup sequence. The constructor fields are the only inputs and
 * decide which sections appear. Click handlers are wrapped in runner objects kept in the composer
 * and rebuilt only when their inputs change.
 */
package io

import androidx.appcompat.widget.g0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.DottedLine
import d0.b2_2
import d0.j1_2
import theme.AppTheme
import ui.button.ButtonStyle
import ui.button.TextButton
import app.theme.sizes.SuperSizes
import app.theme.sizes.SuperTheme
import kotlin.jvm.internal.Lambda
import t0.n0_2
import t0.n8_2
import zf.CommonUtils

/**
 * Every field is only read inside invoke. showImage and showImageDivider take effect only when
 * showHeader is true. textColor is applied only to the title. footerContent is used only when
 * primaryText is null.
 */
class ActionSheetContent(
    val contentHeight: d0.r1_2,
    val secondaryText: String?,
    val primaryText: String?,
    val footerContent: ((d0.p_2, v0.j_2, Int) -> Unit)?,
    val showHeader: Boolean,
    val showImage: Boolean,
    val imageHeight: d0.r1_2,
    val showImageDivider: Boolean,
    val showBackButton: Boolean,
    val clickableSource: c0.m_2,
    val onBackClick: () -> Unit,
    val titleText: String?,
    val extraContent: ((v0.j_2, Int) -> Unit)?,
    val showCloseButton: Boolean,
    val onCloseClick: () -> Unit,
    val textColor: Long,
    val headerContent: (d0.p_2, v0.j_2, Int) -> Unit,
    val onSecondaryClick: () -> Unit,
    val showPrimaryDivider: Boolean,
    val primaryEnabled: Boolean,
    val primaryContentDescription: String?,
    val isChecked: Boolean,
    val checkedItem: d2.g4_2,
    val onCheckedChange: () -> Unit,
) : Lambda<Unit>(2), (v0.j_2, Int) -> Unit {
    /**
     * The mask 0xb keeps bits 0, 1 and 3 of changed. For changed = 2 or 6 the masked value is 2,
     * so the body may be skipped. For changed = 0 or 3 it is not, and every enabled section is
     * emitted.
     */
    override fun invoke(composer: v0.j_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x0000000b) == 0x00000002 && composer.u()) {
            composer.y()
        } else {
            val modifierCompanion = androidx.compose.ui.e_2.a_2.b
            val parentModifier = androidx.compose.ui.layout.a_2.b(modifierCompanion, ActionSheetSlot.HEADER)
            val clickableSource1 = clickableSource
            val textColor1 = textColor
            composer.e(-483455358)
            // d0.o_2.a builds the column policy from d0.d_2.c and h1.a_2.a_3.m. The content,
            // secondary, primary and footer columns reuse the same pair, so they all share one
            // arrangement.
            val rowMeasurePolicy = d0.d_2.c
            val rowVerticalAlignObj = h1.a_2.a_3.m
            val columnMeasurePolicy = d0.o_2.a(rowMeasurePolicy, rowVerticalAlignObj, composer)
            composer.e(-1323940314)
            val density = composer.E()
            val layoutDirection = composer.A()
            val rowFactory = c2.e_2.a_2.b_5
            val xModifier = a2.s_2.c(parentModifier)
            // The node setup starts here. aa.a_2.y() runs when composer.w() is not a v0.d_2. Then
            // composer.x(rowFactory) runs when composer.n() is true, and composer.B() runs
            // otherwise. This sequence is copied for every section below, so a change to it has to
            // be made in each copy.
            if (composer.w() !is v0.d_2<*>) {
                aa.a_2.y()
            }
            composer.t()
            if (composer.n()) {
                composer.x(rowFactory)
            } else {
                composer.B()
            }
            val columnPolicySetter = c2.e_2.a_2.f_4
            // v0.r3_2.a pairs each value with a setter: the measure policy with f_4, and the
            // composer.A() value with e_4. The composer.E() value goes through a separate call,
            // made only when composer.n() is true or composer.g() differs from it.
            v0.r3_2.a(composer, columnMeasurePolicy, columnPolicySetter)
            val composeUiNodeDensity = c2.e_2.a_2.e_4
            v0.r3_2.a(composer, layoutDirection, composeUiNodeDensity)
            val layoutDirSetter = c2.e_2.a_2.i
            if (composer.n() || composer.g() != density) {
                android.support.v4.media.a_2.e(density, composer, density, layoutDirSetter)
            }
            androidx.appcompat.widget.d_2.g(0, xModifier, v0.r2_2(composer), composer, 2058660585, 133762163)
            // Each cached-callback block below compares composer.g() with emptyValue. A match
            // forces a new runner to be built.
            val emptyValue = v0.j_2.a_2.a
            // Header row: back button, title, extra content and close button, then an optional divider.
            if (showHeader) {
                val columnVerticalAlignObj = h1.a_2.a_3.k
                // The header row is padded with horizontalPadding and verticalPadding. It uses
                // d0.d_2.a with alignment h1.a_2.a_3.k rather than the column pair.
                val columnModifier = androidx.compose.foundation.layout.f_2.g(
                    modifierCompanion,
                    AppTheme.sizes(composer).spacing.horizontalPadding,
                    AppTheme.sizes(composer).spacing.verticalPadding,
                )
                composer.e(693286680)
                val rowMeasurePolicy2 = d0.y1_2.a(d0.d_2.a, columnVerticalAlignObj, composer)
                composer.e(-1323940314)
                val density2 = composer.E()
                val layoutDirection2 = composer.A()
                val columnModifier2 = a2.s_2.c(columnModifier)
                if (composer.w() !is v0.d_2<*>) {
                    aa.a_2.y()
                }
                composer.t()
                if (composer.n()) {
                    composer.x(rowFactory)
                } else {
                    composer.B()
                }
                // jk.j_2.d takes the policy, the composer.A() value and both setters in one call.
                // When it returns true, or composer.g() differs from density2, the density call
                // runs.
                if (jk.j_2.d(composer, rowMeasurePolicy2, columnPolicySetter, composer, layoutDirection2, composeUiNodeDensity) || composer.g() != density2) {
                    android.support.v4.media.a_2.e(density2, composer, density2, layoutDirSetter)
                }
                androidx.appcompat.widget.d_2.g(0, columnModifier2, v0.r2_2(composer), composer, 2058660585, 416210914)
                // The back icon is padded by iconGap and is followed by a spacer sized by itemGap.
                if (showBackButton) {
                    val bitmapPainter = h2.b_2.a(ge.tnet.superapp.R.drawable.ic_back_grey_background, composer)
                    val modifier = androidx.compose.foundation.layout.f_2.j(
                        modifierCompanion,
                        0.0f,
                        0.0f,
                        AppTheme.sizes(composer).spacing.iconGap,
                        0.0f,
                        11,
                    )
                    composer.e(416228796)
                    val backClick = onBackClick
                    // A new PresentCallbackRunner is built and passed to composer.D only when
                    // composer.J(onBackClick) is true or composer.g() returns emptyValue.
                    // Otherwise the stored runner is reused. The close, secondary and primary
                    // clicks use the same pattern.
                    val callback = composer.J(backClick)
                    var value = composer.g()
                    if (callback || value == emptyValue) {
                        value = PresentCallbackRunner(backClick)
                        composer.D(value)
                    }
                    val backCallback = value as () -> Unit
                    composer.H()
                    // The back and close icons both take the same clickableSource.
                    val clickModifier = androidx.compose.foundation.e_2.b(
                        modifier,
                        clickableSource1,
                        null,
                        false,
                        null,
                        backCallback,
                        28,
                    )
                    z.q0_2.a(bitmapPainter, null, clickModifier, null, null, 0.0f, null, composer, 56, 120)
                    CommonUtils.spacer(
                        androidx.compose.foundation.layout.g_2.t(modifierCompanion, AppTheme.sizes(composer).spacing.itemGap),
                        composer,
                    )
                }
                composer.H()
                composer.e(416238686)
                // With titleText null, no title is emitted, but the icons and extraContent still
                // appear.
                val textSpan = titleText
                if (textSpan != null) {
                    val textTheme = AppTheme.typography(composer).title
                    // weight is fixed at 1.0f, so the check never throws. The clamp leaves the
                    // value at 1.0, and LayoutWeightElement gets 1.0 with fill true.
                    val weight = 1.0f
                    if (!(weight > 0.0)) {
                        val message = g0_2.c("invalid weight ", weight, "; must be greater than zero")
                        throw IllegalArgumentException(message)
                    }
                    n8_2.b(
                        textSpan,
                        LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                        textColor1,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textTheme,
                        composer,
                        0,
                        0,
                        65528,
                    )
                }
                composer.H()
                composer.e(416250415)
                val extra = extraContent
                // When set, extraContent is called with changed = 0, between the title and the
                // close icon.
                if (extra != null) {
                    extra.invoke(composer, 0)
                }
                composer.H()
                composer.e(416254039)
                // The close icon is padded by iconGap and passed through p_2.r with k0.g_2.a. Its
                // DismissCallbackRunner around onCloseClick is cached like the back runner.
                if (showCloseButton) {
                    val bitmapPainter2 = h2.b_2.a(ge.tnet.superapp.R.drawable.ic_close_grey_background, composer)
                    val modifier2 = androidx.appcompat.widget.p_2.r(
                        androidx.compose.foundation.layout.f_2.j(
                            modifierCompanion,
                            AppTheme.sizes(composer).spacing.iconGap,
                            0.0f,
                            0.0f,
                            0.0f,
                            14,
                        ),
                        k0.g_2.a,
                    )
                    composer.e(416273853)
                    val closeClick = onCloseClick
                    val callback2 = composer.J(closeClick)
                    var value2 = composer.g()
                    if (callback2 || value2 == emptyValue) {
                        value2 = DismissCallbackRunner(closeClick)
                        composer.D(value2)
                    }
                    val dismissCallback = value2 as () -> Unit
                    composer.H()
                    val clickModifier2 = androidx.compose.foundation.e_2.b(
                        modifier2,
                        clickableSource1,
                        null,
                        false,
                        null,
                        dismissCallback,
                        28,
                    )
                    z.q0_2.a(bitmapPainter2, null, clickModifier2, null, null, 0.0f, null, composer, 56, 120)
                }
                b2_2.c(composer)
                // The image is a DottedLine with the divider stroke width and outline color, sized
                // by imageHeight. showImageDivider adds a spacer of verticalPadding after it and
                // has no effect when showImage is false.
                if (showImage) {
                    val dividerPaddingModifier2 = androidx.compose.foundation.layout.f_2.e(modifierCompanion, imageHeight)
                    val dividerColor = AppTheme.colors(composer).outline.color
                    DottedLine(
                        AppTheme.sizes(composer).strokes.divider,
                        0,
                        0,
                        dividerColor,
                        composer,
                        dividerPaddingModifier2,
                    )
                    if (showImageDivider) {
                        CommonUtils.spacer(
                            androidx.compose.foundation.layout.g_2.i(modifierCompanion, AppTheme.sizes(composer).spacing.verticalPadding),
                            composer,
                        )
                    }
                }
            }
            b2_2.c(composer)
            // Content slot.
            val contentModifier = androidx.compose.ui.layout.a_2.b(
                androidx.compose.foundation.layout.f_2.e(modifierCompanion, contentHeight),
                ActionSheetSlot.CONTENT,
            )
            composer.e(-483455358)
            val columnMeasurePolicy2 = d0.o_2.a(rowMeasurePolicy, rowVerticalAlignObj, composer)
            composer.e(-1323940314)
            val density3 = composer.E()
            val layoutDirection3 = composer.A()
            val contentModifier2 = a2.s_2.c(contentModifier)
            if (composer.w() !is v0.d_2<*>) {
                aa.a_2.y()
            }
            composer.t()
            if (composer.n()) {
                composer.x(rowFactory)
            } else {
                composer.B()
            }
            if (jk.j_2.d(composer, columnMeasurePolicy2, columnPolicySetter, composer, layoutDirection3, composeUiNodeDensity) || composer.g() != density3) {
                android.support.v4.media.a_2.e(density3, composer, density3, layoutDirSetter)
            }
            android.support.v4.media.session.a_2.f(0, contentModifier2, v0.r2_2(composer), composer, 2058660585)
            val columnScope = d0.q_2.a
            headerContent.invoke(columnScope, composer, 6)
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            // Secondary action button.
            composer.e(-914539483)
            val tempSecondaryText = secondaryText
            // The secondary column, tagged SECONDARY_ACTION, holds a verticalPadding spacer and
            // then an n0_2.b button. The button's label is TextButtonContent(secondaryText), and
            // its click is a cached SecondaryCallbackRunner around onSecondaryClick.
            if (tempSecondaryText != null) {
                val footerModifier1 = androidx.compose.ui.layout.a_2.b(modifierCompanion, ActionSheetSlot.SECONDARY_ACTION)
                composer.e(-483455358)
                val rowMeasurePolicy3 = d0.o_2.a(rowMeasurePolicy, rowVerticalAlignObj, composer)
                composer.e(-1323940314)
                val secondaryDensity = composer.E()
                val secondaryLayoutDirection = composer.A()
                val secondaryActionModifier = a2.s_2.c(footerModifier1)
                if (composer.w() !is v0.d_2<*>) {
                    aa.a_2.y()
                }
                composer.t()
                if (composer.n()) {
                    composer.x(rowFactory)
                } else {
                    composer.B()
                }
                if (jk.j_2.d(composer, rowMeasurePolicy3, columnPolicySetter, composer, secondaryLayoutDirection, composeUiNodeDensity) || composer.g() != secondaryDensity) {
                    android.support.v4.media.a_2.e(secondaryDensity, composer, secondaryDensity, layoutDirSetter)
                }
                android.support.v4.media.session.a_2.f(0, secondaryActionModifier, v0.r2_2(composer), composer, 2058660585)
                val localSizes = SuperTheme.localSizes
                // From here on, sizes come from composer.C(SuperTheme.localSizes) cast to
                // SuperSizes. The cast throws ClassCastException if that local holds another type.
                CommonUtils.spacer(
                    androidx.compose.foundation.layout.g_2.i(modifierCompanion, (composer.C(localSizes) as SuperSizes).spacing.verticalPadding),
                    composer,
                )
                // The button modifier starts from g_2.h(modifierCompanion) and adds
                // horizontalPadding, with 0 as the second value.
                val secondaryButtonModifier = androidx.compose.foundation.layout.f_2.h(
                    androidx.compose.foundation.layout.g_2.h(modifierCompanion),
                    (composer.C(localSizes) as SuperSizes).spacing.horizontalPadding,
                    0.0f,
                    2,
                )
                composer.e(416322887)
                val secondaryClick = onSecondaryClick
                val callback3 = composer.J(secondaryClick)
                var value3 = composer.g()
                if (callback3 || value3 == emptyValue) {
                    value3 = SecondaryCallbackRunner(secondaryClick)
                    composer.D(value3)
                }
                val secondaryCallback = value3 as () -> Unit
                composer.H()
                n0_2.b(
                    secondaryCallback,
                    secondaryButtonModifier,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    d1.b_2.b(composer, 2131915282, TextButtonContent(tempSecondaryText)),
                    composer,
                    805306368,
                    508,
                )
                androidx.fragment.app.q_2.h(composer)
            }
            composer.H()
            // Primary action button, or the custom footer when there is no primary text.
            if (primaryText != null) {
                composer.e(1715102434)
                val footerModifier2 = androidx.compose.ui.layout.a_2.b(modifierCompanion, ActionSheetSlot.PRIMARY_ACTION)
                // This branch wins whenever primaryText is non-null. footerContent is then never
                // invoked, even if it is set.
                val isButtonEnabled = primaryEnabled
                val buttonText = primaryText
                val contentDescriptionText = primaryContentDescription
                composer.e(-483455358)
                val haloMeasurePolicy = d0.o_2.a(rowMeasurePolicy, rowVerticalAlignObj, composer)
                composer.e(-1323940314)
                val haloDensity = composer.E()
                val haloLayoutDirection = composer.A()
                val primaryActionModifier = a2.s_2.c(footerModifier2)
                if (composer.w() !is v0.d_2<*>) {
                    aa.a_2.y()
                }
                composer.t()
                if (composer.n()) {
                    composer.x(rowFactory)
                } else {
                    composer.B()
                }
                if (jk.j_2.d(composer, haloMeasurePolicy, columnPolicySetter, composer, haloLayoutDirection, composeUiNodeDensity) || composer.g() != haloDensity) {
                    android.support.v4.media.a_2.e(haloDensity, composer, haloDensity, layoutDirSetter)
                }
                androidx.appcompat.widget.d_2.g(0, primaryActionModifier, v0.r2_2(composer), composer, 2058660585, 133906216)
                // showPrimaryDivider adds only a spacer sized by itemGap; no line is drawn.
                if (showPrimaryDivider) {
                    CommonUtils.spacer(
                        androidx.compose.foundation.layout.g_2.i(
                            modifierCompanion,
                            (composer.C(SuperTheme.localSizes) as SuperSizes).spacing.itemGap,
                        ),
                        composer,
                    )
                }
                composer.H()
                val localSizes = SuperTheme.localSizes
                // The button padding takes four values in this order: horizontalPadding, itemGap,
                // horizontalPadding, verticalPadding.
                val outerHorizPadding = (composer.C(localSizes) as SuperSizes).spacing.horizontalPadding
                val innerHorizPadding = (composer.C(localSizes) as SuperSizes).spacing.horizontalPadding
                val haloModifier = androidx.compose.foundation.layout.f_2.i(
                    modifierCompanion,
                    outerHorizPadding,
                    (composer.C(localSizes) as SuperSizes).spacing.itemGap,
                    innerHorizPadding,
                    (composer.C(localSizes) as SuperSizes).spacing.verticalPadding,
                )
                val chipStyle = ButtonStyle.Primary
                composer.e(133931890)
                // A new ConditionalDismissAction is built when any of composer.c(isChecked),
                // composer.J(checkedItem) or composer.J(onCheckedChange) is true, or when
                // composer.g() returns emptyValue. Boolean or does not short-circuit, so all three
                // calls run every time.
                val checkedChanged = composer.c(isChecked) or composer.J(checkedItem)
                val onCheckedChangeCallback = onCheckedChange
                val dismissTransition = checkedChanged or composer.J(onCheckedChangeCallback)
                var value4 = composer.g()
                if (dismissTransition || value4 == emptyValue) {
                    value4 = ConditionalDismissAction(isChecked, checkedItem, onCheckedChangeCallback)
                    composer.D(value4)
                }
                val actionCallback = value4 as () -> Unit
                composer.H()
                // primaryEnabled and primaryContentDescription reach only this button, so they are
                // unused when primaryText is null.
                TextButton(
                    haloModifier,
                    chipStyle,
                    isButtonEnabled,
                    null,
                    buttonText,
                    null,
                    contentDescriptionText,
                    null,
                    actionCallback,
                    composer,
                    48,
                    168,
                )
                composer.H()
                composer.I()
                composer.H()
                composer.H()
                composer.H()
            } else if (footerContent != null) {
                // footerContent is invoked in a column tagged FOOTER, with scope d0.q_2.a. Its
                // changed argument is the Int returned by j1_2.a, which also receives the footer
                // modifier, so that call always runs before footerContent.
                composer.e(1716284619)
                val actionFooterModifier = androidx.compose.ui.layout.a_2.b(modifierCompanion, ActionSheetSlot.FOOTER)
                composer.e(-483455358)
                val actionFooterMeasurePolicy = d0.o_2.a(rowMeasurePolicy, rowVerticalAlignObj, composer)
                composer.e(-1323940314)
                val actionFooterDensity = composer.E()
                val actionFooterLayoutDirection = composer.A()
                val footerContentModifier = a2.s_2.c(actionFooterModifier)
                if (composer.w() !is v0.d_2<*>) {
                    aa.a_2.y()
                }
                composer.t()
                if (composer.n()) {
                    composer.x(rowFactory)
                } else {
                    composer.B()
                }
                if (jk.j_2.d(composer, actionFooterMeasurePolicy, columnPolicySetter, composer, actionFooterLayoutDirection, composeUiNodeDensity) || composer.g() != actionFooterDensity) {
                    android.support.v4.media.a_2.e(actionFooterDensity, composer, actionFooterDensity, layoutDirSetter)
                }
                footerContent.invoke(
                    columnScope,
                    composer,
                    j1_2.a(0, footerContentModifier, v0.r2_2(composer), composer, 2058660585, 6),
                )
                composer.H()
                composer.I()
                composer.H()
                composer.H()
                composer.H()
            } else {
                // With neither primaryText nor footerContent set, only composer.e(1716413393) and
                // composer.H() run, and nothing follows the secondary section.
                composer.e(1716413393)
                composer.H()
            }
        }
    }
}
