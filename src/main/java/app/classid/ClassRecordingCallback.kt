package app.classid

import cp0.c0_2
import do0.z_2
import lp0.s_2

/**
 * The only side effect is setting target.F when c0_2.b is reported.
 */
class ClassRecordingCallback(val target: z_2) : s_2.c_2 {
  override fun a() {
  }

  override fun b(classId: sp0.b_2, source: yo0.b_2): s_2.a_2? {
    if (classId == c0_2.b) {
      target.F = true
    }
    return null
  }
}
