/*
 * Builds three shared values, each by one d_2 call that takes a fixed numeric key, one of the
 * three objects in this package and false; package-internal getters expose them, and the second
 * object reads lambda_1 through getLambda_1.
 */
package io.hammerhead.companionapp.ui.theme

import C0.d_2
import V4.e_2

object `ComposableSingletons$FontsKt` {
  @JvmField
  var lambda_1: e_2 = d_2(1502188968, `ComposableSingletons$FontsKt$1`, false)

  @JvmField
  var lambda_2: e_2 = d_2(-1335974813, `ComposableSingletons$FontsKt$2`, false)

  @JvmField
  var lambda_3: e_2 = d_2(-1527782695, `ComposableSingletons$FontsKt$3`, false)

  internal fun getLambda_1(): e_2 {
    return lambda_1
  }

  internal fun getLambda_2(): e_2 {
    return lambda_2
  }

  internal fun getLambda_3(): e_2 {
    return lambda_3
  }
}
