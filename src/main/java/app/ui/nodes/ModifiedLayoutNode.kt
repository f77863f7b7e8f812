/*
 * Subclasses n_2 so that measuring, sizing queries, alignment lines and drawing go through a
 * replaceable measurePolicy, which is passed this object and the node held in O. A nested
 * LayoutDelegate does the same for the lookahead side. It passes the result of l1() on O instead,
 * and records its latest constraints in lastConstraints. Alignment lines computed by the delegate
 * are cached in its S map, and the outer o0 reads them from there. The delegate exists from
 * construction when the given node's H is non-null; otherwise c1 creates it when called.
 */
package app.ui.nodes

class ModifiedLayoutNode(
    node: androidx.compose.ui.node.d_2,
    var measurePolicy: c2.x_2
) : androidx.compose.ui.node.n_2(node) {

    var lastConstraints: y2.a_2? = null
    var lookaheadDelegate: androidx.compose.ui.node.j_2? = if (node.H != null) LayoutDelegate() else null

    override fun A(width: Int): Int {
        // Copied to a local because measurePolicy is a var, and the type check below can only
        // smart-cast a stable value.
        val mp = measurePolicy
        if (mp is a2.k_2) {
            O!!
            y2.b_2.b(0, width, 7)
            N.X
            throw NullPointerException()
        }
        // Forwards to the policy's p with this and O; a null O throws NullPointerException here.
        val node = O!!
        return mp.p(this, node, width)
    }

    override fun B(constraints: Long): a2.w0_2 {
        // n0 receives the constraints before any measuring, in both branches.
        n0(constraints)
        val mp = measurePolicy
        if (mp !is a2.k_2) {
            val node = O!!
            // The policy's result goes to F1, then A1 runs, and this object itself is returned as
            // the measured result.
            F1(mp.e(this, node, constraints))
            A1()
            return this
        }
        O!!
        val delegate = lookaheadDelegate!!
        val result = delegate.x0()
        result.b()
        result.a()
        lastConstraints!!
        throw NullPointerException()
    }

    override fun C1(canvas: n1.t_2) {
        val node = O!!
        node.Z0(canvas)

        // When layout bounds are shown, the outline is inset by half a pixel on each side. Its
        // right edge comes from the upper 32 bits of the packed size, so a width of 100 gives a
        // right edge of 99.5.
        if (c2.e0_2.I(N).showLayoutBounds) {
            val size = H
            canvas.d(m1.e_2(0.5f, 0.5f, (size shr 32).toInt() - 0.5f, y2.m_2.b(size) - 0.5f), boundsPaint)
        }
    }

    override fun c1() {
        // An existing delegate is kept, so repeated calls never discard the alignment lines it has
        // cached.
        if (lookaheadDelegate == null) lookaheadDelegate = LayoutDelegate()
    }

    override fun d0(height: Int): Int {
        val mp = measurePolicy
        if (mp is a2.k_2) {
            O!!
            y2.b_2.b(height, 0, 13)
            N.X
            throw NullPointerException()
        }
        val node = O!!
        return mp.g(this, node, height)
    }

    override fun g(height: Int): Int {
        val mp = measurePolicy
        if (mp is a2.k_2) {
            O!!
            y2.b_2.b(height, 0, 13)
            N.X
            throw NullPointerException()
        }
        val node = O!!
        return mp.n(this, node, height)
    }

    override fun j0(position: Long, zIndex: Float, layerBlock: n1.i0_2.() -> Unit) {
        D1(position, zIndex, layerBlock)
        if (!K) {
            B1()
            x0().j()
        }
    }

    override fun l1(): androidx.compose.ui.node.j_2? = lookaheadDelegate

    override fun o0(alignmentLine: a2.a_2): Int {
        val delegate = lookaheadDelegate
        return if (delegate != null) {
            // Unknown lines on the lookahead side fall back to Int.MIN_VALUE
            delegate.S[alignmentLine] ?: Int.MIN_VALUE
        } else {
            // Without a lookahead delegate, the line is computed again on each call and nothing is
            // cached.
            c8.b_2.c(this, alignmentLine)
        }
    }

    override fun o1(): androidx.compose.ui.e_2.c_2 = measurePolicy.I0()

    override fun y(width: Int): Int {
        val mp = measurePolicy
        if (mp is a2.k_2) {
            O!!
            y2.b_2.b(0, width, 7)
            N.X
            throw NullPointerException()
        }
        val node = O!!
        return mp.s(this, node, width)
    }

    companion object {
        // Paint used to outline the node when layout bounds are shown
        val boundsPaint = n1.h_2.a().apply {
            l(n1.x_2.f)
            v(1f)
            w(1)
        }
    }

    /**
     * As an inner class it shares the outer measurePolicy and lastConstraints, so replacing the
     * policy changes both sides at once.
     */
    inner class LayoutDelegate : androidx.compose.ui.node.j_2(this@ModifiedLayoutNode) {

        override fun A(width: Int): Int {
            val node = this@ModifiedLayoutNode.O!!
            return measurePolicy.p(this, node.l1()!!, width)
        }

        override fun B(constraints: Long): a2.w0_2 {
            n0(constraints)
            // Stored on the outer node each time this delegate is measured; it stays null until
            // the first such measure.
            lastConstraints = y2.a_2(constraints)
            // Both O and its l1() result must be non-null here, otherwise this throws
            // NullPointerException.
            val node = this@ModifiedLayoutNode.O!!.l1()!!
            val result = measurePolicy.e(this, node, constraints)
            androidx.compose.ui.node.j_2.O0(this, result)
            return this
        }

        override fun d0(height: Int): Int {
            val node = this@ModifiedLayoutNode.O!!
            return measurePolicy.g(this, node.l1()!!, height)
        }

        override fun o0(alignmentLine: a2.a_2): Int {
            val result = c8.b_2.c(this, alignmentLine)
            // Cached in S so that the outer o0 can answer from this map without recomputing.
            S[alignmentLine] = result
            return result
        }

        override fun y(width: Int): Int {
            val node = this@ModifiedLayoutNode.O!!
            return measurePolicy.s(this, node.l1()!!, width)
        }

        override fun g(height: Int): Int {
            val node = this@ModifiedLayoutNode.O!!
            return measurePolicy.n(this, node.l1()!!, height)
        }
    }
}
