package app.paymentwebview

import h7.g_2
import h7.l0_2

/**
 * A stateless singleton. Its body matches NonNullStringArg2 and NonNullStringArg3 line for line.
 */
object NonNullStringArg1 : Function1<g_2, Unit> {
    override fun invoke(builder: g_2) {
        builder.b(l0_2.j)
        builder.a.b = false
    }
}
