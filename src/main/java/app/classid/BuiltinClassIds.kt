package app.classid

import c4.n_2
import cp0.d0_2
import sp0.c_2

/**
 * The LinkedHashSet keeps the six d0_2 entries in order and drops duplicates.
 */
object BuiltinClassIds {
  @JvmField
  val classIdSet: LinkedHashSet<sp0.b_2> = n_2.H(arrayOf<c_2>(d0_2.a, d0_2.h, d0_2.i, d0_2.c, d0_2.d, d0_2.f)).map(sp0.b_2::l).toCollection(LinkedHashSet())

  @JvmField
  val stringClassId: sp0.b_2 = sp0.b_2.l(d0_2.g)
}
