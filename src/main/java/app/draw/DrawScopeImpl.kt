/*
 * Turns each draw request into a call on the canvas stored in drawParams, after setting up one of
 * two paints that are created lazily and then reused. Every shape, path and image method goes
 * through configurePaint, which picks its paint with obtainPaint by style. The two line methods
 * build their paint straight from obtainStrokePaint. The same paint objects are changed and handed
 * out again on every call, and each property is written only when the paint holds a different
 * value. Canvas, size, density and layout direction live in DrawParams, which DrawContextImpl
 * reads and updates for this scope.
 */
package app.draw

import androidx.compose.ui.graphics.Color
import androidx.appcompat.widget.p_2
import app.wrap.k0_2
import app.wrap.q0_2
import app.wrap.r0_2
import app.wrap.r_2
import app.wrap.s0_2
import app.wrap.t_2
import app.wrap.y_2
import app.draw.b_2
import app.draw.d_2
import app.draw.e_2
import app.draw.f_2
import app.draw.h_2
import app.draw.i_2
import ui.geometry.n_2

/**
 * Draws onto the canvas held in [DrawParams], reusing one fill paint and one stroke paint.
 */
class DrawScopeImpl : e_2 {
    /**
     * Null until the first fill-style request; obtainPaint then creates it once with w(0) and
     * returns that same object for every later fill draw.
     */
    @JvmField
    var fillPaint: n1.g_2? = null

    /**
     * Shared by style-based stroke draws and by both line methods, so any property one of them
     * writes stays set for the next call unless that call overwrites it.
     */
    @JvmField
    var strokePaint: n1.g_2? = null

    /**
     * Every draw method reads the canvas from here at call time, so assigning a new canvas
     * redirects all later draws.
     */
    @JvmField
    val drawParams = DrawParams()

    /**
     * One context for the lifetime of the scope, returned by K0; as an inner class it works on
     * this scope's drawParams.
     */
    @JvmField
    val drawContext = DrawContextImpl()

    override fun A0(): Float {
        // Delegates to whatever density object drawParams currently holds, so a density swapped in
        // there takes effect at once.
        return drawParams.density.A0()
    }

    override fun J0(
        brush: r_2,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        alpha: Float,
        style: f_2,
        colorFilter: y_2?,
        blendMode: Int
    ) {
        // The third and fourth edges come from adding the two parts of size to the two parts of
        // topLeft; for example, a topLeft part of 10 and a size part of 40 give 50. The two
        // cornerRadius parts follow them.
        drawParams.canvas.j(
            m1.c_2.c(topLeft),
            m1.c_2.d(topLeft),
            m1.c_2.c(topLeft) + m1.g_2.e(size),
            m1.c_2.d(topLeft) + m1.g_2.c(size),
            m1.a_2.b(cornerRadius),
            m1.a_2.c(cornerRadius),
            configurePaint(brush, style, alpha, colorFilter, blendMode)
        )
    }

    override fun K0(): DrawContextImpl {
        return drawContext
    }

    override fun M(path: r0_2, color: Long, alpha: Float, style: f_2, colorFilter: y_2?, blendMode: Int) {
        // Color variant: the color's alpha is scaled by alpha before it reaches the paint (see
        // modulate), unlike the brush variant in Q0.
        drawParams.canvas.v(path, configurePaint(color, style, alpha, colorFilter, blendMode))
    }

    override fun N(
        brush: r_2,
        radius: Float,
        center: Long,
        alpha: Float,
        style: f_2,
        colorFilter: y_2?,
        blendMode: Int
    ) {
        // Brush variant: alpha goes to the brush through configurePaint and is not applied to a
        // color here.
        drawParams.canvas.c(radius, center, configurePaint(brush, style, alpha, colorFilter, blendMode))
    }

    override fun O(
        image: k0_2,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: f_2,
        colorFilter: y_2?,
        blendMode: Int,
        filterQuality: Int
    ) {
        // A null brush sends the paint down the fixed-black branch with alpha. This is the only
        // caller that forwards filterQuality; every other draw passes the default of 1.
        drawParams.canvas.r(
            image,
            srcOffset,
            srcSize,
            dstOffset,
            dstSize,
            configurePaint(null, style, alpha, colorFilter, blendMode, filterQuality)
        )
    }

    override fun P(image: k0_2, topLeft: Long, alpha: Float, style: f_2, colorFilter: y_2?, blendMode: Int) {
        // Because filterQuality is left at 1, a value that an earlier O call left on the shared
        // paint is reset here.
        drawParams.canvas.m(image, topLeft, configurePaint(null, style, alpha, colorFilter, blendMode))
    }

    override fun Q(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: f_2,
        colorFilter: y_2?,
        blendMode: Int
    ) {
        // Same edge arithmetic as J0, without corner radii.
        drawParams.canvas.l(
            m1.c_2.c(topLeft),
            m1.c_2.d(topLeft),
            m1.c_2.c(topLeft) + m1.g_2.e(size),
            m1.c_2.d(topLeft) + m1.g_2.c(size),
            configurePaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun Q0(path: r0_2, brush: r_2, alpha: Float, style: f_2, colorFilter: y_2?, blendMode: Int) {
        // Brush counterpart of M, using the same canvas call.
        drawParams.canvas.v(path, configurePaint(brush, style, alpha, colorFilter, blendMode))
    }

    override fun S(
        color: Long,
        radius: Float,
        center: Long,
        alpha: Float,
        style: f_2,
        colorFilter: y_2?,
        blendMode: Int
    ) {
        // Color counterpart of N, using the same canvas call.
        drawParams.canvas.c(radius, center, configurePaint(color, style, alpha, colorFilter, blendMode))
    }

    /**
     * Unlike the other draw methods, this one takes style before alpha; configurePaint still
     * receives them in its usual order.
     */
    override fun V(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: f_2,
        alpha: Float,
        colorFilter: y_2?,
        blendMode: Int
    ) {
        drawParams.canvas.j(
            m1.c_2.c(topLeft),
            m1.c_2.d(topLeft),
            m1.c_2.c(topLeft) + m1.g_2.e(size),
            m1.c_2.d(topLeft) + m1.g_2.c(size),
            m1.a_2.b(cornerRadius),
            m1.a_2.c(cornerRadius),
            configurePaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun V0(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: f_2,
        colorFilter: y_2?,
        blendMode: Int
    ) {
        // Same edges as Q, but forwarded to canvas.e rather than canvas.l.
        drawParams.canvas.e(
            m1.c_2.c(topLeft),
            m1.c_2.d(topLeft),
            m1.c_2.c(topLeft) + m1.g_2.e(size),
            m1.c_2.d(topLeft) + m1.g_2.c(size),
            configurePaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    /**
     * Prepares the paint for [style] to draw with [brush], or with opaque black at [alpha] when there is no brush.
     */
    fun configurePaint(
        brush: r_2?,
        style: f_2,
        alpha: Float,
        colorFilter: y_2?,
        blendMode: Int,
        filterQuality: Int = 1
    ): q0_2 {
        // The returned object is the shared fill or stroke paint, so it reflects these settings
        // only until the next configure call for the same style.
        val targetPaint = obtainPaint(style)
        if (brush != null) {
            // With a brush, alpha, c() and the paint are handed to the brush, and this branch
            // makes no other change to the paint.
            brush.a(alpha, c(), targetPaint)
        } else {
            // The i() value is set back to null only when present, so state from an earlier brush
            // draw on the shared paint does not carry over.
            if (targetPaint.i() != null) {
                targetPaint.h(null)
            }
            val black = x_2.b
            if (!(targetPaint.a() == black)) {
                targetPaint.l(black)
            }
            if (targetPaint.e() != alpha) {
                targetPaint.d(alpha)
            }
        }
        // These three checks run after either branch, and each setter fires only on a change, so
        // repeated draws with equal settings make no setter calls.
        if (targetPaint.f() != colorFilter) {
            targetPaint.b(colorFilter)
        }
        if (targetPaint.m() != blendMode) {
            targetPaint.c(blendMode)
        }
        // Because filterQuality defaults to 1, a call that omits it resets a value left by an
        // image draw.
        if (targetPaint.k() != filterQuality) {
            targetPaint.j(filterQuality)
        }
        return targetPaint
    }

    /**
     * Prepares the paint for [style] to draw with [color], its alpha scaled by [alpha], and no shader.
     */
    fun configurePaint(
        color: Long,
        style: f_2,
        alpha: Float,
        colorFilter: y_2?,
        blendMode: Int,
        filterQuality: Int = 1
    ): q0_2 {
        val targetPaint = obtainPaint(style)
        // For example, alpha 0.5 on a color whose alpha is 0.8 gives a color with alpha 0.4.
        val modulatedColor = modulate(alpha, color)
        // The cast holds because both paints are stored in fields typed n1.g_2.
        val paint = targetPaint as n1.g_2
        if (!(paint.a() == modulatedColor)) {
            paint.l(modulatedColor)
        }
        // Field c is set back to null when present, so state from an earlier brush draw on this
        // shared paint does not mix with the plain color.
        if (paint.c != null) {
            paint.h(null)
        }
        if (paint.d != colorFilter) {
            paint.b(colorFilter)
        }
        if (paint.b != blendMode) {
            paint.c(blendMode)
        }
        if (paint.k() != filterQuality) {
            paint.j(filterQuality)
        }
        return targetPaint
    }

    override fun getDensity(): Float {
        return drawParams.density.getDensity()
    }

    override fun getLayoutDirection(): n_2 {
        return drawParams.layoutDirection
    }

    override fun j1(
        brush: r_2,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: f_2,
        colorFilter: y_2?,
        blendMode: Int
    ) {
        // Brush counterpart of Q, with the same edges and canvas call.
        drawParams.canvas.l(
            m1.c_2.c(topLeft),
            m1.c_2.d(topLeft),
            m1.c_2.c(topLeft) + m1.g_2.e(size),
            m1.c_2.d(topLeft) + m1.g_2.c(size),
            configurePaint(brush, style, alpha, colorFilter, blendMode)
        )
    }

    override fun m0(
        brush: r_2?,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: s0_2?,
        alpha: Float,
        colorFilter: y_2?,
        blendMode: Int
    ) {
        val canvas = drawParams.canvas
        // Takes the stroke paint directly instead of going through obtainPaint, so its stroke
        // fields come from the arguments and fixed values, not from a style.
        val targetPaint = obtainStrokePaint()
        if (brush != null) {
            brush.a(alpha, c(), targetPaint)
        } else {
            val paint = targetPaint as n1.g_2
            // With a null brush this branch writes only alpha, so color and field c stay as the
            // previous draw on the stroke paint left them.
            if (paint.e() != alpha) {
                paint.d(alpha)
            }
        }
        val paint = targetPaint as n1.g_2
        if (paint.d != colorFilter) {
            paint.b(colorFilter)
        }
        if (paint.b != blendMode) {
            paint.c(blendMode)
        }
        if (paint.q() != strokeWidth) {
            paint.v(strokeWidth)
        }
        // The values 4.0f for p, 0 for o and 1 for k are fixed for lines, and they override
        // whatever a stroke style set earlier through obtainPaint.
        if (paint.p() != 4.0f) {
            paint.u(4.0f)
        }
        if (paint.n() != cap) {
            paint.s(cap)
        }
        if (paint.o() != 0) {
            paint.t(0)
        }
        if (paint.e != pathEffect) {
            paint.r(pathEffect)
        }
        if (paint.k() != 1) {
            paint.j(1)
        }
        // start and end reach the canvas unchanged.
        canvas.k(start, end, targetPaint)
    }

    /**
     * Lazily creates the stroke-style paint shared by all stroke drawing.
     */
    fun obtainStrokePaint(): q0_2 {
        var paint = strokePaint
        // Created on first use with w(1) and kept in strokePaint; every later call returns that
        // same object.
        if (paint == null) {
            paint = n1.h_2.a()
            paint.w(1)
            strokePaint = paint
        }
        return paint
    }

    /**
     * Returns the fill paint for the fill style, or the stroke paint set up with the stroke's properties.
     */
    fun obtainPaint(style: f_2): q0_2 {
        val targetPaint: q0_2
        // Only h_2.a selects the fill paint; any other style must be an i_2, or the call throws
        // on0.h_2.
        if (style == h_2.a) {
            var paint = fillPaint
            if (paint == null) {
                paint = n1.h_2.a()
                paint.w(0)
                fillPaint = paint
            }
            targetPaint = paint
        } else {
            if (style !is i_2) {
                throw on0.h_2()
            }
            // Copies the five style fields onto the shared stroke paint, writing each one only
            // when it differs; the fill paint is never given these fields.
            targetPaint = obtainStrokePaint()
            val paint = targetPaint as n1.g_2
            if (paint.q() != style.a) {
                paint.v(style.a)
            }
            if (paint.n() != style.c) {
                paint.s(style.c)
            }
            if (paint.p() != style.b) {
                paint.u(style.b)
            }
            if (paint.o() != style.d) {
                paint.t(style.d)
            }
            if (paint.e != style.e) {
                paint.r(style.e)
            }
        }
        return targetPaint
    }

    override fun y0(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: s0_2?,
        alpha: Float,
        colorFilter: y_2?,
        blendMode: Int
    ) {
        val canvas = drawParams.canvas
        val targetPaint = obtainStrokePaint()
        // Color counterpart of m0: it sets the modulated color, clears field c, then applies the
        // same fixed line settings as m0.
        val modulatedColor = modulate(alpha, color)
        val paint = targetPaint as n1.g_2
        if (!(paint.a() == modulatedColor)) {
            paint.l(modulatedColor)
        }
        if (paint.c != null) {
            paint.h(null)
        }
        if (paint.d != colorFilter) {
            paint.b(colorFilter)
        }
        if (paint.b != blendMode) {
            paint.c(blendMode)
        }
        if (paint.q() != strokeWidth) {
            paint.v(strokeWidth)
        }
        if (paint.p() != 4.0f) {
            paint.u(4.0f)
        }
        if (paint.n() != cap) {
            paint.s(cap)
        }
        if (paint.o() != 0) {
            paint.t(0)
        }
        if (paint.e != pathEffect) {
            paint.r(pathEffect)
        }
        if (paint.k() != 1) {
            paint.j(1)
        }
        canvas.k(start, end, targetPaint)
    }

    /**
     * An inner class, so its three overrides read and write the enclosing scope's drawParams.
     */
    inner class DrawContextImpl : d_2 {
        @JvmField
        val transform = b_2(this)

        override fun a(size: Long) {
            // Changes the size kept in drawParams, which c() here then returns and which
            // DrawParams equality compares.
            drawParams.size = size
        }

        override fun b(): t_2 {
            return drawParams.canvas
        }

        override fun c(): Long {
            return drawParams.size
        }
    }

    /**
     * Density, layout direction, canvas and size of the drawing area
     */
    class DrawParams {
        /**
         * These defaults hold until a caller assigns values; all four fields are public and
         * mutable.
         */
        @JvmField
        var density: y2.c_2 = p_2.G

        @JvmField
        var layoutDirection: n_2 = n_2.Ltr

        @JvmField
        var canvas: t_2 = p1.g_2()

        @JvmField
        var size: Long = m1.g_2.b

        /**
         * Equality covers all four fields, with size compared through m1.g_2.b.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is DrawParams) {
                return false
            }
            if (density != other.density) {
                return false
            }
            if (layoutDirection != other.layoutDirection) {
                return false
            }
            if (canvas != other.canvas) {
                return false
            }
            if (!m1.g_2.b(size, other.size)) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // The result is ((density * 31 + direction) * 31 + canvas) * 31 + size, using each
            // field's own hashCode.
            var result = density.hashCode() * 31
            result = (layoutDirection.hashCode() + result) * 31
            result = (canvas.hashCode() + result) * 31
            return size.hashCode() + result
        }

        override fun toString(): String {
            return "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection + ", canvas=" + canvas +
                ", size=" + m1.g_2.g(size) + ")"
        }
    }

    companion object {
        /**
         * Scales the alpha of [color] by [alpha]; an alpha of 1 keeps the color as it is.
         */
        @JvmStatic
        fun modulate(alpha: Float, color: Long): Long {
            // For example, alpha 0.5 on a color with alpha 0.8 gives alpha 0.4; an alpha of
            // exactly 1 returns the same color without a copy.
            return if (alpha != 1.0f) color.copy(alpha = color.alpha * alpha) else color
        }
    }
}
