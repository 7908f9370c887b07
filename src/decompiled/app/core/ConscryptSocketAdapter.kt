/*
 * Answers questions about SSL sockets and text spans using a name fixed at construction, and the
 * kind passed to the constructor decides that name. Kind 2 encodes a small client-information map,
 * kind 6 leaves the name null, and any other kind (single-argument constructor) uses a fixed
 * package prefix. a() checks a socket's class against the name. b() finds the OpenSSLSocketImpl
 * class above the socket's class, d() compares a character span with the name, and toString wraps
 * the name only for kind 5.
 */
package app.core

import android.os.Build
import android.text.TextUtils
import android.util.Base64
import c2.m_2
import c2.r_2
import H5.k_2
import java.nio.charset.StandardCharsets
import java.util.Collections
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter : m_2, k_2 {
    @JvmField
    val kind: Int

    @JvmField
    var packageName: String? = null

    /**
     * Stores the given name exactly as passed, with no kind-specific derivation, so kind here only
     * affects toString.
     */
    constructor(packageName: String?, kind: Int) {
        this.kind = kind
        this.packageName = packageName
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                TextUtils.isEmpty("Auth0.Android")
                TextUtils.isEmpty("2.10.1")
                val env = HashMap<String, String?>()
                env["android"] = Build.VERSION.SDK_INT.toString()
                if (!TextUtils.isEmpty(null)) {
                    env["auth0.android"] = null
                }
                // The env map is made read-only before being nested under "env", so the serialized
                // map holds name, version and env.
                val unmodifiableEnv = Collections.unmodifiableMap(env)
                val clientInfo = HashMap<String, Any>()
                clientInfo["name"] = "Auth0.Android"
                clientInfo["version"] = "2.10.1"
                clientInfo["env"] = unmodifiableEnv
                val json = com.auth0.android.request.internal.c_2.a.f(clientInfo)
                val charset = StandardCharsets.UTF_8
                val bytes = json.toByteArray(charset)
                // URL_SAFE with NO_WRAP yields one line of output that uses '-' and '_' instead of
                // '+' and '/', and that line becomes packageName.
                val encoded = Base64.encode(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
                this.packageName = String(encoded, charset)
            }
            6 -> {}
            else -> this.packageName = "com.google.android.gms.org.conscrypt"
        }
    }

    /**
     * The appended "." makes the prefix match whole package segments, so a class named "pkg.X"
     * matches "pkg" but "pkgextra.X" does not; a null packageName is rendered as "null.".
     */
    override fun a(sslSocket: SSLSocket): Boolean {
        return sslSocket.javaClass.name.startsWith("$packageName.", false)
    }

    override fun getResult(): Any = this

    /**
     * Matches by simple name only, so a class called OpenSSLSocketImpl in any package stops the
     * walk; if the walk runs past Object with no match, it throws AssertionError instead of
     * returning.
     */
    override fun b(sslSocket: SSLSocket): H5.m_2 {
        var clazz: Class<*> = sslSocket.javaClass
        // Walks up the hierarchy until the OpenSSL implementation class is found.
        while (clazz.simpleName != "OpenSSLSocketImpl") {
            clazz = clazz.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type ${sslSocket.javaClass}")
        }
        return H5.e_2(clazz)
    }

    /**
     * Returns false when the span [start, end) equals packageName, after keeping only the low two
     * bits of matchResult.c and setting bit 4, e.g. c = 0b1011 becomes 0b0111; any other span
     * returns true and leaves c untouched.
     */
    override fun d(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        matchResult: r_2
    ): Boolean {
        if (TextUtils.equals(charSequence.subSequence(start, end), packageName)) {
            matchResult.c = matchResult.c and 3 or 4
            return false
        }
        return true
    }

    override fun toString(): String {
        return when (kind) {
            5 -> "<${packageName}>"
            else -> super.toString()
        }
    }
}
