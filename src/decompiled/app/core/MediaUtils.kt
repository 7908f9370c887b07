/*
 * Bundles several unrelated callbacks behind one class, where kind picks the behavior of c() and
 * transform() and the other members ignore it. c() maps a number through a piecewise
 * linear-then-power curve that keeps the input's sign; kinds 2 and 3 are inverses of each other,
 * and every other kind returns the input. transform() builds or adjusts a two-anchor selection
 * over a text from a captured frame's state and grows a collapsed result to a boundary. The rest
 * wrap a source, forward failures, start a view intent, and give a surface request a Surface
 * backed by a new SurfaceTexture.
 */
package app.core

import D.c0_2
import D.p0
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import io.hammerhead.companionapp.utils.QrCodeAnalyzer
import j1.w_2
import k0.W_2
import p1.B_2
import p1.D_2
import p1.o_2
import r1.k_2
import t3.u0_2
import u3.J_2

class MediaUtils : r.a_2, c0_2, N0.h_2, y3.c_2, D_2 {
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * A null or non-list input makes the cast throw; any list returns null.
     */
    override fun a_4(input: Any?): Any? {
        input as List<*>
        return null
    }

    override fun b(source: j1.e_2): B_2 {
        return B_2(source, o_2.a)
    }

    /**
     * Kind 2 undoes kind 3. Below 0.0031308 it divides by 0.0774, e.g. -0.001 gives about -0.0129;
     * at or above it, it takes the 1/2.4 power, subtracts 0.0521 and divides by 0.9479.
     */
    override fun c(n: Double): Double {
        return when (kind) {
            2 -> {
                var n2 = n
                if (n < 0.0) {
                    n2 = -n
                }
                val divisor: Double
                if (n2 >= 0.0031308049535603718) {
                    n2 = Math.pow(n2, 0.4166666666666667) - 0.05213270142180095
                    divisor = 0.9478672985781991
                } else {
                    divisor = 0.07739938080495357
                }
                Math.copySign(n2 / divisor, n)
            }
            // Kind 3 multiplies by 0.0774 below 0.04045, e.g. 0.02 gives 0.001548; at or above it,
            // it raises (0.9479 * |n| + 0.0521) to 2.4, e.g. -0.5 gives about -0.214, and kind 2
            // maps that back to about -0.5.
            3 -> {
                var n2 = n
                if (n < 0.0) {
                    n2 = -n
                }
                Math.copySign(
                    if (n2 >= 0.04045) {
                        Math.pow(0.9478672985781991 * n2 + 0.05213270142180095, 2.4)
                    } else {
                        n2 * 0.07739938080495357
                    }, n
                )
            }
            else -> n
        }
    }

    /**
     * Kind 6 builds a selection from the resolver's b and c offsets, crossed when g() is 1. Kinds
     * 7 and 8 call J_2.a with n_2.c and n_2.b. Any other kind adjusts the previous selection held
     * in U.
     */
    fun transform(capturedFrame: D.d_2): m0.m_2 {
        return when (kind) {
            6 -> {
                val dimensionResolver = capturedFrame.V as B4.g_2
                m0.m_2(dimensionResolver.b(dimensionResolver.b), dimensionResolver.b(dimensionResolver.c), dimensionResolver.g() == 1)
            }
            7 -> J_2.a(capturedFrame, m0.n_2.c)
            8 -> J_2.a(capturedFrame, m0.n_2.b)
            else -> {
                val previous = capturedFrame.U as m0.m_2?
                if (previous == null) {
                    // With no previous selection, the result is the same as for kind 7.
                    J_2.a(capturedFrame, m0.n_2.c)
                } else {
                    var selection: m0.m_2 = previous
                    val dimensionResolver = capturedFrame.V as B4.g_2
                    val isStartHandle = capturedFrame.T
                    val startAnchor = previous.a
                    val endAnchor = previous.b
                    val newAnchor: m0.l_2
                    val start: m0.l_2
                    val end: m0.l_2
                    val replacedAnchor: m0.l_2
                    // Only the dragged anchor, the start when T is true, is recomputed by J_2.b;
                    // the other anchor is kept.
                    if (isStartHandle) {
                        newAnchor = J_2.b(capturedFrame, dimensionResolver, startAnchor)
                        start = newAnchor
                        end = endAnchor
                        replacedAnchor = startAnchor
                    } else {
                        newAnchor = J_2.b(capturedFrame, dimensionResolver, endAnchor)
                        start = startAnchor
                        end = newAnchor
                        replacedAnchor = endAnchor
                    }
                    // If the recomputed anchor equals the old one, the previous selection is
                    // returned unchanged.
                    if (newAnchor != replacedAnchor) {
                        // && binds tighter than ||: the selection is crossed when g() is 1, or
                        // when g() is 3 and start's offset b lies past end's.
                        val handlesCrossed = dimensionResolver.g() == 1 || dimensionResolver.g() == 3 && start.b > end.b
                        selection = m0.m_2(start, end, handlesCrossed)
                        val resolver = capturedFrame.V as B4.g_2
                        val first = selection.a
                        val second = selection.b
                        // A collapsed selection gets expanded to the nearest boundary.
                        val collapsed = if (first.c == second.c) {
                            // With equal c values, the selection is collapsed when the offsets
                            // match. Otherwise an uncrossed selection is collapsed when second
                            // sits at offset 0 and first at the text length, and the roles swap
                            // when crossed.
                            first.b == second.b
                        } else {
                            val crossed = selection.c
                            (if (crossed) first else second).b == 0 &&
                                    (resolver.e as w_2).a.a.a.length == (if (crossed) second else first).b
                        }
                        if (collapsed) {
                            val text = (resolver.e as w_2).a.a.a
                            val current = capturedFrame.U as m0.m_2?
                            if (current != null && text.length != 0) {
                                val currentText = (resolver.e as w_2).a.a.a
                                val length = currentText.length
                                var crossed = false
                                val adjustingStart = capturedFrame.T
                                val offset = resolver.b
                                // At offset 0 the boundary comes from W_2.n and at the text end
                                // from W_2.q, with a fixed crossed flag that depends on which
                                // anchor moves. In between, W_2.q is used when adjustingStart xor
                                // crossed, e.g. moving the start of an uncrossed selection uses q.
                                if (offset == 0) {
                                    val boundary = W_2.n(0, currentText)
                                    selection = if (adjustingStart) {
                                        m0.m_2.a(selection, J_2.d(selection.a, resolver, boundary), null, true, 2)
                                    } else {
                                        m0.m_2.a(selection, null, J_2.d(selection.b, resolver, boundary), false, 1)
                                    }
                                } else if (offset == length) {
                                    val boundary = W_2.q(length, currentText)
                                    selection = if (adjustingStart) {
                                        m0.m_2.a(selection, J_2.d(selection.a, resolver, boundary), null, false, 2)
                                    } else {
                                        m0.m_2.a(selection, null, J_2.d(selection.b, resolver, boundary), true, 1)
                                    }
                                } else {
                                    // Only in the middle case is crossed taken from the previous
                                    // selection's c flag.
                                    if (current.c) {
                                        crossed = true
                                    }
                                    val boundary = if (adjustingStart xor crossed) {
                                        W_2.q(offset, currentText)
                                    } else {
                                        W_2.n(offset, currentText)
                                    }
                                    selection = if (adjustingStart) {
                                        m0.m_2.a(selection, J_2.d(selection.a, resolver, boundary), null, crossed, 2)
                                    } else {
                                        m0.m_2.a(selection, null, J_2.d(selection.b, resolver, boundary), crossed, 1)
                                    }
                                }
                            }
                        }
                    }
                    selection
                }
            }
        }
    }

    /**
     * Takes the Intent out of builder.c, restricts it to packageName when one is given, and adds
     * the trusted-web-activity extra only when the device reports the "org.chromium.arc" feature.
     * builder.b_3 must be a Uri or the cast throws before startActivity.
     */
    fun launchTrustedWebActivity(context: Context, builder: k_2, packageName: String?) {
        val intent: Intent = (builder.c as s.b_2).a().T as Intent
        packageName?.let { intent.setPackage(it) }
        if (context.packageManager.hasSystemFeature("org.chromium.arc")) {
            intent.putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true)
        }
        intent.data = (builder.b_3 as Uri)
        context.startActivity(intent, null)
    }

    override fun f(exception: Exception) {
        // Failures are forwarded unchanged to QrCodeAnalyzer.handleFailure.
        QrCodeAnalyzer.handleFailure(exception)
    }

    override fun g(request: p0) {
        // The buffer size comes from the request's width and height, so the Surface handed back
        // matches the requested resolution; the texture is detached from its GL context before the
        // Surface wraps it.
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(request.b.width, request.b.height)
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        request.a(surface, u0_2.a(), J.d_2(surface, 0, surfaceTexture))
    }
}
