/*
 * Emits one U1_2.a call that receives the shared lambda_1 from the holder object, after the same
 * change-mask skip test as the other objects; every other argument is a fixed null, zero or
 * number.
 */
package io.hammerhead.companionapp.ui.theme

import I4.B_2
import V4.e_2
import s0.U1_2
import u0.m_2
import u0.p_2

internal object `ComposableSingletons$FontsKt$2` : e_2 {
  override fun invoke(composer: Any?, changed: Any?): Any? {
    invoke(composer as m_2, (changed as Number).toInt())
    return B_2.a
  }

  fun invoke(composer: m_2, changed: Int) {
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 0xb) == 2) {
      val skipComposer = composer as p_2
      if (skipComposer.B()) {
        skipComposer.P()
        return
      }
    }
    U1_2.a(null, null, 0L, 0L, 0.0f, 0.0f, null, `ComposableSingletons$FontsKt`.getLambda_1(),
      composer, 12582912, 127)
  }
}
