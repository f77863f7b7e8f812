package app.layer

import app.layout.o_2

/**
 * If it.H() is null, the position falls back to m1.c_2.b before additionalOffset is added.
 */
val LayerState.HeightUpdater: (o_2) -> Unit
  get() {
    val state = this
    return { it: o_2 ->
      // Vertical position inside the parent, converted to dp and shifted by the extra offset
      state.offsetY.value = state.density.l0(
        m1.c_2.d(it.H()?.a0(it, m1.c_2.b) ?: m1.c_2.b)
      ) + state.additionalOffset
    }
  }
