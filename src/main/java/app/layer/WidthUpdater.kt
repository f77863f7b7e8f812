/*
 * Returns a callback that writes a density-converted value from its argument into the state's
 * width.
 */
package app.layer

import app.layout.o_2
import ui.geometry.m_2

val LayerState.WidthUpdater: (o_2) -> Unit
  get() {
    val state = this
    return { it: o_2 ->
      state.width.value = state.density.o(m_2.b(it.b()))
    }
  }
