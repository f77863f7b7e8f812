/*
 * Two Compose UI functions draw a button bar with a title, optional icon, start and end icons,
 * free content, an optional footer, and primary and secondary buttons. The overload that takes
 * Action values resolves its defaults, turns each action into a label, a loading flag and a click
 * lambda that dispatches the action's command, and then calls the layout overload with its change
 * bits moved into that overload's slots. The layout overload resolves its own defaults and
 * remembers a bar-height state, an updater callback and measurement objects across compositions.
 * It then lays out ButtonBarContent under constraints chosen by which texts and footer are
 * present, optionally with a progress indicator on top. Each overload registers a lambda that
 * calls itself again with the same arguments.
 */
package io

import android.view.View
import app.ui.LoadingIndicatorKt
import optionspicker.ComposeGroups
import d0.m2_2
import d0.r1_2
import app.compat.g4_2
import app.compat.w1_2
import app.home.navigation.h0_2
import app.home.navigation.j0_2
import app.home.navigation.l0_2
import java.util.WeakHashMap
import app.theme.sizes.SuperSizes
import app.theme.sizes.SuperTheme
import theme.colors.AppColors
import app.ui.action2.ActionHandlerLocal
import v0.i1_2
import v0.r2_2
import v0.r3_2
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher

/**
 * Button bar with a title, optional icon, primary and secondary buttons and free content.
 *
 * The bar is limited to the available height minus the bottom system inset and, while
 * [showProgress] is set, shows a progress indicator sized to the measured bar height.
 */
fun Button(
    title: String?,
    icon: ((v0.j_2, Int) -> Unit)?,
    enabled: Boolean,
    content: (d0.p_2, v0.j_2, Int) -> Unit,
    footerContent: ((d0.p_2, v0.j_2, Int) -> Unit)?,
    showProgress: Boolean,
    primaryText: String?,
    primaryLoading: Boolean,
    onPrimaryClick: (() -> Unit)?,
    primaryEnabled: Boolean,
    showStartIcon: Boolean,
    showEndIcon: Boolean,
    onStartIconClick: (() -> Unit)?,
    onEndIconClick: (() -> Unit)?,
    topPaddingEnabled: Boolean,
    bottomPaddingEnabled: Boolean,
    contentPadding: r1_2?,
    buttonPadding: r1_2?,
    secondaryText: String?,
    secondaryLoading: Boolean,
    onSecondaryClick: (() -> Unit)?,
    secondaryEnabled: Boolean,
    accentColor: Long,
    primaryTag: String?,
    composer: v0.j_2,
    changed: Int,
    changed1: Int,
    changed2: Int,
    defaults: Int,
) {
    // Each parameter owns a 3-bit slot in these words. Slot k sits at bits 3k+1 to 3k+3, and bit 0
    // is kept apart, so one Int holds ten slots: title uses 0xe, icon uses 0x70, up to
    // primaryEnabled at 0x70000000. The remaining parameters continue in dirty1 and dirty2, again
    // starting at 0xe.
    var dirty = changed
    var dirty1 = changed1
    var dirty2 = changed2
    val restartComposer = composer.r(-2019378191)
    val titleDefault = defaults and 1
    // A defaulted parameter gets slot value 6, which has both the 2 and the 4 bits set. If the
    // caller left the slot at 0, the slot records 4 when the call on restartComposer returns true
    // and 2 when it returns false.
    if (titleDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.J(title)) 4 else 2) or changed
    }
    val iconDefault = defaults and 2
    if (iconDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.m(icon)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.c(enabled)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.m(content)) 2048 else 1024)
    }
    val footerDefault = defaults and 0x10
    if (footerDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.m(footerContent)) 16384 else 8192)
    }
    val showProgressDefault = defaults and 0x20
    if (showProgressDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (restartComposer.c(showProgress)) 131072 else 65536)
    }
    val primaryTextDefault = defaults and 0x40
    if (primaryTextDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (restartComposer.J(primaryText)) 1048576 else 524288)
    }
    val primaryLoadingDefault = defaults and 0x80
    if (primaryLoadingDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (restartComposer.c(primaryLoading)) 8388608 else 4194304)
    }
    val onPrimaryClickDefault = defaults and 0x100
    if (onPrimaryClickDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (restartComposer.m(onPrimaryClick)) 67108864 else 33554432)
    }
    val primaryEnabledDefault = defaults and 0x200
    if (primaryEnabledDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (restartComposer.c(primaryEnabled)) 536870912 else 268435456)
    }
    // dirty1 starts over at bit 1 from changed1, so showStartIcon here uses mask 0xe, the same as
    // title does in dirty.
    val showStartIconDefault = defaults and 0x400
    if (showStartIconDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or (if (restartComposer.c(showStartIcon)) 4 else 2)
    }
    val showEndIconDefault = defaults and 0x800
    if (showEndIconDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or (if (restartComposer.c(showEndIcon)) 32 else 16)
    }
    val onStartIconClickDefault = defaults and 0x1000
    if (onStartIconClickDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or (if (restartComposer.m(onStartIconClick)) 256 else 128)
    }
    val onEndIconClickDefault = defaults and 0x2000
    if (onEndIconClickDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0x1c00) == 0) {
        dirty1 = dirty1 or (if (restartComposer.m(onEndIconClick)) 2048 else 1024)
    }
    val topPaddingDefault = defaults and 0x4000
    if (topPaddingDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0xe000) == 0) {
        dirty1 = dirty1 or (if (restartComposer.c(topPaddingEnabled)) 16384 else 8192)
    }
    val bottomPaddingDefault = defaults and 0x8000
    if (bottomPaddingDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((changed1 and 0x70000) == 0) {
        dirty1 = dirty1 or (if (restartComposer.c(bottomPaddingEnabled)) 131072 else 65536)
    }
    // For contentPadding, buttonPadding and accentColor, a defaulted parameter records 2, the same
    // value as an unchanged one, and is not marked 6. Their real values are only read from the
    // theme further down.
    if ((changed1 and 0x380000) == 0) {
        dirty1 = dirty1 or (if ((defaults and 0x10000) == 0 && restartComposer.J(contentPadding)) 1048576 else 524288)
    }
    if ((changed1 and 0x1c00000) == 0) {
        dirty1 = dirty1 or (if ((defaults and 0x20000) == 0 && restartComposer.J(buttonPadding)) 8388608 else 4194304)
    }
    val secondaryTextDefault = defaults and 0x40000
    if (secondaryTextDefault != 0) {
        dirty1 = dirty1 or 0x6000000
    } else if ((changed1 and 0xe000000) == 0) {
        dirty1 = dirty1 or (if (restartComposer.J(secondaryText)) 67108864 else 33554432)
    }
    val onSecondaryClickDefault = defaults and 0x100000
    if (onSecondaryClickDefault != 0) {
        dirty2 = changed2 or 6
    } else if ((changed2 and 0xe) == 0) {
        dirty2 = changed2 or (if (restartComposer.m(onSecondaryClick)) 4 else 2)
    }
    val secondaryEnabledDefault = defaults and 0x200000
    if (secondaryEnabledDefault != 0) {
        dirty2 = dirty2 or 0x30
    } else if ((changed2 and 0x70) == 0) {
        dirty2 = dirty2 or (if (restartComposer.c(secondaryEnabled)) 32 else 16)
    }
    if ((changed2 and 0x380) == 0) {
        // accentColor is a Long, so it gets its own check call, but the slot values are the same 4
        // or 2.
        dirty2 = dirty2 or (if ((defaults and 0x400000) == 0 && restartComposer.k(accentColor)) 256 else 128)
    }
    val primaryTagDefault = defaults and 0x800000
    if (primaryTagDefault != 0) {
        dirty2 = dirty2 or 0xc00
    } else if ((changed2 and 0x1c00) == 0) {
        dirty2 = dirty2 or (if (restartComposer.J(primaryTag)) 2048 else 1024)
    }
    // Kotlin parameters are read-only, so these local copies are what the default branch below
    // overwrites. They are also the values that ButtonBarContent and the restart lambda capture.
    var title = title
    var icon = icon
    var enabled = enabled
    var footerContent = footerContent
    var showProgress = showProgress
    var primaryText = primaryText
    var primaryLoading = primaryLoading
    var onPrimaryClick = onPrimaryClick
    var primaryEnabled = primaryEnabled
    var showStartIcon = showStartIcon
    var showEndIcon = showEndIcon
    var onStartIconClick = onStartIconClick
    var onEndIconClick = onEndIconClick
    var topPaddingEnabled = topPaddingEnabled
    var bottomPaddingEnabled = bottomPaddingEnabled
    var contentPadding = contentPadding
    var buttonPadding = buttonPadding
    var secondaryText = secondaryText
    var secondaryLoading = secondaryLoading
    var onSecondaryClick = onSecondaryClick
    var secondaryEnabled = secondaryEnabled
    var accentColor = accentColor
    var primaryTag = primaryTag
    // The skip test keeps the 2-bit and the 8-bit of every slot and clears bit 0, and each slot
    // must read 2. For the icon slot, 16 or 48 passes and 32 fails. dirty2 covers only its four
    // slots, through 0x1c00. Anything else falls through to the full layout.
    if ((dirty and 0x5b6db6db) == 306783378 && (0xb6db6db and dirty1) == 38347922 && (dirty2 and 0x16db) == 1170 && restartComposer.u()) {
        restartComposer.y()
    } else {
        restartComposer.q0()
        // Bit 0 of changed is set only by the restart lambda at the end. When it is set and c0()
        // returns false, the values received are used unchanged and the defaults are not resolved
        // again.
        if ((changed and 1) != 0 && !restartComposer.c0()) {
            restartComposer.y()
        } else {
            // Defaults: null for the optional texts, icons, content and callbacks, true for the
            // enabled flags and both padding switches, and false for the progress, loading and
            // icon-visibility flags.
            if (titleDefault != 0) {
                title = null
            }
            if (iconDefault != 0) {
                icon = null
            }
            if (enabledDefault != 0) enabled = true
            if (footerDefault != 0) footerContent = null
            if (showProgressDefault != 0) showProgress = false
            if (primaryTextDefault != 0) primaryText = null
            if (primaryLoadingDefault != 0) {
                primaryLoading = false
            }
            if (onPrimaryClickDefault != 0) onPrimaryClick = null
            if (primaryEnabledDefault != 0) primaryEnabled = true
            if (showStartIconDefault != 0) showStartIcon = false
            if (showEndIconDefault != 0) showEndIcon = false
            if (onStartIconClickDefault != 0) onStartIconClick = null
            if (onEndIconClickDefault != 0) onEndIconClick = null
            if (topPaddingDefault != 0) topPaddingEnabled = true
            if (bottomPaddingDefault != 0) bottomPaddingEnabled = true
            // Both padding defaults are built the same way, from the theme's horizontal spacing
            // read through SuperTheme.LocalSizes.
            if ((defaults and 0x10000) != 0) {
                contentPadding = androidx.compose.foundation.layout.f_2.a(
                    (restartComposer.C(SuperTheme.LocalSizes) as SuperSizes).spacing.horizontal, 0.0f, 2
                )
            }
            if ((defaults and 0x20000) != 0) {
                buttonPadding = androidx.compose.foundation.layout.f_2.a(
                    (restartComposer.C(SuperTheme.LocalSizes) as SuperSizes).spacing.horizontal, 0.0f, 2
                )
            }
            if (secondaryTextDefault != 0) {
                secondaryText = null
            }
            if ((defaults and 0x80000) != 0) secondaryLoading = false
            if (onSecondaryClickDefault != 0) onSecondaryClick = null
            if (secondaryEnabledDefault != 0) secondaryEnabled = true
            if ((defaults and 0x400000) != 0) {
                // The accent default comes from the button colours of the current AppColors, so it
                // follows the theme and is not a fixed constant.
                accentColor = (restartComposer.C(SuperTheme.LocalColors) as AppColors).button.accent
            }
            // A caller that relies on this tag gets "button-primary" from both overloads.
            if (primaryTagDefault != 0) primaryTag = "button-primary"
        }
        restartComposer.V()
        // keyboardController and density are read once at this level and captured by the layout
        // lambda. density feeds ContentHeightUpdater, and keyboardController goes to
        // ButtonBarContent.
        val keyboardController = restartComposer.C(w1_2.m_3) as g4_2
        val density = restartComposer.C(w1_2.e_4) as y2.c_2
        restartComposer.e(1855043956)
        // barHeight is created with a zero value on first composition, when the stored value
        // equals the empty marker, and is then reused. ContentHeightUpdater receives it, and the
        // progress indicator reads barHeight.value.
        var heightValue: Any? = restartComposer.g()
        val empty = v0.j_2.a_2.a
        if (heightValue == empty) {
            heightValue = c4.n_2.O(y2.f_2(0f))
            restartComposer.D(heightValue)
        }
        @Suppress("UNCHECKED_CAST")
        val barHeight = heightValue as i1_2<y2.f_2>
        // The value returned by nextGroupValue is reused unless it equals the empty marker, in
        // which case l0.f_2.b supplies a new one. The same interaction source then goes to
        // ButtonBarContent.
        val interactionValue = ComposeGroups.nextGroupValue(restartComposer, false, 1855045946)
        val interactionSource = (if (interactionValue == empty) l0.f_2.b(restartComposer) else interactionValue) as c0.m_2
        restartComposer.U(false)
        val modifier = androidx.compose.foundation.layout.g_2.h(androidx.compose.ui.e_2.a_2.b)
        // Inside this lambda, the constraintsScope slot is worked out the same way as above.
        // Skipping needs that slot to read 2 and bit 0x10 of innerChanged to be set (0x5b mask,
        // target 18), plus the composer check.
        val barLayout: (d0.m_2, v0.j_2, Int) -> Unit = { constraintsScope, innerComposer, innerChanged ->
            if ((((if ((innerChanged and 0xe) == 0) innerChanged or (if (innerComposer.J(constraintsScope)) 4 else 2) else innerChanged) and 0x5b) == 18) && innerComposer.u()) {
                innerComposer.y()
            } else {
                // maxHeight is taken from the scope passed in by d0.l_2.a and bounds the bar's
                // height below.
                val maxHeight = constraintsScope.d()
                innerComposer.e(-282936756)
                val insetsByView: WeakHashMap<View, m2_2> = m2_2.u
                val insets = m2_2.a_2.c(innerComposer)
                innerComposer.H()
                val densityLocal = w1_2.e_4
                val localDensity = innerComposer.C(densityLocal) as y2.c_2
                innerComposer.e(-1061151012)
                // The bottom inset is read through the local density and compared on every pass
                // with the stored value, which is why it has its own stored slot.
                val bottomInsetDp = localDensity.o(insets.g.a(localDensity))
                var bottomInsetValue: Any? = innerComposer.g()
                val emptyValue = v0.j_2.a_2.a
                if (bottomInsetValue == emptyValue || (bottomInsetValue as y2.f_2).F != bottomInsetDp) {
                    // The bottom inset is stored again whenever the value read differs from the
                    // one kept, so later inset changes are picked up.
                    bottomInsetValue = y2.f_2(bottomInsetDp)
                    innerComposer.D(bottomInsetValue)
                }
                val bottomInset = (bottomInsetValue as y2.f_2).F
                innerComposer.H()
                val baseModifier = androidx.compose.ui.e_2.a_2.b
                // The background colour is applied before the positioning callback and the size
                // limits, so the callback measures the coloured box.
                val backgroundModifier = androidx.compose.foundation.c_2.c(
                    baseModifier,
                    (innerComposer.C(SuperTheme.LocalColors) as AppColors).background.primary
                )
                innerComposer.e(-1061142521)
                // A new ContentHeightUpdater is stored on first composition and whenever
                // densityChanged is true, so the stored callback always pairs heightState with the
                // density read at the outer level.
                val outerDensity = density
                val densityChanged = innerComposer.J(outerDensity)
                var heightUpdaterValue: Any? = innerComposer.g()
                val heightState = barHeight
                if (densityChanged || heightUpdaterValue == emptyValue) {
                    heightUpdaterValue = ContentHeightUpdater(heightState, outerDensity)
                    innerComposer.D(heightUpdaterValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onPositioned = heightUpdaterValue as (Any?) -> Unit
                innerComposer.H()
                // The upper bound is maxHeight minus bottomInset. For example, with maxHeight 800
                // and bottomInset 48, the bound passed is 752, and the lower bound is 0.
                val barModifier = androidx.compose.foundation.layout.g_2.j(
                    androidx.compose.foundation.layout.g_2.h(androidx.compose.ui.layout.d_2.a(backgroundModifier, onPositioned)),
                    0f,
                    maxHeight - bottomInset
                )
                // These three presence flags are the only inputs to ButtonBarConstraints. Setting
                // or clearing primaryText, secondaryText or footerContent therefore changes the
                // constraint set, while changing their contents does not.
                val hasPrimaryText = primaryText != null
                val hasSecondaryText = secondaryText != null
                val hasFooter = footerContent != null
                val constraintSet = bj.v_2.d(ButtonBarConstraints(hasPrimaryText, hasFooter, hasSecondaryText))
                // ButtonBarContent gets every resolved parameter except showProgress,
                // secondaryLoading and density. secondaryLoading is not passed at all, and the
                // progress overlay is drawn separately below.
                val layoutContent = d1.b_2.b(
                    innerComposer, -769200223,
                    ButtonBarContent(
                        buttonPadding, secondaryText, primaryText, footerContent, enabled, topPaddingEnabled,
                        contentPadding, bottomPaddingEnabled, showStartIcon, interactionSource, onStartIconClick,
                        title, icon, showEndIcon, onEndIconClick, accentColor, content, onSecondaryClick,
                        primaryEnabled, primaryLoading, primaryTag, secondaryEnabled, keyboardController,
                        onPrimaryClick
                    )
                )
                innerComposer.e(-270262697)
                // noEditableSet stays null and is what measurer.c receives when the constraint set
                // is not a j0_2.
                val noEditableSet: j0_2? = null
                y.m_2.c(0, 0, null, 7)
                innerComposer.e(-270260906)
                innerComposer.e(-3687241)
                // sizeState starts at 0L and, like the measurer below, is created only once per
                // position and then reused. The same state object is handed to measurePolicy and,
                // for an h0_2, to the constraint set.
                var sizeValue: Any? = innerComposer.g()
                if (sizeValue == emptyValue) {
                    sizeValue = c4.n_2.O(0L)
                    innerComposer.D(sizeValue)
                }
                innerComposer.H()
                @Suppress("UNCHECKED_CAST")
                val sizeState = sizeValue as i1_2<Long>
                innerComposer.e(-3687241)
                var measurerValue: Any? = innerComposer.g()
                if (measurerValue == emptyValue) {
                    measurerValue = l0_2()
                    innerComposer.D(measurerValue)
                }
                innerComposer.H()
                val measurer = measurerValue as l0_2
                val measurePolicy = bj.v_2.u(sizeState, constraintSet, measurer, innerComposer)
                // Only an h0_2 constraint set is linked to sizeState. Other kinds keep whatever F
                // they already had.
                if (constraintSet is h0_2) {
                    constraintSet.F = sizeState
                }
                measurer.c(if (constraintSet is j0_2) constraintSet else noEditableSet)
                // measurer.l chooses the layout path. When it is a number, the layout is wrapped
                // in an extra box whose modifier is built from barModifier and that number. When
                // it is NaN, barModifier is used directly.
                val forcedScale = measurer.l
                val boxScope: d0.j_2
                if (!forcedScale.isNaN()) {
                    innerComposer.e(-270260292)
                    val scaledModifier = c4.n_2.T(barModifier, measurer.l)
                    innerComposer.e(-1990474327)
                    val boxPolicy = d0.h_2.c(h1.a_2.a_3.a, false, innerComposer)
                    innerComposer.e(1376089335)
                    val boxDensity = innerComposer.C(densityLocal) as y2.c_2
                    val layoutDirection = innerComposer.C(w1_2.k_4) as y2.n_2
                    val nodeConstructor = c2.e_2.a_2.b_5
                    val skippableContent = a2.s_2.b(baseModifier)
                    // If w() does not return a v0.d_2, aa.a_2.y() runs and a NullPointerException
                    // is thrown, so the box is only built when that type is present.
                    if (innerComposer.w() !is v0.d_2) {
                        aa.a_2.y()
                        throw NullPointerException()
                    }
                    innerComposer.t()
                    if (innerComposer.n()) {
                        innerComposer.x(nodeConstructor)
                    } else {
                        innerComposer.B()
                    }
                    innerComposer.v()
                    r3_2.a(innerComposer, boxPolicy, c2.e_2.a_2.f_4)
                    r3_2.a(innerComposer, boxDensity, c2.e_2.a_2.d_4)
                    r3_2.a(innerComposer, layoutDirection, c2.e_2.a_2.g_4)
                    innerComposer.i()
                    val updater = r2_2<Any?>(innerComposer)
                    // boxScope is set to constraintsScope in both branches, so the progress
                    // indicator's modifier comes from the outer scope, not from the scaled box.
                    boxScope = constraintsScope
                    androidx.appcompat.widget.d_2.g(0, skippableContent, updater, innerComposer, 2058660585, -1253629305)
                    val scaleBoxScope = androidx.compose.foundation.layout.c_2.a
                    a2.s_2.a(
                        i2.o_2.b(scaledModifier, false, ScaledLayoutSemantics(measurer)),
                        d1.b_2.b(innerComposer, -819900598, ScaledLayoutContent(measurer, layoutContent)),
                        measurePolicy, innerComposer, 48, 0
                    )
                    // measurer.e runs after the scaled layout call with forcedScale and flags 518.
                    // The plain branch has no such call.
                    measurer.e(scaleBoxScope, forcedScale, innerComposer, 518)
                    innerComposer.H()
                    innerComposer.H()
                    innerComposer.I()
                    innerComposer.H()
                    innerComposer.H()
                    innerComposer.H()
                } else {
                    // The plain path uses LayoutSemantics and LayoutContent with the same
                    // measurer, layoutContent and measurePolicy as the scaled path.
                    boxScope = constraintsScope
                    innerComposer.e(-270259702)
                    a2.s_2.a(
                        i2.o_2.b(barModifier, false, LayoutSemantics(measurer)),
                        d1.b_2.b(innerComposer, -819901122, LayoutContent(measurer, layoutContent)),
                        measurePolicy, innerComposer, 48, 0
                    )
                    innerComposer.H()
                }
                innerComposer.H()
                innerComposer.H()
                // The indicator's height is barHeight's current value. Until ContentHeightUpdater
                // writes to it, that is the zero it started with.
                if (showProgress) {
                    LoadingIndicatorKt.LoadingIndicator(
                        0.0f, 0, 6, 0L, innerComposer,
                        boxScope.b(
                            androidx.compose.foundation.layout.g_2.h(
                                androidx.compose.foundation.layout.g_2.i(baseModifier, heightState.value.F)
                            ),
                            h1.a_2.a_3.e
                        )
                    )
                }
            }
        }
        // The outer container fills its modifier from g_2.h on an empty base and calls barLayout
        // with its scope. Flags 3078 and 6 are passed as they are.
        d0.l_2.a(modifier, null, false, d1.b_2.b(restartComposer, -440441253, barLayout), restartComposer, 3078, 6)
    }
    // When Y() returns a scope, its d is set to a lambda that calls Button again with the local
    // copies and with bit 0 of changed set. That bit sends the re-run down the path that keeps
    // values as they are.
    val scopeUpdate = restartComposer.Y()
    if (scopeUpdate != null) {
        scopeUpdate.d = { nextComposer: v0.j_2, _: Int ->
            Button(
                title, icon, enabled, content, footerContent, showProgress, primaryText, primaryLoading,
                onPrimaryClick, primaryEnabled, showStartIcon, showEndIcon, onStartIconClick, onEndIconClick,
                topPaddingEnabled, bottomPaddingEnabled, contentPadding, buttonPadding, secondaryText,
                secondaryLoading, onSecondaryClick, secondaryEnabled, accentColor, primaryTag, nextComposer,
                c8.b_2.r(changed or 1), c8.b_2.r(changed1), c8.b_2.r(changed2), defaults
            )
        }
    }
}

/**
 * Button bar whose primary and secondary buttons are described by [Action]s; a click
 * dispatches the action's command through the current [ActionDispatcher].
 */
fun Button(
    title: String?,
    icon: ((v0.j_2, Int) -> Unit)?,
    enabled: Boolean,
    content: (d0.p_2, v0.j_2, Int) -> Unit,
    footerContent: ((d0.p_2, v0.j_2, Int) -> Unit)?,
    showProgress: Boolean,
    primaryAction: Action?,
    primaryEnabled: Boolean,
    showStartIcon: Boolean,
    showEndIcon: Boolean,
    onStartIconClick: (() -> Unit)?,
    onEndIconClick: (() -> Unit)?,
    topPaddingEnabled: Boolean,
    bottomPaddingEnabled: Boolean,
    contentPadding: r1_2?,
    buttonPadding: r1_2?,
    secondaryAction: Action?,
    secondaryEnabled: Boolean,
    accentColor: Long,
    primaryTag: String?,
    composer: v0.j_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // The same slot scheme applies here, but primaryAction and secondaryAction get no change
    // check. Only their default bits write into their slots.
    var dirty = changed
    var dirty1 = changed1
    val restartComposer = composer.r(-1723455717)
    val titleDefault = defaults and 1
    if (titleDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.J(title)) 4 else 2) or changed
    }
    val iconDefault = defaults and 2
    if (iconDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.m(icon)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.c(enabled)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.m(content)) 2048 else 1024)
    }
    val footerDefault = defaults and 0x10
    if (footerDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.m(footerContent)) 16384 else 8192)
    }
    val showProgressDefault = defaults and 0x20
    if (showProgressDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (restartComposer.c(showProgress)) 131072 else 65536)
    }
    // A defaulted primaryAction sets only 0x80000, the 2-bit of its slot, which is the value the
    // skip test asks for. When it is passed explicitly, the slot stays 0 and skipping is
    // impossible.
    val primaryActionDefault = defaults and 0x40
    if (primaryActionDefault != 0) {
        dirty = dirty or 0x80000
    }
    val primaryEnabledDefault = defaults and 0x80
    if (primaryEnabledDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (restartComposer.c(primaryEnabled)) 8388608 else 4194304)
    }
    val showStartIconDefault = defaults and 0x100
    if (showStartIconDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (restartComposer.c(showStartIcon)) 67108864 else 33554432)
    }
    val showEndIconDefault = defaults and 0x200
    if (showEndIconDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (restartComposer.c(showEndIcon)) 536870912 else 268435456)
    }
    val onStartIconClickDefault = defaults and 0x400
    if (onStartIconClickDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or (if (restartComposer.m(onStartIconClick)) 4 else 2)
    }
    val onEndIconClickDefault = defaults and 0x800
    if (onEndIconClickDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or (if (restartComposer.m(onEndIconClick)) 32 else 16)
    }
    val topPaddingDefault = defaults and 0x1000
    if (topPaddingDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or (if (restartComposer.c(topPaddingEnabled)) 256 else 128)
    }
    val bottomPaddingDefault = defaults and 0x2000
    if (bottomPaddingDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0x1c00) == 0) {
        dirty1 = dirty1 or (if (restartComposer.c(bottomPaddingEnabled)) 2048 else 1024)
    }
    if ((changed1 and 0xe000) == 0) {
        dirty1 = dirty1 or (if ((defaults and 0x4000) == 0 && restartComposer.J(contentPadding)) 16384 else 8192)
    }
    if ((changed1 and 0x70000) == 0) {
        dirty1 = dirty1 or (if ((defaults and 0x8000) == 0 && restartComposer.J(buttonPadding)) 131072 else 65536)
    }
    // secondaryAction follows the same rule in dirty1: 0x80000 when defaulted, and nothing
    // otherwise.
    val secondaryActionDefault = defaults and 0x10000
    if (secondaryActionDefault != 0) {
        dirty1 = dirty1 or 0x80000
    }
    val secondaryEnabledDefault = defaults and 0x20000
    if (secondaryEnabledDefault != 0) {
        dirty1 = dirty1 or 0xc00000
    } else if ((changed1 and 0x1c00000) == 0) {
        dirty1 = dirty1 or (if (restartComposer.c(secondaryEnabled)) 8388608 else 4194304)
    }
    // Same result as the one-line form above. A defaulted accentColor records 2, and an explicit
    // one records 4 or 2 from the k check.
    if ((changed1 and 0xe000000) == 0) {
        val colorFlag: Int
        if ((defaults and 0x40000) == 0 && restartComposer.k(accentColor)) {
            colorFlag = 67108864
        } else {
            colorFlag = 33554432
        }
        dirty1 = dirty1 or colorFlag
    }
    val primaryTagDefault = defaults and 0x80000
    if (primaryTagDefault != 0) {
        dirty1 = dirty1 or 0x30000000
    } else if ((changed1 and 0x70000000) == 0) {
        dirty1 = dirty1 or (if (restartComposer.J(primaryTag)) 536870912 else 268435456)
    }
    var title = title
    var icon = icon
    var enabled = enabled
    var footerContent = footerContent
    var showProgress = showProgress
    var primaryAction = primaryAction
    var primaryEnabled = primaryEnabled
    var showStartIcon = showStartIcon
    var showEndIcon = showEndIcon
    var onStartIconClick = onStartIconClick
    var onEndIconClick = onEndIconClick
    var topPaddingEnabled = topPaddingEnabled
    var bottomPaddingEnabled = bottomPaddingEnabled
    var contentPadding = contentPadding
    var buttonPadding = buttonPadding
    var secondaryAction = secondaryAction
    var secondaryEnabled = secondaryEnabled
    var accentColor = accentColor
    var primaryTag = primaryTag
    // Skipping needs both actions at their defaults, since their changes are not tracked.
    if ((0x10040 and defaults) == 65600 && (0x5b6db6db and dirty) == 306783378 && (0x5b6db6db and dirty1) == 306783378 && restartComposer.u()) {
        restartComposer.y()
    } else {
        restartComposer.q0()
        // For contentPadding, buttonPadding and accentColor, slots that were defaulted are cleared
        // to 0. The layout overload then sees an empty slot and checks those values itself,
        // instead of trusting the 2 recorded above.
        if ((changed and 1) != 0 && !restartComposer.c0()) {
            restartComposer.y()
            if ((defaults and 0x4000) != 0) {
                dirty1 = dirty1 and 0xe000.inv()
            }
            if ((defaults and 0x8000) != 0) {
                dirty1 = dirty1 and 0x70000.inv()
            }
            dirty1 = if ((defaults and 0x40000) != 0) dirty1 and 0xe000000.inv() else dirty1
        } else {
            if (titleDefault != 0) {
                title = null
            }
            if (iconDefault != 0) icon = null
            if (enabledDefault != 0) enabled = true
            if (footerDefault != 0) footerContent = null
            if (showProgressDefault != 0) showProgress = false
            if (primaryActionDefault != 0) primaryAction = null
            if (primaryEnabledDefault != 0) primaryEnabled = true
            if (showStartIconDefault != 0) {
                showStartIcon = false
            }
            if (showEndIconDefault != 0) showEndIcon = false
            if (onStartIconClickDefault != 0) onStartIconClick = null
            if (onEndIconClickDefault != 0) onEndIconClick = null
            if (topPaddingDefault != 0) topPaddingEnabled = true
            if (bottomPaddingDefault != 0) bottomPaddingEnabled = true
            // Clearing the slot right after the theme value is read keeps the forwarded flags from
            // claiming that a freshly read theme value is unchanged.
            if ((defaults and 0x4000) != 0) {
                contentPadding = androidx.compose.foundation.layout.f_2.a(
                    (restartComposer.C(SuperTheme.LocalSizes) as SuperSizes).spacing.horizontal, 0.0f, 2
                )
                dirty1 = dirty1 and 0xe000.inv()
            }
            if ((defaults and 0x8000) != 0) {
                buttonPadding = androidx.compose.foundation.layout.f_2.a(
                    (restartComposer.C(SuperTheme.LocalSizes) as SuperSizes).spacing.horizontal, 0.0f, 2
                )
                dirty1 = dirty1 and 0x70000.inv()
            }
            if (secondaryActionDefault != 0) {
                secondaryAction = null
            }
            if (secondaryEnabledDefault != 0) {
                secondaryEnabled = true
            }
            if ((defaults and 0x40000) != 0) {
                accentColor = (restartComposer.C(SuperTheme.LocalColors) as AppColors).button.accent
                dirty1 = 0xe000000.inv() and dirty1
            }
            if (primaryTagDefault != 0) primaryTag = "button-primary"
        }
        restartComposer.V()
        // The dispatcher is read from ActionHandlerLocal on each pass and captured by both click
        // lambdas below.
        val dispatcher = restartComposer.C(ActionHandlerLocal.dispatcher) as ActionDispatcher
        // A missing action means no text and no loading. A present action supplies its label and
        // its loading flag.
        val primaryText = if (primaryAction != null) primaryAction.label else null
        val primaryLoading = primaryAction != null && primaryAction.loading
        val primary = primaryAction
        // The click does nothing when the action is null or its command is null. Otherwise,
        // exactly one dispatch happens per click.
        val onPrimaryClick: () -> Unit = {
            val action = primary
            if (action != null) {
                val command = action.command
                if (command != null) {
                    dispatcher.dispatch(command)
                }
            }
        }
        val secondaryText = if (secondaryAction != null) secondaryAction.label else null
        val secondaryLoading = secondaryAction != null && secondaryAction.loading
        val secondary = secondaryAction
        val onSecondaryClick: () -> Unit = {
            val action = secondary
            if (action != null) {
                val command = action.command
                if (command != null) {
                    dispatcher.dispatch(command)
                }
            }
        }
        // Moves this function's changed flags to the parameter slots of the layout overload.
        val highFlags = dirty shr 24
        // Worked mapping: dirty1's onStartIconClick slot 0xe moves to 0x380, and buttonPadding's
        // 0x70000 moves to 0x1c00000. showStartIcon's 0xe000000 in dirty becomes 0xe through
        // highFlags, and secondaryEnabled's 0x1c00000 in dirty1 becomes 0x70 through
        // trailingFlags.
        val shiftedFlags = dirty1 shl 6
        val trailingFlags = dirty1 shr 18
        // Slots left at 0 in these words are primaryText, primaryLoading, onPrimaryClick,
        // secondaryText and onSecondaryClick, and the layout overload checks them itself.
        // primaryEnabled moves from 0x1c00000 to 0x70000000 through the shift by 6. defaults is 0
        // because every value here is already resolved.
        Button(
            title, icon, enabled, content, footerContent, showProgress, primaryText, primaryLoading,
            onPrimaryClick, primaryEnabled, showStartIcon, showEndIcon, onStartIconClick, onEndIconClick,
            topPaddingEnabled, bottomPaddingEnabled, contentPadding, buttonPadding, secondaryText,
            secondaryLoading, onSecondaryClick, secondaryEnabled, accentColor, primaryTag, restartComposer,
            (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                (dirty and 0xe000) or (dirty and 0x70000) or ((dirty shl 6) and 0x70000000),
            (highFlags and 0x70) or (highFlags and 0xe) or (shiftedFlags and 0x380) or (shiftedFlags and 0x1c00) or
                (shiftedFlags and 0xe000) or (shiftedFlags and 0x70000) or (0x380000 and shiftedFlags) or
                (shiftedFlags and 0x1c00000),
            (trailingFlags and 0x70) or (trailingFlags and 0x380) or (trailingFlags and 0x1c00),
            0
        )
    }
    // The restart lambda passes the actions and the other local copies. Bit 0 of changed is set,
    // so a re-run keeps the values it is given when c0() returns false.
    val scopeUpdate = restartComposer.Y()
    if (scopeUpdate != null) {
        scopeUpdate.d = { nextComposer: v0.j_2, _: Int ->
            Button(
                title, icon, enabled, content, footerContent, showProgress, primaryAction, primaryEnabled,
                showStartIcon, showEndIcon, onStartIconClick, onEndIconClick, topPaddingEnabled,
                bottomPaddingEnabled, contentPadding, buttonPadding, secondaryAction, secondaryEnabled,
                accentColor, primaryTag, nextComposer, c8.b_2.r(changed or 1), c8.b_2.r(changed1), defaults
            )
        }
    }
}
