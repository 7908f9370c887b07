/*
 * Renders a sample sheet: one outer node built from a shared base modifier, arrangement and
 * alignment, then eleven inner nodes padded by 10f, each showing a regular and an emphasized text
 * drawn from TextStyles. Every node runs the same fixed sequence: two U calls with fixed keys, a
 * policy from u_2.a, reads of P and p(), content from V_2.i, an applier type check, then o or i0
 * depending on O, three q_2.S or s_2.F updates, and s_2.E. Each inner node is followed by one
 * s_2.H call, and one more s_2.H after the last group matches the outer node, so adding or
 * removing a group means adding or removing its whole sequence together with its s_2.H.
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
import s0.v2_2
import u0.m_2
import u0.p_2
import u0.q_2
import u0.v0_2

internal object `ComposableSingletons$FontsKt$1` : e_2 {
  /**
   * Untyped entry point: casts composer to m_2 and changed to Number before delegating, so a
   * changed value that is not a Number fails with ClassCastException; it always returns B_2.a.
   */
  override fun invoke(composer: Any?, changed: Any?): Any? {
    invoke(composer as m_2, (changed as Number).toInt())
    return B_2.a
  }

  /**
   * Typed body that produces the whole sheet in one pass; nothing is cached between calls, so
   * every call that is not skipped reads all hashes and locals again.
   */
  fun invoke(composer: m_2, changed: Int) {
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 0xb) == 2) {
      // Only the bits selected by 0xb are compared: changed = 6 gives 6 and 0xb = 2, so the B()
      // test runs, while changed = 7 gives 3 and rendering always proceeds.
      val skipComposer = composer as p_2
      if (skipComposer.B()) {
        skipComposer.P()
        return
      }
    }
    // The same composer is cast again for the rendering path, and every later call goes through
    // this p_2 reference; a composer that is not a p_2 throws ClassCastException here.
    val composerImpl = composer as p_2
    // Each node opens with U(-483455358) before its policy is built and U(-1323940314) after it,
    // always in this order; every inner group repeats both keys.
    composerImpl.U(-483455358)
    // The base modifier, arrangement and alignment are read once and reused by every group; inner
    // groups only wrap the base modifier with padding.
    val baseModifier = j_2.b
    val arrangement = i_2.c
    val alignment = G0.a_2.a0
    // A fresh policy is computed for each node from the same arrangement, alignment and composer,
    // and later goes to q_2.S together with updatePolicy.
    val rootPolicy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    // P is read before the node is created so it can be compared with K() at the hash check
    // further down.
    val rootHash = composerImpl.P
    // The value from p() is captured before the node exists and is later passed to q_2.S together
    // with updateLocals.
    val rootLocals = composerImpl.p()
    // nodeFactory is shared by all twelve nodes and is used only when O is true.
    val nodeFactory = b1.j_2.b
    // Content is built from the modifier before the node and handed to s_2.E once the node's
    // updates have run.
    val rootContent = V_2.i(baseModifier)
    // The applier is read once here and reused by every group's type check below.
    val applier = composerImpl.a
    // When the applier is not a u0.d_2, q_2.G() runs and a NullPointerException is thrown, so no
    // node of the sheet is emitted; each group repeats this check on the same value.
    if (applier !is u0.d_2) {
      q_2.G()
      throw NullPointerException()
    }
    // X() is called before the branch in every group; o(nodeFactory) runs only when O is true,
    // otherwise i0().
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    // The three b1.j_2 values f, e and g pair with policy, locals and hash; they are captured once
    // and reused by all inner groups.
    val updatePolicy = b1.j_2.f
    q_2.S(updatePolicy, rootPolicy, composerImpl)
    val updateLocals = b1.j_2.e
    q_2.S(updateLocals, rootLocals, composerImpl)
    val updateHash = b1.j_2.g
    // s_2.F runs when O is true or when K() differs from the hash read before the node; if O is
    // false and K() equals that hash, the call is skipped.
    if (composerImpl.O || composerImpl.K() != rootHash) {
      s_2.F(rootHash, composerImpl, rootHash, updateHash)
    }
    // s_2.E takes 0, the content, a new v0_2 wrapper of the composer and a fixed key; children are
    // emitted only after this call.
    s_2.E(0, rootContent, v0_2(composerImpl), composerImpl, 2058660585)
    // The outer node gets the bare base modifier; only inner groups receive this 10f padding
    // through a_2.g.
    val padding = 10f

    // Each group below is a padded node holding the regular and emphasized sample of one style
    val largeTitleModifier = a_2.g(baseModifier, padding)
    composerImpl.U(-483455358)
    val largeTitlePolicy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val largeTitleHash = composerImpl.P
    val largeTitleLocals = composerImpl.p()
    val largeTitleContent = V_2.i(largeTitleModifier)
    if (applier !is u0.d_2) {
      q_2.G()
      throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    q_2.S(updatePolicy, largeTitlePolicy, composerImpl)
    q_2.S(updateLocals, largeTitleLocals, composerImpl)
    if (composerImpl.O || composerImpl.K() != largeTitleHash) {
      s_2.F(largeTitleHash, composerImpl, largeTitleHash, updateHash)
    }
    s_2.E(0, largeTitleContent, v0_2(composerImpl), composerImpl, 2058660585)
    // TextStyles is read once and its fields are used in pairs, a plain style followed by its
    // Emphasized counterpart.
    val styles = TextStyles
    // Across all 22 text calls only the string and the style change; every other argument,
    // including the trailing 6, 1572864 and 65534, is identical.
    v2_2.b("Large Title Regular", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.largeTitle, composerImpl, 6, 1572864, 65534)
    v2_2.b("Large Title Emphasized", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.largeTitleEmphasized, composerImpl, 6, 1572864, 65534)
    // Each inner group ends with one s_2.H carrying the same four flags before the next group
    // begins.
    s_2.H(composerImpl, false, true, false, false)

    // Title1 group: same sequence as the first, with title1 and title1Emphasized.
    val title1Modifier = a_2.g(baseModifier, padding)
    composerImpl.U(-483455358)
    val title1Policy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val title1Hash = composerImpl.P
    val title1Locals = composerImpl.p()
    val title1Content = V_2.i(title1Modifier)
    if (applier !is u0.d_2) {
      q_2.G()
      throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    q_2.S(updatePolicy, title1Policy, composerImpl)
    q_2.S(updateLocals, title1Locals, composerImpl)
    if (composerImpl.O || composerImpl.K() != title1Hash) {
      s_2.F(title1Hash, composerImpl, title1Hash, updateHash)
    }
    s_2.E(0, title1Content, v0_2(composerImpl), composerImpl, 2058660585)
    v2_2.b("Title1 Regular", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.title1, composerImpl, 6, 1572864, 65534)
    v2_2.b("Title1 Emphasized", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.title1Emphasized, composerImpl, 6, 1572864, 65534)
    s_2.H(composerImpl, false, true, false, false)

    // Title2 group: its hash and locals are read fresh, so changes made while emitting the Title1
    // texts are seen here.
    val title2Modifier = a_2.g(baseModifier, padding)
    composerImpl.U(-483455358)
    val title2Policy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val title2Hash = composerImpl.P
    val title2Locals = composerImpl.p()
    val title2Content = V_2.i(title2Modifier)
    if (applier !is u0.d_2) {
      q_2.G()
      throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    q_2.S(updatePolicy, title2Policy, composerImpl)
    q_2.S(updateLocals, title2Locals, composerImpl)
    if (composerImpl.O || composerImpl.K() != title2Hash) {
      s_2.F(title2Hash, composerImpl, title2Hash, updateHash)
    }
    s_2.E(0, title2Content, v0_2(composerImpl), composerImpl, 2058660585)
    v2_2.b("Title2 Regular", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.title2, composerImpl, 6, 1572864, 65534)
    v2_2.b("Title2 Emphasized", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.title2Emphasized, composerImpl, 6, 1572864, 65534)
    s_2.H(composerImpl, false, true, false, false)

    // Title3 group, built with the same shared nodeFactory and update values as the groups before
    // it.
    val title3Modifier = a_2.g(baseModifier, padding)
    composerImpl.U(-483455358)
    val title3Policy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val title3Hash = composerImpl.P
    val title3Locals = composerImpl.p()
    val title3Content = V_2.i(title3Modifier)
    if (applier !is u0.d_2) {
      q_2.G()
      throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    q_2.S(updatePolicy, title3Policy, composerImpl)
    q_2.S(updateLocals, title3Locals, composerImpl)
    if (composerImpl.O || composerImpl.K() != title3Hash) {
      s_2.F(title3Hash, composerImpl, title3Hash, updateHash)
    }
    s_2.E(0, title3Content, v0_2(composerImpl), composerImpl, 2058660585)
    v2_2.b("Title3 Regular", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.title3, composerImpl, 6, 1572864, 65534)
    v2_2.b("Title3 Emphasized", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.title3Emphasized, composerImpl, 6, 1572864, 65534)
    s_2.H(composerImpl, false, true, false, false)

    // Title4 group; its regular sample is labelled "Title4" and uses title4.
    val title4Modifier = a_2.g(baseModifier, padding)
    composerImpl.U(-483455358)
    val title4Policy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val title4Hash = composerImpl.P
    val title4Locals = composerImpl.p()
    val title4Content = V_2.i(title4Modifier)
    if (applier !is u0.d_2) {
      q_2.G()
      throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    q_2.S(updatePolicy, title4Policy, composerImpl)
    q_2.S(updateLocals, title4Locals, composerImpl)
    if (composerImpl.O || composerImpl.K() != title4Hash) {
      s_2.F(title4Hash, composerImpl, title4Hash, updateHash)
    }
    s_2.E(0, title4Content, v0_2(composerImpl), composerImpl, 2058660585)
    v2_2.b("Title4", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, styles.title4,
      composerImpl, 6, 1572864, 65534)
    v2_2.b("Title4 Emphasized", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.title4Emphasized, composerImpl, 6, 1572864, 65534)
    s_2.H(composerImpl, false, true, false, false)

    // Body group: body and bodyEmphasized.
    val bodyModifier = a_2.g(baseModifier, padding)
    composerImpl.U(-483455358)
    val bodyPolicy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val bodyHash = composerImpl.P
    val bodyLocals = composerImpl.p()
    val bodyContent = V_2.i(bodyModifier)
    if (applier !is u0.d_2) {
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
    v2_2.b("Body Regular", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.body, composerImpl, 6, 1572864, 65534)
    v2_2.b("Body Emphasized", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.bodyEmphasized, composerImpl, 6, 1572864, 65534)
    s_2.H(composerImpl, false, true, false, false)

    // Callout group, sixth of the inner groups.
    val calloutModifier = a_2.g(baseModifier, padding)
    composerImpl.U(-483455358)
    val calloutPolicy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val calloutHash = composerImpl.P
    val calloutLocals = composerImpl.p()
    val calloutContent = V_2.i(calloutModifier)
    if (applier !is u0.d_2) {
      q_2.G()
      throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    q_2.S(updatePolicy, calloutPolicy, composerImpl)
    q_2.S(updateLocals, calloutLocals, composerImpl)
    if (composerImpl.O || composerImpl.K() != calloutHash) {
      s_2.F(calloutHash, composerImpl, calloutHash, updateHash)
    }
    s_2.E(0, calloutContent, v0_2(composerImpl), composerImpl, 2058660585)
    v2_2.b("Callout Regular", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.callout, composerImpl, 6, 1572864, 65534)
    v2_2.b("Callout Emphasized", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.calloutEmphasized, composerImpl, 6, 1572864, 65534)
    s_2.H(composerImpl, false, true, false, false)

    // Subheadline group: subheadline and subheadlineEmphasized.
    val subheadlineModifier = a_2.g(baseModifier, padding)
    composerImpl.U(-483455358)
    val subheadlinePolicy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val subheadlineHash = composerImpl.P
    val subheadlineLocals = composerImpl.p()
    val subheadlineContent = V_2.i(subheadlineModifier)
    if (applier !is u0.d_2) {
      q_2.G()
      throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    q_2.S(updatePolicy, subheadlinePolicy, composerImpl)
    q_2.S(updateLocals, subheadlineLocals, composerImpl)
    if (composerImpl.O || composerImpl.K() != subheadlineHash) {
      s_2.F(subheadlineHash, composerImpl, subheadlineHash, updateHash)
    }
    s_2.E(0, subheadlineContent, v0_2(composerImpl), composerImpl, 2058660585)
    v2_2.b("Subheadline Regular", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.subheadline, composerImpl, 6, 1572864, 65534)
    v2_2.b("Subheadline Emphasized", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.subheadlineEmphasized, composerImpl, 6, 1572864, 65534)
    s_2.H(composerImpl, false, true, false, false)

    // Footnote group, with the same padding and applier check as the others.
    val footnoteModifier = a_2.g(baseModifier, padding)
    composerImpl.U(-483455358)
    val footnotePolicy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val footnoteHash = composerImpl.P
    val footnoteLocals = composerImpl.p()
    val footnoteContent = V_2.i(footnoteModifier)
    if (applier !is u0.d_2) {
      q_2.G()
      throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    q_2.S(updatePolicy, footnotePolicy, composerImpl)
    q_2.S(updateLocals, footnoteLocals, composerImpl)
    if (composerImpl.O || composerImpl.K() != footnoteHash) {
      s_2.F(footnoteHash, composerImpl, footnoteHash, updateHash)
    }
    s_2.E(0, footnoteContent, v0_2(composerImpl), composerImpl, 2058660585)
    v2_2.b("Footnote Regular", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.footnote, composerImpl, 6, 1572864, 65534)
    v2_2.b("Footnote Emphasized", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.footnoteEmphasized, composerImpl, 6, 1572864, 65534)
    s_2.H(composerImpl, false, true, false, false)

    // Caption1 group, tenth of the eleven.
    val caption1Modifier = a_2.g(baseModifier, padding)
    composerImpl.U(-483455358)
    val caption1Policy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val caption1Hash = composerImpl.P
    val caption1Locals = composerImpl.p()
    val caption1Content = V_2.i(caption1Modifier)
    if (applier !is u0.d_2) {
      q_2.G()
      throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    q_2.S(updatePolicy, caption1Policy, composerImpl)
    q_2.S(updateLocals, caption1Locals, composerImpl)
    if (composerImpl.O || composerImpl.K() != caption1Hash) {
      s_2.F(caption1Hash, composerImpl, caption1Hash, updateHash)
    }
    s_2.E(0, caption1Content, v0_2(composerImpl), composerImpl, 2058660585)
    v2_2.b("Caption1 Regular", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.caption1, composerImpl, 6, 1572864, 65534)
    v2_2.b("Caption1 Emphasized", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.caption1Emphasized, composerImpl, 6, 1572864, 65534)
    s_2.H(composerImpl, false, true, false, false)

    // Caption2 group, the last inner group, after which the sheet ends.
    val caption2Modifier = a_2.g(baseModifier, padding)
    composerImpl.U(-483455358)
    val caption2Policy = u_2.a(arrangement, alignment, composerImpl)
    composerImpl.U(-1323940314)
    val caption2Hash = composerImpl.P
    val caption2Locals = composerImpl.p()
    val caption2Content = V_2.i(caption2Modifier)
    if (applier !is u0.d_2) {
      q_2.G()
      throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
      composerImpl.o(nodeFactory)
    } else {
      composerImpl.i0()
    }
    q_2.S(updatePolicy, caption2Policy, composerImpl)
    q_2.S(updateLocals, caption2Locals, composerImpl)
    if (composerImpl.O || composerImpl.K() != caption2Hash) {
      s_2.F(caption2Hash, composerImpl, caption2Hash, updateHash)
    }
    s_2.E(0, caption2Content, v0_2(composerImpl), composerImpl, 2058660585)
    v2_2.b("Caption2 Regular", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.caption2, composerImpl, 6, 1572864, 65534)
    v2_2.b("Caption2 Emphasized", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      styles.caption2Emphasized, composerImpl, 6, 1572864, 65534)
    // The first s_2.H follows the Caption2 group like every other group; the second one, with the
    // same flags, matches the outer node opened at the top.
    s_2.H(composerImpl, false, true, false, false)
    s_2.H(composerImpl, false, true, false, false)
  }
}
