package app.payment.ui

import androidx.compose.ui.graphics.Color
import bj.v_2
import app.ui.nodes.e0_2
import com.google.android.gms.internal.measurement.v4_2
import app.compat.w1_2
import app.home.navigation.h0_2
import app.home.navigation.j0_2
import app.home.navigation.n0_2
import e0.l0_2
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import i2.b0_2
import app.wrap.m0_2
import app.wrap.x_2
import o0.i8_2
import o0.v2_2
import v0.r2_2
import v0.r3_2
import evronia.q0_2

/**
 * Shows the activities entry. The value measured from the button's own coordinates is written into
 * state.activitiesButtonSize, and a tap dispatches t30.a_2.c_2.G.
 */
fun HubActivitiesButton(
    modifier: androidx.compose.ui.e_2,
    state: HubDashboardState,
    composer: v0.j_2,
    changed: Int
) {
    var dirty = changed
    val composerImpl = composer.r(1937354790)
    // Each parameter has a 3-bit slot in changed: modifier uses 0xe, state uses 0x70. A slot of
    // zero means the caller left it open, so it is filled here with 4 or 2 (modifier) and 32 or 16
    // (state).
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.J(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.J(state)) 32 else 16
    }
    // 18 is 2 in the modifier slot plus 16 (2 << 3) in the state slot, with bit 0 clear. Only that
    // pattern, with u() true, takes the y() branch instead of building the button.
    if ((dirty and 0x5b) == 18 && composerImpl.u()) {
        composerImpl.y()
    } else {
        val dispatcher = composerImpl.C(lp.a_2.a) as vl.e_2
        composerImpl.e(800826206)
        // The size callback is rebuilt only when the state slot holds 32. Otherwise the stored
        // lambda is reused, and it keeps the state it first captured.
        val stateChanged = (dirty and 0x70) == 32
        var onSizeChanged = composerImpl.g()
        if (stateChanged || onSizeChanged === v0.j_2.a_2.a) {
            onSizeChanged = { coordinates: a2.o_2 ->
                val measured = y2.m_2.b(coordinates.b()).toFloat()
                state.activitiesButtonSize.g(measured)
            }
            composerImpl.D(onSizeChanged)
        }
        @Suppress("UNCHECKED_CAST")
        val onSized = onSizeChanged as (a2.o_2) -> Unit
        composerImpl.U(false)
        c40.a_2.a(
            androidx.compose.ui.layout.d_2.a(modifier, onSized),
            d40.a_2(
                e0_2.O(R.string.button_my_order_history, composerImpl),
                e0_2.O(R.string.hub_info_header_activities_count, composerImpl),
                x_2.g,
                x_2.d,
                R.drawable.ic_hub_my_activities,
                (composerImpl.C(jq.i_2.a_5) as kq.e_2).a.a,
                x_2.d,
                x_2.d
            ),
            { dispatcher.d(t30.a_2.c_2.G) },
            composerImpl,
            0,
            0
        )
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        // The restart passes the changed value from the first call, not dirty, so the slots are
        // worked out again.
        scope.d = { restart: v0.j_2, _: Int ->
            HubActivitiesButton(modifier, state, restart, c8.b_2.r(changed or 1))
        }
    }
}

/**
 * Builds the dashboard body from a measurer-driven layout. It holds the reorderable list and the
 * pull-refresh indicator, and pulling dispatches t30.a_2.e_2.G.
 */
fun HubDashboardContent(state: v30.a_2, composer: v0.j_2, changed: Int) {
    val composerImpl = composer.r(272368051)
    val dispatcher = composerImpl.C(lp.a_2.a) as vl.e_2
    composerImpl.e(-1928196263)
    val densityLocal = w1_2.e_4
    val density = composerImpl.C(densityLocal) as y2.c_2
    val darkTheme = composerImpl.C(jq.i_2.e_4) as Boolean
    val listState = l0_2.a(0, composerImpl, 3)
    composerImpl.e(1453814223)
    var remembered = composerImpl.g()
    val empty = v0.j_2.a_2.a
    // HubDashboardState is created only when g() returns the empty marker. A later density or
    // listState is not picked up by the stored instance.
    if (remembered === empty) {
        remembered = HubDashboardState(density, listState)
        composerImpl.D(remembered)
    }
    val composableState = remembered as HubDashboardState
    composerImpl.U(false)
    v0.l0_2.c(state.c, RowsChangedEffect(composableState, state, darkTheme, null), composerImpl)
    composerImpl.U(false)
    // The refreshing flag comes only from state.a being UiState.Refreshing. Every other UiState
    // counts as not refreshing.
    val refreshState = r0.i_2.a(
        state.a is UiState.Refreshing,
        { dispatcher.d(t30.a_2.e_2.G) },
        0f,
        90f,
        composerImpl,
        3072,
        4
    )
    val companion = androidx.compose.ui.e_2.a_2.b
    val contentModifier = r0.d_2.a(
        androidx.appcompat.widget.p_2.s(
            androidx.appcompat.widget.p_2.e0(
                androidx.compose.foundation.layout.g_2.f(
                    androidx.compose.foundation.c_2.c(companion, (composerImpl.C(jq.i_2.a_5) as kq.e_2).j.a)
                )
            )
        ),
        refreshState,
        true
    )
    val constraintSet = v_2.d(HubDashboardConstraints.INSTANCE)
    val content = d1.b_2.b(composerImpl, -1694437127, { inner: v0.j_2, innerChanged: Int ->
        if ((innerChanged and 0xb) == 2 && inner.u()) {
            inner.y()
        } else {
            val innerCompanion = androidx.compose.ui.e_2.a_2.b
            VerticalReorderList(
                androidx.compose.ui.layout.a_2.b(innerCompanion, HubDashboardLayoutId.LAZY_COLUMN),
                state,
                composableState,
                inner,
                70
            )
            bo.t_2.a(
                androidx.compose.ui.layout.a_2.b(innerCompanion, HubDashboardLayoutId.PULL_REFRESH),
                refreshState,
                inner,
                70,
                0
            )
        }
    })
    // Constraint layout holding the list and the pull-refresh indicator
    composerImpl.e(-270262697)
    val rememberedTick = bq.a_2.d(0, 0, null, 7, composerImpl, -270260906, -3687241)
    val tickValue = if (rememberedTick === empty) do0.k_2.c(0L, composerImpl) else rememberedTick
    composerImpl.U(false)
    val remeasureRequester = tickValue as v0.i1_2
    composerImpl.e(-3687241)
    val rememberedMeasurer = composerImpl.g()
    val measurerValue = if (rememberedMeasurer === empty) a.a_2.i(composerImpl) else rememberedMeasurer
    composerImpl.U(false)
    val measurer = measurerValue as d3.l0_2
    val measurePolicy = v_2.u(remeasureRequester, constraintSet, measurer, composerImpl)
    // Only an h0_2 set receives the requester in F. Other constraint sets are passed on unchanged.
    if (constraintSet is h0_2) {
        constraintSet.F = remeasureRequester
    }
    // The measurer gets the set only when it is a j0_2, and null otherwise.
    measurer.c(if (constraintSet is j0_2) constraintSet else null)
    val forcedScale = measurer.l
    // A non-NaN measurer.l wraps the content in an extra box scaled by that value, and measurer.e
    // runs after it. With NaN the content uses contentModifier directly.
    if (!forcedScale.isNaN()) {
        composerImpl.e(-270260292)
        val scaledModifier = c4.n_2.T(contentModifier, measurer.l)
        composerImpl.e(-1990474327)
        val boxPolicy = d0.h_2.c(h1.a_2.a_3.a, false, composerImpl)
        composerImpl.e(1376089335)
        val nodeDensity = composerImpl.C(densityLocal) as y2.c_2
        val layoutDirection = composerImpl.C(w1_2.k_4) as y2.n_2
        val factory = c2.e_2.a_2.b_5
        val boxContent = a2.s_2.b(companion)
        // The explicit throw ends this branch even if aa.a_2.y() returns. Later code can then rely
        // on the applier being a v0.d_2.
        if (composerImpl.a !is v0.d_2) {
            aa.a_2.y()
            throw NullPointerException()
        }
        composerImpl.t()
        if (composerImpl.O) {
            composerImpl.x(factory)
        } else {
            composerImpl.B()
        }
        composerImpl.x = false
        r3_2.a(composerImpl, boxPolicy, c2.e_2.a_2.f_4)
        r3_2.a(composerImpl, nodeDensity, c2.e_2.a_2.d_4)
        e.g0_2.d(
            0,
            boxContent,
            v4_2.f(composerImpl, layoutDirection, c2.e_2.a_2.g_4, composerImpl),
            composerImpl,
            2058660585,
            -1253629305
        )
        val boxScope = androidx.compose.foundation.layout.c_2.a
        a2.s_2.a(
            i2.o_2.b(scaledModifier, false, { props: b0_2 -> n0_2.a(props, measurer) }),
            d1.b_2.b(composerImpl, -819900598, { inner: v0.j_2, innerChanged: Int ->
                if ((innerChanged and 0xb) == 2 && inner.u()) {
                    inner.y()
                } else {
                    measurer.d(inner, 8)
                    @Suppress("UNCHECKED_CAST")
                    (content as Function2<Any?, Any?, Any?>).invoke(inner, 6)
                }
            }),
            measurePolicy,
            composerImpl,
            48,
            0
        )
        measurer.e(boxScope, forcedScale, composerImpl, 518)
        e.h0_2.f(composerImpl, false, false, true, false)
        composerImpl.U(false)
        composerImpl.U(false)
    } else {
        composerImpl.e(-270259702)
        a2.s_2.a(
            i2.o_2.b(contentModifier, false, { props: b0_2 -> n0_2.a(props, measurer) }),
            d1.b_2.b(composerImpl, -819901122, { inner: v0.j_2, innerChanged: Int ->
                if ((innerChanged and 0xb) == 2 && inner.u()) {
                    inner.y()
                } else {
                    measurer.d(inner, 8)
                    @Suppress("UNCHECKED_CAST")
                    (content as Function2<Any?, Any?, Any?>).invoke(inner, 6)
                }
            }),
            measurePolicy,
            composerImpl,
            48,
            0
        )
        composerImpl.U(false)
    }
    val scope = ec.a_2.k(composerImpl, false, false)
    if (scope != null) {
        scope.d = { restart: v0.j_2, _: Int ->
            HubDashboardContent(state, restart, c8.b_2.r(changed or 1))
        }
    }
}

/**
 * Shows the info card and drives the header height from the card's measured value. A tap
 * dispatches t30.a_2.d_2.G.
 */
fun HubInfoSection(
    modifier: androidx.compose.ui.e_2,
    title: String,
    state: HubDashboardState,
    composer: v0.j_2,
    changed: Int
) {
    var dirty = changed
    val composerImpl = composer.r(-1042626059)
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.J(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.J(title)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.J(state)) 256 else 128
    }
    // 146 is 2 + 16 + 128: each of the three slots holds its lowest "open" value, with bit 0
    // clear.
    if ((dirty and 0x2db) == 146 && composerImpl.u()) {
        composerImpl.y()
    } else {
        val dispatcher = composerImpl.C(lp.a_2.a) as vl.e_2
        composerImpl.e(1451860351)
        // As in HubActivitiesButton, only a state slot of 256 rebuilds the size callback.
        val stateChanged = (dirty and 0x380) == 256
        var onSizeChanged = composerImpl.g()
        if (stateChanged || onSizeChanged === v0.j_2.a_2.a) {
            // The header is sized at twice the measured section. For example, a measured 180 gives
            // headerHeightPx 360. That value goes through state.density.l0 before it is stored in
            // headerHeight.
            onSizeChanged = { coordinates: a2.o_2 ->
                val measured = y2.m_2.b(coordinates.b()).toFloat()
                val sectionSize = state.infoSectionSize
                sectionSize.g(measured)
                val doubled = sectionSize.j() * 2
                val headerHeightPx = state.headerHeightPx
                headerHeightPx.g(doubled)
                val heightPx = headerHeightPx.j()
                val heightDp = state.density.l0(heightPx)
                state.headerHeight.value = y2.f_2(heightDp)
            }
            composerImpl.D(onSizeChanged)
        }
        @Suppress("UNCHECKED_CAST")
        val onSized = onSizeChanged as (a2.o_2) -> Unit
        composerImpl.U(false)
        val colorsLocal = jq.i_2.a_5
        c40.a_2.a(
            androidx.compose.ui.layout.d_2.a(modifier, onSized),
            d40.a_2(
                title,
                e0_2.O(R.string.hub_info_header_section_body_text, composerImpl),
                (composerImpl.C(colorsLocal) as kq.e_2).j.a,
                (composerImpl.C(colorsLocal) as kq.e_2).g.a,
                R.drawable.ic_hub_info_section,
                x_2.d,
                (composerImpl.C(colorsLocal) as kq.e_2).a.a,
                (composerImpl.C(colorsLocal) as kq.e_2).g.a
            ),
            { dispatcher.d(t30.a_2.d_2.G) },
            composerImpl,
            0,
            0
        )
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = { restart: v0.j_2, _: Int ->
            HubInfoSection(modifier, title, state, restart, c8.b_2.r(changed or 1))
        }
    }
}

/**
 * Lazy list with a header at index 0 and the rows below it. Rows can be dragged to reorder them,
 * and the header never moves.
 */
fun VerticalReorderList(
    modifier: androidx.compose.ui.e_2,
    state: v30.a_2,
    composableState: HubDashboardState,
    composer: v0.j_2,
    changed: Int
) {
    val composerImpl = composer.r(-692069672)
    val dispatcher = composerImpl.C(lp.a_2.a) as vl.e_2
    val haptic = composerImpl.C(w1_2.i_3) as t1.a_2
    val listState = composableState.listState
    composerImpl.e(2063326543)
    // A state slot of 256 forces a new move lambda. Slot values 0 or with bit 9 set also defer to
    // J(composableState).
    val stateChanged =
        ((changed and 0x380) xor 0x180) > 256 && composerImpl.J(composableState) || (changed and 0x180) == 256
    var rememberedOnMove = composerImpl.g()
    val empty = v0.j_2.a_2.a
    if (stateChanged || rememberedOnMove === empty) {
        // Index 0 is the header item, so rows start at list index 1
        rememberedOnMove = { from: ft0.d_2, to: ft0.d_2 ->
            var fromIndex = from.a
            if (fromIndex > 0) {
                var toIndex = to.a
                if (toIndex > 0) {
                    // Move example: rows [A, B, C], from list index 3 to 1, gives row indices 2
                    // and 0. removeAt(2) leaves [A, B], and add(0, C) gives [C, A, B]. An index
                    // past the end throws from removeAt or add.
                    fromIndex--
                    toIndex--
                    val rowOrder = composableState.rowOrder
                    // A fresh list is built and assigned, so rowOrder.value is never mutated in
                    // place.
                    val rows = (rowOrder.value as Collection<Any?>).toMutableList()
                    rows.add(toIndex, rows.removeAt(fromIndex))
                    rowOrder.value = rows
                }
            }
        }
        composerImpl.D(rememberedOnMove)
    }
    @Suppress("UNCHECKED_CAST")
    val onMove = rememberedOnMove as (ft0.d_2, ft0.d_2) -> Unit
    composerImpl.U(false)
    // Neither end of a drag may be the header, and every drag is refused while state.d is true.
    val canDragOver = { from: ft0.d_2, to: ft0.d_2 ->
        from.a > 0 && to.a > 0 && !state.d
    }
    // The final drop is reported in row indices. For example, list indices (2, 4) dispatch a_3(1,
    // 3). Drops that touch the header dispatch nothing.
    val onDragEnd = { from: Int, to: Int ->
        if (from > 0 && to > 0) {
            dispatcher.d(t30.a_2.a_3(from - 1, to - 1))
        }
    }
    composerImpl.e(-818037716)
    val cancelAnimation = ft0.q_2(0)
    val maxScrollPerFrame = (composerImpl.C(w1_2.e_4) as y2.c_2).F0(20f)
    composerImpl.e(773894976)
    composerImpl.e(-492369756)
    val rememberedScope = composerImpl.g()
    val scopeHolder = if (rememberedScope === empty) {
        android.support.v4.media.session.a_2.e(v0.l0_2.e(sn0.h_2.F, composerImpl), composerImpl)
    } else {
        rememberedScope
    }
    composerImpl.U(false)
    val coroutineScope = (scopeHolder as v0.b0_2).F
    composerImpl.U(false)
    composerImpl.e(1157296644)
    val listStateChanged = composerImpl.J(listState)
    var rememberedReorder = composerImpl.g()
    // The reorder state is rebuilt when J(listState) is true or g() returns the empty marker. The
    // lambdas above are captured at that point.
    if (listStateChanged || rememberedReorder === empty) {
        val created = ft0.h_2(listState, coroutineScope, maxScrollPerFrame, onMove, canDragOver, onDragEnd, cancelAnimation)
        composerImpl.D(created)
        rememberedReorder = created
    }
    composerImpl.U(false)
    val reorderState = rememberedReorder as ft0.h_2
    val isRtl = composerImpl.C(w1_2.k_4) == y2.n_2.Rtl
    composerImpl.e(1157296644)
    val reorderChanged = composerImpl.J(reorderState)
    var rememberedDragEffect = composerImpl.g()
    if (reorderChanged || rememberedDragEffect === empty) {
        rememberedDragEffect = ft0.i_2(reorderState, null)
        composerImpl.D(rememberedDragEffect)
    }
    composerImpl.U(false)
    @Suppress("UNCHECKED_CAST")
    v0.l0_2.c(reorderState, rememberedDragEffect as suspend yq0.d0_2.() -> Unit, composerImpl)
    composerImpl.e(1618982084)
    val listChanged = composerImpl.J(listState)
    val anyChanged = composerImpl.J(isRtl) or listChanged or composerImpl.J(reorderState)
    var rememberedScrollEffect = composerImpl.g()
    // The scroll effect also depends on layout direction, so an RTL change rebuilds it.
    if (anyChanged || rememberedScrollEffect === empty) {
        rememberedScrollEffect = ft0.j_2(listState, isRtl, reorderState, null)
        composerImpl.D(rememberedScrollEffect)
    }
    composerImpl.U(false)
    @Suppress("UNCHECKED_CAST")
    v0.l0_2.c(reorderState, rememberedScrollEffect as suspend yq0.d0_2.() -> Unit, composerImpl)
    composerImpl.U(false)
    v0.l0_2.c(reorderState.f(), {
        haptic.a(0)
    }, composerImpl)
    val rowListState = composableState.listState
    val contentPadding = androidx.compose.foundation.layout.f_2.b(
        0f,
        0f,
        0f,
        (composerImpl.C(jq.i_2.c_4) as jq.f_2).a.i,
        7
    )
    val companion = androidx.compose.ui.e_2.a_2.b
    val unitKey = Unit
    val dragModifier = modifier.k(x1.l0_2.a(companion, unitKey, ft0.g_2(null, reorderState)))
    val reorderModifier = dragModifier.k(x1.l0_2.a(companion, unitKey, ft0.a_2(null, reorderState)))
    val background: Long
    // The list background follows the Boolean local jq.i_2.e_4: colour j.a when it is true, h.e_4
    // when it is false.
    if (composerImpl.C(jq.i_2.e_4) as Boolean) {
        composerImpl.e(-460148341)
        background = (composerImpl.C(jq.i_2.a_5) as kq.e_2).j.a
        composerImpl.U(false)
    } else {
        composerImpl.e(-460062378)
        background = (composerImpl.C(jq.i_2.a_5) as kq.e_2).h.e_4
        composerImpl.U(false)
    }
    e0.a_2.a(
        androidx.compose.foundation.c_2.c(reorderModifier, background),
        rowListState,
        contentPadding,
        false,
        null,
        null,
        null,
        false,
        { scope: e0.g0_2 ->
            val header = HubHeaderItem(state, composableState)
            e0.g0_2.f(scope, null, d1.a_2(-48145300, header, true), 3)
            // The error item replaces the rows only when state.c is empty and state.a is
            // UiState.Error. With rows present, an error still shows the rows.
            if (state.c.isEmpty() && state.a is UiState.Error) {
                e0.g0_2.f(scope, null, HubDashboardSingletons.errorItem, 3)
            } else {
                // The items come from composableState.rowOrder, not state.c. An empty rowOrder
                // leaves just the header.
                val rows = composableState.rowOrder.value as List<*>
                val size = rows.size
                val keySelector = RowKeySelector.INSTANCE
                val key = if (keySelector != null) RowItemKey(rows, keySelector) else null
                val contentType = RowItemContentType(rows, RowContentTypeSelector.INSTANCE)
                val itemContent = RowItemContent(rows, reorderState, dispatcher)
                scope.e(size, key, contentType, d1.a_2(-632812321, itemContent, true))
            }
        },
        composerImpl,
        0,
        248
    )
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = { restart: v0.j_2, _: Int ->
            VerticalReorderList(modifier, state, composableState, restart, c8.b_2.r(changed or 1))
        }
    }
}

/**
 * Header block: a gradient strip with a mask image at the height from state.headerHeight, and
 * under it a column with HubInfoSection and HubActivitiesButton.
 */
fun HubInfoHeader(
    modifier: androidx.compose.ui.e_2,
    title: String,
    state: HubDashboardState,
    composer: v0.j_2,
    changed: Int
) {
    val composerImpl = composer.r(-504750992)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.J(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.J(title)) 32 else 16
    }
    val dirtyAll = if ((changed and 0x380) == 0) dirty or (if (composerImpl.J(state)) 256 else 128) else dirty
    if ((dirtyAll and 0x2db) == 146 && composerImpl.u()) {
        composerImpl.y()
    } else {
        val companion = androidx.compose.ui.e_2.a_2.b
        val outerModifier = androidx.compose.foundation.layout.g_2.w(
            androidx.compose.foundation.layout.g_2.h(companion),
            null,
            3
        )
        composerImpl.e(733328855)
        val topStart = h1.a_2.a_3.a
        val outerPolicy = d0.h_2.c(topStart, false, composerImpl)
        composerImpl.e(-1323940314)
        val outerHash = composerImpl.P
        val outerLocals = composerImpl.Q()
        val factory = c2.e_2.a_2.b_5
        val outerContent = a2.s_2.c(outerModifier)
        val applier = composerImpl.a
        if (applier !is v0.d_2) {
            aa.a_2.y()
            throw NullPointerException()
        }
        composerImpl.t()
        if (composerImpl.O) {
            composerImpl.x(factory)
        } else {
            composerImpl.B()
        }
        val setMeasurePolicy = c2.e_2.a_2.f_4
        r3_2.a(composerImpl, outerPolicy, setMeasurePolicy)
        val setLocals = c2.e_2.a_2.e_4
        r3_2.a(composerImpl, outerLocals, setLocals)
        val setHash = c2.e_2.a_2.i
        if (composerImpl.O || composerImpl.g() != outerHash) {
            l0.f_2.j(outerHash, composerImpl, outerHash, setHash)
        }
        outerContent.o(r2_2(composerImpl), composerImpl, 0)
        composerImpl.e(2058660585)
        composerImpl.e(-886137863)
        var rememberedBrush = composerImpl.g()
        val empty = v0.j_2.a_2.a
        // The gradient brush is built only when g() returns the empty marker and is never rebuilt
        // afterwards.
        if (rememberedBrush === empty) {
            val gradientColors = arrayOf(
                x_2(Color(4280422693L)),
                x_2(Color(4279444550L))
            )
            val colorList = c4.n_2.H(gradientColors)
            val start = m1.c_2.b
            val end = m1.c_2.c
            rememberedBrush = m0_2(colorList, start, end, 0)
            composerImpl.D(rememberedBrush)
        }
        val brush = rememberedBrush as n1.r_2
        composerImpl.U(false)
        composerImpl.e(-886129331)
        val stateFlags = dirtyAll and 0x380
        val stateChanged = stateFlags == 256
        var rememberedLayer = composerImpl.g()
        // HeaderGraphicsLayer is rebuilt only when the state slot in dirtyAll is 256. Otherwise it
        // keeps the first state it captured.
        if (stateChanged || rememberedLayer === empty) {
            rememberedLayer = HeaderGraphicsLayer(state)
            composerImpl.D(rememberedLayer)
        }
        @Suppress("UNCHECKED_CAST")
        val layerBlock = rememberedLayer as Function1<Any?, Unit>
        composerImpl.U(false)
        // The header height is read here during composition, so any change to headerHeight must
        // reach this point to resize the header.
        val headerModifier = androidx.compose.foundation.layout.g_2.i(
            androidx.compose.ui.graphics.a_2.a(modifier, layerBlock),
            (state.headerHeight.value as y2.f_2).F
        )
        val headerPolicy = eo.b_2.e(composerImpl, 733328855, topStart, false, composerImpl, -1323940314)
        val headerHash = composerImpl.P
        val headerLocals = composerImpl.Q()
        val headerContent = a2.s_2.c(headerModifier)
        if (applier !is v0.d_2) {
            aa.a_2.y()
            throw NullPointerException()
        }
        composerImpl.t()
        if (composerImpl.O) {
            composerImpl.x(factory)
        } else {
            composerImpl.B()
        }
        r3_2.a(composerImpl, headerPolicy, setMeasurePolicy)
        r3_2.a(composerImpl, headerLocals, setLocals)
        if (composerImpl.O || composerImpl.g() != headerHash) {
            l0.f_2.j(headerHash, composerImpl, headerHash, setHash)
        }
        f7.a_2.c(0, headerContent, r2_2(composerImpl), composerImpl, 2058660585)
        val boxScope = androidx.compose.foundation.layout.c_2.a
        // The gradient box is aligned with h1.a_2.a_3.h inside the header box and has the same
        // headerHeight as the header.
        val maskBoxModifier = boxScope.b(
            androidx.compose.foundation.c_2.a(
                androidx.compose.foundation.layout.g_2.i(
                    androidx.compose.foundation.layout.g_2.h(companion),
                    (state.headerHeight.value as y2.f_2).F
                ),
                brush
            ),
            h1.a_2.a_3.h
        )
        val maskPolicy = eo.b_2.e(composerImpl, 733328855, topStart, false, composerImpl, -1323940314)
        val maskHash = composerImpl.P
        val maskLocals = composerImpl.Q()
        val maskContent = a2.s_2.c(maskBoxModifier)
        if (applier !is v0.d_2) {
            aa.a_2.y()
            throw NullPointerException()
        }
        composerImpl.t()
        if (composerImpl.O) {
            composerImpl.x(factory)
        } else {
            composerImpl.B()
        }
        r3_2.a(composerImpl, maskPolicy, setMeasurePolicy)
        r3_2.a(composerImpl, maskLocals, setLocals)
        if (composerImpl.O || composerImpl.g() != maskHash) {
            l0.f_2.j(maskHash, composerImpl, maskHash, setHash)
        }
        maskContent.o(r2_2(composerImpl), composerImpl, 0)
        composerImpl.e(2058660585)
        val maskModifier = boxScope.e()
        q0_2.a(
            h2.b_2.a(R.drawable.ic_toolbar_mask, composerImpl),
            null,
            maskModifier,
            null,
            a2.f_2.a_2.c,
            0f,
            null,
            composerImpl,
            24632,
            104
        )
        e.h0_2.f(composerImpl, false, true, false, false)
        e.h0_2.f(composerImpl, false, true, false, false)
        composerImpl.e(-483455358)
        val columnPolicy = d0.o_2.a(d0.d_2.c, h1.a_2.a_3.m, composerImpl)
        composerImpl.e(-1323940314)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.Q()
        val columnContent = a2.s_2.c(modifier)
        val columnFlags = (((((dirtyAll and 0xe) shl 3) and 0x70) shl 9) and 0x1c00) or 6
        if (applier !is v0.d_2) {
            aa.a_2.y()
            throw NullPointerException()
        }
        composerImpl.t()
        if (composerImpl.O) {
            composerImpl.x(factory)
        } else {
            composerImpl.B()
        }
        r3_2.a(composerImpl, columnPolicy, setMeasurePolicy)
        r3_2.a(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.g() != columnHash) {
            l0.f_2.j(columnHash, composerImpl, columnHash, setHash)
        }
        // HubInfoSection uses the same slot layout (modifier, title, state), so the title and
        // state bits pass through unshifted. The modifier slot is fixed at 6.
        HubInfoSection(
            hi.q_2.a((columnFlags shr 3) and 0x70, columnContent, r2_2(composerImpl), composerImpl, 2058660585, companion),
            title,
            state,
            composerImpl,
            stateFlags or ((dirtyAll and 0x70) or 6)
        )
        // The state bits move from slot 0x380 down to 0x70 to match HubActivitiesButton's second
        // parameter. For example, 256 becomes 32.
        HubActivitiesButton(
            androidx.compose.foundation.layout.g_2.h(companion),
            state,
            composerImpl,
            ((dirtyAll shr 3) and 0x70) or 6
        )
        composerImpl.U(false)
        composerImpl.U(true)
        composerImpl.U(false)
        composerImpl.U(false)
        composerImpl.U(false)
        composerImpl.U(true)
        composerImpl.U(false)
        composerImpl.U(false)
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        // The restart holder captures the original changed value, not dirtyAll.
        scope.d = HubInfoHeaderRecompose(modifier, title, state, changed)
    }
}

/**
 * Full-screen error with an icon, a message and a 40-high refresh button. The click goes through
 * ErrorRefreshClick with the dispatcher read here.
 */
fun HubErrorState(modifier: androidx.compose.ui.e_2, composer: v0.j_2, changed: Int) {
    val composerImpl = composer.r(1840623284)
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.J(modifier)) 4 else 2) or changed else changed
    // 0xb covers bit 0 and the modifier slot's outer bits. Only the value 2 with u() true takes
    // the y() branch.
    if ((dirty and 0xb) == 2 && composerImpl.u()) {
        composerImpl.y()
    } else {
        val dispatcher = composerImpl.C(lp.a_2.a) as vl.e_2
        val boxModifier = androidx.compose.foundation.c_2.c(
            androidx.appcompat.widget.p_2.r(
                androidx.compose.foundation.layout.g_2.h(modifier),
                k0.g_2.b(fd.a_2.o(composerImpl).c.c)
            ),
            fd.a_2.k(composerImpl).j.i
        )
        composerImpl.e(733328855)
        val boxPolicy = d0.h_2.c(h1.a_2.a_3.a, false, composerImpl)
        composerImpl.e(-1323940314)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.Q()
        val factory = c2.e_2.a_2.b_5
        val boxContent = a2.s_2.c(boxModifier)
        val applier = composerImpl.a
        if (applier !is v0.d_2) {
            aa.a_2.y()
            throw NullPointerException()
        }
        composerImpl.t()
        if (composerImpl.O) {
            composerImpl.x(factory)
        } else {
            composerImpl.B()
        }
        val setMeasurePolicy = c2.e_2.a_2.f_4
        r3_2.a(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = c2.e_2.a_2.e_4
        r3_2.a(composerImpl, boxLocals, setLocals)
        val setHash = c2.e_2.a_2.i
        if (composerImpl.O || composerImpl.g() != boxHash) {
            l0.f_2.j(boxHash, composerImpl, boxHash, setHash)
        }
        f7.a_2.c(0, boxContent, r2_2(composerImpl), composerImpl, 2058660585)
        val companion = androidx.compose.ui.e_2.a_2.b
        val columnModifier = androidx.compose.foundation.layout.f_2.g(
            androidx.compose.foundation.layout.g_2.f(companion),
            fd.a_2.o(composerImpl).a.e_4,
            fd.a_2.o(composerImpl).a.b
        )
        val centerHorizontally = h1.a_2.a_3.n
        val columnPolicy = b8.m_2.i(
            fd.a_2.o(composerImpl).a.k,
            composerImpl,
            -483455358,
            centerHorizontally,
            composerImpl,
            -1323940314
        )
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.Q()
        val columnContent = a2.s_2.c(columnModifier)
        if (applier !is v0.d_2) {
            aa.a_2.y()
            throw NullPointerException()
        }
        composerImpl.t()
        if (composerImpl.O) {
            composerImpl.x(factory)
        } else {
            composerImpl.B()
        }
        r3_2.a(composerImpl, columnPolicy, setMeasurePolicy)
        r3_2.a(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.g() != columnHash) {
            l0.f_2.j(columnHash, composerImpl, columnHash, setHash)
        }
        f7.a_2.c(0, columnContent, r2_2(composerImpl), composerImpl, 2058660585)
        // The icon size (34) and the button height (40) are fixed numbers. The padding and spacing
        // come from fd.a_2.o.
        val iconModifier = androidx.compose.foundation.layout.g_2.p(companion, 34f)
        v2_2.a(
            h2.b_2.a(R.drawable.ic_no_template, composerImpl),
            null,
            iconModifier,
            fd.a_2.k(composerImpl).a.a,
            composerImpl,
            440,
            0
        )
        val message = e0_2.O(R.string.hub_error_state_screen, composerImpl)
        val messageStyle = fd.a_2.p(composerImpl).j
        i8_2.b(
            message, null, fd.a_2.k(composerImpl).g.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, messageStyle, composerImpl, 0, 0, 65530
        )
        zf.b_2.g(androidx.compose.foundation.layout.g_2.i(companion, fd.a_2.o(composerImpl).a.i), composerImpl)
        qo.b_2.a(
            androidx.compose.foundation.layout.g_2.i(companion, 40f),
            ro.a_2(true, null, e0_2.O(R.string.button_refresh, composerImpl), false, 250),
            null,
            null,
            fd.a_2.p(composerImpl).a,
            ErrorRefreshClick(dispatcher),
            composerImpl,
            6,
            12
        )
        e.h0_2.f(composerImpl, false, true, false, false)
        e.h0_2.f(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = HubErrorStateRecompose(modifier, changed)
    }
}
