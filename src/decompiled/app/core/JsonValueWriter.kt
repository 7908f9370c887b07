/*
 * Holds one untyped target plus an enabled flag, and each constructor stores a different kind of
 * target, so a method that casts target only works on an instance built by the matching
 * constructor. With a synchronized list it tracks capture-request futures: wrapCaptureCallback
 * adds them, requestsFuture combines a snapshot and cancelAll cancels them. With an M2.m_2 builder
 * it appends numbers, characters and quoted, escaped strings into a character buffer. With an
 * A1.i_2 completer it turns a list result or a failure into completion, and with a p_2 it clears a
 * counter whenever monitoring is switched off.
 */
package app.core

import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import C5.p_2
import F.i0_2
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeoutException
import t3.u0_2
import w.B_2

class JsonValueWriter : I.c_2 {
    /**
     * Its runtime type is set once by the constructor and decides which methods can be called
     * without a ClassCastException.
     */
    @JvmField
    val target: Any

    /**
     * Its meaning depends on the target: for the list it turns request tracking on or off, in
     * onSuccess it turns null filtering on, and in updateEnabled turning it off resets the p_2
     * counter.
     */
    @JvmField
    var enabled: Boolean

    constructor(target: String, enabled: Boolean) {
        this.target = target
        this.enabled = enabled
    }

    constructor(builder: M2.m_2) {
        target = builder
        enabled = true
    }

    /**
     * enabled records whether the quirk set from L.b_2.a has an L.d_2 entry.
     */
    constructor(executor: Executor) {
        val quirks: i0_2 = L.b_2.a
        if (quirks.i(L.f_2::class.java) != null) {
            H.j_2(executor)
        }
        target = quirks
        enabled = (target as i0_2).f(L.d_2::class.java)
    }

    /**
     * A synchronized list makes add and the copy constructors used in requestsFuture and
     * cancelAll, which go through toArray, atomic against one another.
     */
    constructor(enabled: Boolean) {
        target = Collections.synchronizedList(ArrayList<Any?>())
        this.enabled = enabled
    }

    constructor(enabled: Boolean, completer: A1.i_2) {
        this.enabled = enabled
        target = completer
    }

    /**
     * The config argument is not read; the flag starts off and the target is a fresh p_2.
     */
    constructor(config: w.k_2) {
        enabled = false
        target = p_2(9, 0.toByte())
    }

    /**
     * When disabled, returns the callback unchanged. Otherwise it registers a new listener's
     * future in the list, attaches a RequestMonitorRunnable to that future, and returns a B_2 that
     * holds the listener first and the caller's callback second.
     */
    fun wrapCaptureCallback(callback: CameraCaptureSession.CaptureCallback): CameraCaptureSession.CaptureCallback {
        if (enabled) {
            val listener = RequestListener(0)
            @Suppress("UNCHECKED_CAST")
            val requests = target as MutableList<Any?>
            val future = listener.future as B3.a_2
            requests.add(future)
            Log.d("RequestMonitor", "RequestListener $listener monitoring $this")
            future.a(RequestMonitorRunnable(this, listener, future, 0), u0_2.a())
            val callbacks = Arrays.asList<CameraCaptureSession.CaptureCallback>(listener, callback)
            return B_2(callbacks)
        }
        return callback
    }

    /**
     * An empty list short-circuits to I.k_2.U; otherwise a copy taken now is combined, so requests
     * added later are not part of the returned future.
     */
    fun requestsFuture(): B3.a_2 {
        val requests = target as List<*>
        if (requests.isEmpty()) {
            return I.k_2.U
        }
        val snapshot = ArrayList(requests)
        val combined = I.m_2(ArrayList(snapshot), false, u0_2.a())
        val identity = MediaUtils(0)
        val executor = u0_2.a()
        return I.i_2.d(I.i_2.f(combined, U3.c_2(24, identity), executor))
    }

    fun enable() {
        enabled = true
    }

    /**
     * dismiss and reset both only clear the flag, so they have the same effect.
     */
    fun dismiss() {
        enabled = false
    }

    fun reset() {
        enabled = false
    }

    fun append(value: Byte) {
        (target as M2.m_2).c(value.toLong().toString())
    }

    /**
     * a(c, 1) is called with the current end before the slot at c is written and c is advanced
     * past it.
     */
    fun append(value: Char) {
        val builder = target as M2.m_2
        builder.a(builder.c, 1)
        builder.b[builder.c++] = value
    }

    fun append(value: Int) {
        (target as M2.m_2).c(value.toLong().toString())
    }

    fun append(value: Long) {
        (target as M2.m_2).c(value.toString())
    }

    fun append(value: String) {
        (target as M2.m_2).c(value)
    }

    fun append(value: Short) {
        (target as M2.m_2).c(value.toLong().toString())
    }

    /**
     * On the fast path the value is copied in after an opening quote and scanned; if no character
     * is flagged, only a closing quote is added. For example, "ab" written at c = 0 gives the
     * buffer '"','a','b','"' with c = 4.
     */
    fun appendQuoted(value: String) {
        val builder = target as M2.m_2
        val required = value.length + 2
        builder.a(builder.c, required)
        val buffer = builder.b
        val quoteIndex = builder.c
        val start = quoteIndex + 1
        buffer[quoteIndex] = '"'
        val length = value.length
        value.toCharArray(buffer, start, 0, length)
        val end = length + start
        var pos = start
        while (pos < end) {
            val ch = buffer[pos]
            val markers = w5.B_2.b
            // A character whose code is at or beyond the table size is never escaped; only a
            // nonzero entry for a smaller code triggers escaping.
            if (ch.code >= markers.size || markers[ch.code].toInt() == 0) {
                pos++
                continue
            }
            // Rewrites the rest of the value from the first character that needs escaping.
            val valueLength = value.length
            // The loop restarts at the first flagged character's index in value and rewrites from
            // that buffer slot onward, because escapes make the output longer than the raw copy.
            for (index in pos - start until valueLength) {
                builder.a(pos, 2)
                val charAt = value[index]
                val escapeMarkers = w5.B_2.b
                val next: Int
                if (charAt.code < escapeMarkers.size) {
                    val marker = escapeMarkers[charAt.code]
                    if (marker.toInt() != 0) {
                        // Marker 1 substitutes the whole replacement string stored for that code
                        // in w5.B_2.a.
                        if (marker.toInt() == 1) {
                            val escaped = w5.B_2.a[charAt.code]!!
                            builder.a(pos, escaped.length)
                            escaped.toCharArray(builder.b, pos, 0, escaped.length)
                            pos = escaped.length + pos
                            builder.c = pos
                            continue
                        }
                        val chars = builder.b
                        // Any other nonzero marker writes a backslash followed by the marker value
                        // as a character, e.g. a marker equal to 'n'.code writes \n.
                        chars[pos] = '\\'
                        chars[pos + 1] = marker.toInt().toChar()
                        pos += 2
                        builder.c = pos
                        continue
                    }
                    builder.b[pos] = charAt
                    next = pos + 1
                } else {
                    builder.b[pos] = charAt
                    next = pos + 1
                }
                pos = next
            }
            // After the slow path the closing quote goes at pos, and c ends one past it.
            builder.a(pos, 1)
            builder.b[pos] = '"'
            builder.c = pos + 1
            return
        }
        buffer[end] = '"'
        builder.c = end + 1
    }

    /**
     * Does nothing if the flag is already at the requested value; turning it off zeroes limiter.b
     * while holding the lock on limiter.c, and turning it on only sets the flag.
     */
    fun updateEnabled(value: Boolean) {
        if (value == enabled) {
            return
        }
        enabled = value
        if (!value) {
            val limiter = target as p_2
            synchronized(limiter.c) {
                limiter.b = 0
            }
        }
    }

    fun endGroup() {}

    fun cancelAll() {
        // The loop works on a copy, so changes to the list while futures are cancelled do not
        // affect it; a null entry fails requireNonNull.
        val pending = LinkedList(target as List<*>)
        while (!pending.isEmpty()) {
            val future = pending.poll() as B3.a_2?
            Objects.requireNonNull(future)
            future!!.cancel(true)
        }
    }

    /**
     * result must be a List. When enabled, every null is removed, e.g. [a, null, b, null] becomes
     * [a, b]; the completer then receives the copy.
     */
    override fun onSuccess(result: Any?) {
        val list = result as List<*>
        val results = ArrayList(list)
        if (enabled) {
            results.removeAll(Collections.singleton(null))
        }
        (target as A1.i_2).a(results)
    }

    fun separate() {}

    /**
     * Only a TimeoutException fails the completer; every other throwable is dropped and the
     * completer succeeds with an empty list.
     */
    override fun z(throwable: Throwable) {
        val isTimeout = throwable is TimeoutException
        val completer = target as A1.i_2
        if (isTimeout) {
            completer.b(throwable)
        } else {
            completer.a(Collections.emptyList<Any>())
        }
    }
}
