/*
 * Reads a value from the composer through x2_2.a, casts it to w2_2 and hands it to a new
 * `ComposableSingletons$FontsKt$3$1`, which reaches U1_2.a through C0.i_2.b. That inner object
 * builds the same nested-node structure as the TextStyles sheet: one outer node and five padded
 * groups, each showing three samples taken from fields of the w2_2 value. Two things differ from
 * that sheet: the applier type check is evaluated once into hasValidApplier, and the text calls
 * pass 0 where the other sheet passes 1572864.
 */
package io.hammerhead.companionapp.ui.theme

import D.s_2
import G0.j_2
import I4.B_2
import V4.e_2
import Z0.V_2
import androidx.compose.foundation.layout.a_2
import d0.i_2
import d0.u_2
import s0.U1_2
import s0.v2_2
import s0.w2_2
import s0.x2_2
import u0.m_2
import u0.p_2
import u0.q_2
import u0.v0_2

internal object `ComposableSingletons$FontsKt$3` : e_2 {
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
    // The lookup runs on every call that is not skipped, so the inner object always gets the value
    // current at that point; a result that is not a w2_2 throws ClassCastException.
    val localTypography = x2_2.a
    val typography = (composer as p_2).m(localTypography) as w2_2
    // A new `$3$1` is built on each run and passed to C0.i_2.b with a fixed key; the trailing
    // 12582912 and 127 match the U1_2.a call in the second object.
    U1_2.a(null, null, 0L, 0L, 0.0f, 0.0f, null,
      C0.i_2.b(composer, -743492364, `ComposableSingletons$FontsKt$3$1`(typography)),
      composer, 12582912, 127)
  }
}

/**
 * Keeps the w2_2 value passed in at construction and only reads its fields a through o; it never
 * writes to them.
 */
internal class `ComposableSingletons$FontsKt$3$1`(private val typography: w2_2) : e_2 {
  override fun invoke(composer: Any?, changed: Any?): Any? {
    invoke(composer as m_2, (changed as Number).toInt())
    return B_2.a
  }

  /**
   * Applies the same 0xb mask skip test as the outer object, then builds the sheet from the
   * captured typography value.
   */
  fun invoke(composer: m_2, changed: Int) {
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 0xb) == 2) {
      val skipComposer = composer as p_2
      if (skipComposer.B()) {
        skipComposer.P()
        return
      }
    }
    val composerImpl = composer as p_2
    composerImpl.U(-483455358)
    val baseModifier = j_2.b
    val arrangement = i_2.c
    val alignment = G0.a_2.a0
    val rootPolicy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val rootHash = composerImpl.P
    val rootLocals = composerImpl.p()
    val nodeFactory = b1.j_2.b
    val rootContent = V_2.i(baseModifier)
    // composerImpl.a is read only here; the result is a plain boolean, so every later group reuses
    // this one answer and does not look at the applier again.
    val hasValidApplier = composerImpl.a is u0.d_2
    if (!hasValidApplier) {
      q_2.G()
      throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    val updatePolicy = b1.j_2.f
    q_2.S(updatePolicy, rootPolicy, composerImpl)
    val updateLocals = b1.j_2.e
    q_2.S(updateLocals, rootLocals, composerImpl)
    val updateHash = b1.j_2.g
    if (composerImpl.O || composerImpl.K() != rootHash) {
      s_2.F(rootHash, composerImpl, rootHash, updateHash)
    }
    s_2.E(0, rootContent, v0_2(composerImpl), composerImpl, 2058660585)
    // Inner groups get 10f through a_2.g, while the outer node keeps the bare base modifier.
    val padding = 10f

    // Each group below is a padded node holding the large, medium and small sample of one style
    val displayModifier = a_2.g(baseModifier, padding)
    composerImpl.U(-483455358)
    val displayPolicy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val displayHash = composerImpl.P
    val displayLocals = composerImpl.p()
    val displayContent = V_2.i(displayModifier)
    if (!hasValidApplier) {
      q_2.G()
      throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    q_2.S(updatePolicy, displayPolicy, composerImpl)
    q_2.S(updateLocals, displayLocals, composerImpl)
    if (composerImpl.O || composerImpl.K() != displayHash) {
      s_2.F(displayHash, composerImpl, displayHash, updateHash)
    }
    s_2.E(0, displayContent, v0_2(composerImpl), composerImpl, 2058660585)
    // Only the string and the field change between these calls; the trailing 6, 0 and 65534 are
    // the same for all fifteen.
    v2_2.b("Display Large", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.a,
      composerImpl, 6, 0, 65534)
    v2_2.b("Display Medium", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.b,
      composerImpl, 6, 0, 65534)
    v2_2.b("Display Small", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.c,
      composerImpl, 6, 0, 65534)
    s_2.H(composerImpl, false, true, false, false)

    // Headline group: fields d, e and f.
    val headlineModifier = a_2.g(baseModifier, padding)
    composerImpl.U(-483455358)
    val headlinePolicy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val headlineHash = composerImpl.P
    val headlineLocals = composerImpl.p()
    val headlineContent = V_2.i(headlineModifier)
    if (!hasValidApplier) {
      q_2.G()
      throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    q_2.S(updatePolicy, headlinePolicy, composerImpl)
    q_2.S(updateLocals, headlineLocals, composerImpl)
    if (composerImpl.O || composerImpl.K() != headlineHash) {
      s_2.F(headlineHash, composerImpl, headlineHash, updateHash)
    }
    s_2.E(0, headlineContent, v0_2(composerImpl), composerImpl, 2058660585)
    v2_2.b("Headline Large", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.d,
      composerImpl, 6, 0, 65534)
    v2_2.b("Headline Medium", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.e,
      composerImpl, 6, 0, 65534)
    v2_2.b("Headline Small", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.f,
      composerImpl, 6, 0, 65534)
    s_2.H(composerImpl, false, true, false, false)

    // Title group: fields g, h and i.
    val titleModifier = a_2.g(baseModifier, padding)
    composerImpl.U(-483455358)
    val titlePolicy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val titleHash = composerImpl.P
    val titleLocals = composerImpl.p()
    val titleContent = V_2.i(titleModifier)
    if (!hasValidApplier) {
      q_2.G()
      throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    q_2.S(updatePolicy, titlePolicy, composerImpl)
    q_2.S(updateLocals, titleLocals, composerImpl)
    if (composerImpl.O || composerImpl.K() != titleHash) {
      s_2.F(titleHash, composerImpl, titleHash, updateHash)
    }
    s_2.E(0, titleContent, v0_2(composerImpl), composerImpl, 2058660585)
    v2_2.b("Title Large", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.g,
      composerImpl, 6, 0, 65534)
    v2_2.b("Title Medium", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.h,
      composerImpl, 6, 0, 65534)
    v2_2.b("Title Small", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.i,
      composerImpl, 6, 0, 65534)
    s_2.H(composerImpl, false, true, false, false)

    // Label group: fields m, n and o. It is emitted before the Body group, whose fields j, k and l
    // come earlier in the field order, so screen order is not field order.
    val labelModifier = a_2.g(baseModifier, padding)
    composerImpl.U(-483455358)
    val labelPolicy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val labelHash = composerImpl.P
    val labelLocals = composerImpl.p()
    val labelContent = V_2.i(labelModifier)
    if (!hasValidApplier) {
      q_2.G()
      throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    q_2.S(updatePolicy, labelPolicy, composerImpl)
    q_2.S(updateLocals, labelLocals, composerImpl)
    if (composerImpl.O || composerImpl.K() != labelHash) {
      s_2.F(labelHash, composerImpl, labelHash, updateHash)
    }
    s_2.E(0, labelContent, v0_2(composerImpl), composerImpl, 2058660585)
    v2_2.b("Label Large", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.m,
      composerImpl, 6, 0, 65534)
    v2_2.b("Label Medium", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.n,
      composerImpl, 6, 0, 65534)
    v2_2.b("Label Small", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.o,
      composerImpl, 6, 0, 65534)
    s_2.H(composerImpl, false, true, false, false)

    // Body group: fields j, k and l. It is the last group.
    val bodyModifier = a_2.g(baseModifier, padding)
    composerImpl.U(-483455358)
    val bodyPolicy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val bodyHash = composerImpl.P
    val bodyLocals = composerImpl.p()
    val bodyContent = V_2.i(bodyModifier)
    if (!hasValidApplier) {
      q_2.G()
      throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    q_2.S(updatePolicy, bodyPolicy, composerImpl)
    q_2.S(updateLocals, bodyLocals, composerImpl)
    if (composerImpl.O || composerImpl.K() != bodyHash) {
      s_2.F(bodyHash, composerImpl, bodyHash, updateHash)
    }
    s_2.E(0, bodyContent, v0_2(composerImpl), composerImpl, 2058660585)
    v2_2.b("Body Large", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.j,
      composerImpl, 6, 0, 65534)
    v2_2.b("Body Medium", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.k,
      composerImpl, 6, 0, 65534)
    v2_2.b("Body Small", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.l,
      composerImpl, 6, 0, 65534)
    // The first s_2.H follows the Body group; the second matches the outer node, the same closing
    // pattern as the TextStyles sheet.
    s_2.H(composerImpl, false, true, false, false)
    s_2.H(composerImpl, false, true, false, false)
  }
}
