/*
 * Returns a block that reads the state's current shape value each time it runs.
 */
package app.layer

import app.wrap.i0_2

val LayerState.GraphicsLayerBlock: i0_2.() -> Unit
  get() {
    val state = this
    return {
      I(state.shape.value)
      R0(true)
      E0()
    }
  }
