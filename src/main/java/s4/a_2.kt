/*
 * Implements b_2 by passing each input of b to the function given at construction.
 */
package s4

import app.datastore.b_2

class a_2<T>(produceNewData: (r4.a_2) -> T) : b_2<T> {
    @JvmField
    val F: (r4.a_2) -> T = produceNewData

    override fun b(input: r4.a_2): T {
        return F(input)
    }
}
