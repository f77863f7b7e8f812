/*
 * Holds top-level text helpers that compile into class z_2. Function a overlays the given values
 * on a style, b switches discretely between two values at one half, and c blends two packed values
 * of matching type, falling back to b when either value is flagged by c0.g_2.C.
 */
@file:JvmName("z_2")

package k2

import app.wrap.z0_2

@JvmField
val e: Int = 0

@JvmField
val a: Long = c0.g_2.w(14)

@JvmField
val b: Long = c0.g_2.w(0)

@JvmField
val c: Long = n1.x_2.g

@JvmField
val d: Long = n1.x_2.b

/**
 * Returns [style] itself when no given value differs from it; otherwise a new style where every
 * specified value replaces the one of [style].
 */
fun a(
	style: x_2,
	color: Long,
	brush: n1.r_2?,
	alpha: Float,
	fontSize: Long,
	fontWeight: p2.z_2?,
	fontStyle: p2.u_2?,
	fontSynthesis: p2.v_2?,
	fontFamily: p2.k_2?,
	fontFeatureSettings: String?,
	letterSpacing: Long,
	baselineShift: v2.a_2?,
	textGeometricTransform: v2.l_2?,
	localeList: r2.d_2?,
	background: Long,
	textDecoration: v2.i_2?,
	shadow: z0_2?,
	platformStyle: t_2?,
	drawStyle: p1.f_2?,
): x_2 {
	// The check stops at the first differing value. fontFamily is compared by reference, so an
	// equal but distinct instance still counts as a change.
	val changed = !c0.g_2.C(fontSize) && !y2.p_2.a(fontSize, style.b) ||
		brush == null && color != n1.x_2.h && !n1.x_2.c(color, style.a_5.a()) ||
		fontStyle != null && fontStyle != style.d ||
		fontWeight != null && fontWeight != style.c ||
		fontFamily != null && fontFamily !== style.f ||
		!c0.g_2.C(letterSpacing) && !y2.p_2.a(letterSpacing, style.h) ||
		textDecoration != null && textDecoration != style.m ||
		brush != style.a_5.c() ||
		brush != null && alpha != style.a_5.e() ||
		fontSynthesis != null && fontSynthesis != style.e ||
		fontFeatureSettings != null && fontFeatureSettings != style.g ||
		baselineShift != null && baselineShift != style.i ||
		textGeometricTransform != null && textGeometricTransform != style.j ||
		localeList != null && localeList != style.k ||
		background != n1.x_2.h && !n1.x_2.c(background, style.l) ||
		shadow != null && shadow != style.n ||
		platformStyle != null && platformStyle != style.o ||
		drawStyle != null && drawStyle != style.p
	// Returning the same instance avoids building a new x_2.
	if (!changed) {
		return style
	}

	// A brush wins over color, and when there is neither, v2.k_2.b_2.a is used.
	val foreground: v2.k_2 = if (brush != null) {
		v2.k_2.a_2.a(alpha, brush)
	} else if (color != n1.x_2.h) {
		v2.c_2(color)
	} else {
		v2.k_2.b_2.a
	}
	// The new foreground is merged through the style's own a_5.b instead of replacing it outright.
	val mergedForeground = style.a_5.b(foreground)

	// Every null argument keeps the style's value, as does a background equal to n1.x_2.h and any
	// size or spacing flagged by c0.g_2.C.
	return x_2(
		mergedForeground,
		if (!c0.g_2.C(fontSize)) fontSize else style.b,
		fontWeight ?: style.c,
		fontStyle ?: style.d,
		fontSynthesis ?: style.e,
		fontFamily ?: style.f,
		fontFeatureSettings ?: style.g,
		if (c0.g_2.C(letterSpacing)) style.h else letterSpacing,
		baselineShift ?: style.i,
		textGeometricTransform ?: style.j,
		localeList ?: style.k,
		if (background != n1.x_2.h) background else style.l,
		textDecoration ?: style.m,
		shadow ?: style.n,
		// the given platform style wins over the style's own one
		platformStyle ?: style.o,
		drawStyle ?: style.p,
	)
}

/** Picks [start] while [fraction] is below one half, else [stop]. */
fun b(fraction: Float, start: Any?, stop: Any?): Any? {
	// Example: a fraction of 0.49 gives start, and 0.5 gives stop.
	return if (fraction < 0.5) start else stop
}

/** Interpolates two packed text units of the same type; unspecified units switch discretely. */
fun c(start: Long, stop: Long, fraction: Float): Long {
	val unit1Inherit = c0.g_2.C(start)
	val unit2Inherit = c0.g_2.C(stop)

	// This branch runs only when c0.g_2.C is false for both values; otherwise the result falls
	// through to b.
	if (!unit1Inherit && !unit2Inherit) {
		require(!unit1Inherit && !unit2Inherit) { "Cannot perform operation for Unspecified type." }
		val type1 = y2.p_2.c(start)
		val type2 = y2.p_2.c(stop)
		// Mismatched types throw IllegalArgumentException.
		require(y2.q_2.a(type1, type2)) {
			"Cannot perform operation for ${y2.q_2.b(type1)} and ${y2.q_2.b(type2)}"
		}
		val rawType = y2.p_2.b(start)
		val lerpedValue = androidx.appcompat.widget.p_2.O(y2.p_2.d(start), y2.p_2.d(stop), fraction)

		return c0.g_2.G(lerpedValue, rawType)
	}

	return (b(
		fraction,
		y2.p_2(start),
		y2.p_2(stop)
	) as y2.p_2).a
}
