/*
 * A multi-purpose adapter whose integer kind decides what target holds and which of its many
 * interface methods make sense. The constructors fill target according to kind: a device quirk
 * lookup, a route set, a guarded state, a memory cache, an activity, a registration map or a
 * cached thread pool. Frame-reader methods forward to a wrapped reader and rewrap the frames it
 * returns, while config methods route through ConfigDefaults with this object as the config.
 * Future callbacks close a frame, run a runnable, or check an OAuth flow's ID token and fetch
 * signing keys, and parseErrorBody turns a JSON error body into an AuthError.
 */
package app.auth.internal

import android.app.Activity
import android.content.res.Resources
import android.media.Image
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.Surface

import auth0.Account
import auth0.BaseError

import authentication.AuthError
import authentication.AuthenticationClient

import cache.MemoryCache

import callback.Callback

import callbacks.TaggedAuthCallback

import camera.CloseableFrame
import camera.ConfigDefaults
import camera.ImageFrame
import camera.SettableImageFrame
import camera.TaggedTask

import cameraconfig.Config
import cameraconfig.ConfigOption
import cameraconfig.FrameAvailableListener
import cameraconfig.FrameReader
import cameraconfig.GuardedState
import cameraconfig.OptionPriority
import cameraconfig.OptionsBundle
import cameraconfig.OutputConfig
import cameraconfig.QuirkSet
import cameraconfig.ReadableConfig
import cameraconfig.TagSet

import checks.Checks

import com.auth0.android.request.internal.GsonAdapter
import com.auth0.android.request.internal.Jwt
import com.auth0.android.request.internal.g_2
import com.auth0.android.result.Credentials
import com.google.gson.reflect.TypeToken
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService

import function.Mapper

import future.ListenableFuture

import futures.AsyncFunction
import futures.FutureCallback
import futures.FutureChain
import futures.FutureUtils
import futures.ListFuture

import http.HttpMethod

import httpclient.Route
import httpclient.Url

import httpurl.UrlBuilder

import imageinfo.FrameInfo

import imagewrap.FrameInfoHolder

import java.io.InputStreamReader
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.security.PublicKey
import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import json.JsonMapper
import json.JsonTypeAdapter

import jsonconstruct.InstanceFactory

import jsonstream.JsonStreamReader

import provider.IdTokenDecodeException
import provider.IdTokenMissingException
import provider.OAuthFlow

import quirks.CaptureQuirk
import quirks.DefaultQuirk
import quirks.DeviceQuirks
import quirks.SessionQuirk
import quirks.ValueQuirk

import resolver.Completer
import resolver.Resolver

import results.ResultUtils

import threads.NamedThreadFactory

import wrappers.TaggedCallback

// Shared adapter whose behaviour is selected by [kind]; [target] holds the wrapped object.
open class TaggedWrapper(@JvmField val kind: Int, @JvmField var target: Any?) :
    ReadableConfig, FutureCallback, FrameReader, OutputConfig, Callback, Resolver, AsyncFunction, InstanceFactory {

    /**
     * Picks the target from kind alone. Any kind not listed, for example 0 or 5, falls back to the
     * DefaultQuirk lookup, so a caller must pass 3, 9, 10, 17 or 29 to get anything else.
     */
    constructor(kind: Int) : this(kind, null) {
        target = when (kind) {
            3 -> {
                DeviceQuirks.QUIRKS.get(CaptureQuirk::class.java)
            }
            9 -> {
                MlKitComponentDiscoveryService::class.java
            }
            10 -> {
                LinkedHashSet<Route>()
            }
            17 -> {
                // A new object created here is the lock given to GuardedState, so that lock is not
                // shared with any other state of this wrapper.
                val lock = Any()
                GuardedState(lock)
            }
            29 -> {
                MemoryCache()
            }
            else -> {
                DeviceQuirks.QUIRKS.get(DefaultQuirk::class.java)
            }
        }
    }

    /**
     * Reads from the given quirk set. Kind 4 stores the SessionQuirk itself; any other kind stores
     * only the value of a ValueQuirk, or null when the set has none.
     */
    constructor(quirks: QuirkSet, kind: Int) : this(kind, null) {
        target = when (kind) {
            4 -> {
                quirks.get(SessionQuirk::class.java)
            }
            else -> {
                val quirk = quirks.get(ValueQuirk::class.java) as ValueQuirk?
                if (quirk == null) null else quirk.value
            }
        }
    }

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(activity: Activity) : this(27, activity)

    /**
     * Kind 0 with a map built from each registration's key and value. With duplicate keys, the
     * later entry in iteration order wins, and an empty set leaves an empty map.
     */
    constructor(entries: Set<Registration>) : this(0, HashMap<Any, Any?>()) {
        for (entry in entries) {
            @Suppress("UNCHECKED_CAST")
            val map = target as HashMap<Any, Any?>
            map.put(entry.key, entry.value)
        }
    }

    /**
     * Kind 6 with an unbounded cached pool: zero core threads, a SynchronousQueue that hands each
     * task straight to a thread, and idle threads that end after 60 seconds. Each submit that
     * finds no idle thread therefore starts a new one.
     */
    constructor(threadFactory: NamedThreadFactory) : this(
        6,
        ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )
    )

    companion object {
        @JvmStatic
        fun wrapFrame(frame: ImageFrame?): SettableImageFrame? {
            if (frame == null) {
                return null
            }
            val tags = TagSet.DEFAULT
            return SettableImageFrame(
                frame,
                Size(frame.getWidth(), frame.getHeight()),
                FrameInfoHolder(FrameInfo(null, tags, frame.getImageInfo().getTimestamp()))
            )
        }

        @JvmStatic
        fun wrapException(e: Exception): AuthError {
            // The outer error and its cause carry the same generic message, and the original
            // exception is kept as the inner cause.
            return AuthError("Something went wrong", BaseError("Something went wrong", e))
        }
    }

    private fun ignoreError(error: Throwable) {}

    // -------- Interface methods --------

    override fun clearListener() {
        (target as FrameReader).clearListener()
    }

    /**
     * Hands the completer to the wrapped chain (kind 23) or list future (any other kind) and
     * returns a debug label. checkState rejects a second call, because the completer must still be
     * null.
     */
    override fun setResult(completer: Completer): Any {
        when (kind) {
            23 -> {
                val chain = target as FutureChain
                Checks.checkState("The result can only set once!", chain.completer == null)
                chain.completer = completer
                return "FutureChain[$chain]"
            }
            else -> {
                val listFuture = target as ListFuture
                Checks.checkState("The result can only set once!", listFuture.completer == null)
                listFuture.completer = completer
                return "ListFuture[$this]"
            }
        }
    }

    /**
     * This and the other config reads and writes delegate to ConfigDefaults with this wrapper as
     * the config, so their behaviour rests on what getConfig returns for the current kind.
     */
    override fun applyOperation(key: ConfigOption, priority: OptionPriority): Any? {
        return ConfigDefaults.applyOperation(this, key, priority)
    }

    override fun keySet(): Set<ConfigOption> {
        return ConfigDefaults.keySet(this)
    }

    override fun containsKey(key: ConfigOption): Boolean {
        return ConfigDefaults.containsKey(this, key)
    }

    override fun addListener(listener: FrameAvailableListener, executor: Executor) {
        // The listener is registered on the inner reader wrapped in a kind-4 TaggedCallback that
        // also holds this wrapper, not as given.
        val wrappedListener = TaggedCallback(this, 4, listener)
        (target as FrameReader).addListener(wrappedListener, executor)
    }

    override fun getMaxImages(): Int {
        return (target as FrameReader).getMaxImages()
    }

    override fun resolveOptions(key: ConfigOption): OptionPriority {
        return ConfigDefaults.resolveOptions(this, key)
    }

    override fun createInstance(): Any? {
        // Target must be a no-arg Constructor. A failure inside the constructor is rethrown with
        // its cause unwrapped from InvocationTargetException, and an access failure becomes an
        // AssertionError.
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    override fun getImage(): ImageFrame? {
        // Frames from the inner reader are rewrapped by wrapFrame, so a null image stays null.
        return wrapFrame((target as FrameReader).getImage())
    }

    /**
     * Synchronized on this wrapper, because the kind-10 LinkedHashSet is not thread-safe on its
     * own.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        @Suppress("UNCHECKED_CAST")
        (target as LinkedHashSet<Route>).remove(route)
    }

    @Suppress("UNCHECKED_CAST")
    fun parseErrorBody(reader: InputStreamReader): AuthError {
        // Target is a GsonAdapter whose inner adapter reads the whole body as one JSON map.
        val typeAdapter = (target as GsonAdapter<*>).a as JsonTypeAdapter
        val map = typeAdapter.read(JsonStreamReader(reader)) as Map<String, Any?>

        val error = AuthError(null)
        // The code comes from the error key, or from code when error is absent. A missing or null
        // value becomes the internal unknown code.
        var code = (
            if (map.containsKey("error")) map["error"] else map["code"]
            ) as String?
        val unknownCode = "a0.sdk.internal_error.unknown"
        if (code == null) {
            code = "a0.sdk.internal_error.unknown"
        }
        error.code = code

        // Bodies without description use error_description. The warning fires only for an
        // invalid_request whose description is one of the two OIDC messages, for example code
        // invalid_request with "OIDC conformant clients cannot use /oauth/ro".
        if (!map.containsKey("description")) {
            error.description = map["error_description"] as String?
            val currentCode = error.code
            if ("invalid_request" == (currentCode ?: unknownCode)
                && ("OIDC conformant clients cannot use /oauth/access_token" == error.describe()
                || "OIDC conformant clients cannot use /oauth/ro" == error.describe())) {
                Log.w(
                    AuthenticationClient::class.java.simpleName,
                    "Your Auth0 Application is configured as 'OIDC Conformant' but this instance it's not. To authenticate you will need to enable the flag by calling Auth0#setOIDCConformant(true) on the Auth0 instance you used in the setup."
                )
            }
        } else {
            // A string description is taken as is. A map is parsed only for invalid_password with
            // name PasswordStrengthError, and any other shape leaves the description unset.
            val description = map["description"]
            if (description is String) {
                error.description = description
            } else if (description is Map<*, *> && "invalid_password" == code
                && "PasswordStrengthError" == map["name"]) {
                // Build a readable message from every password rule that was not met
                val rules = (description as Map<String, Any?>)["rules"] as List<Map<String, Any?>>
                val messages = ArrayList<String>()
                for (rule in rules) {
                    // Verified rules are skipped, so a body where every rule passes produces no
                    // messages.
                    if (rule["verified"] as Boolean) {
                        continue
                    }
                    val ruleCode = rule["code"] as String
                    when (ruleCode) {
                        "lengthAtLeast" -> {
                            // JSON numbers arrive as Double, so the first format value is cast and
                            // truncated to Int; for example, 8.0 reaches the message's format as
                            // 8.
                            val format = rule["format"] as List<*>
                            messages.add(
                                String.format(rule["message"] as String, (format[0] as Double).toInt())
                            )
                        }
                        "containsAtLeast", "shouldContain" -> {
                            // Item messages are joined with commas and appended after the rule
                            // message. That message is formatted with two integers only when a
                            // format list is present; for example, 3.0 and 4.0 become 3 and 4.
                            val items = rule["items"] as List<Map<String, Any?>>
                            val itemMessages = ArrayList<String?>()
                            for (item in items) {
                                itemMessages.add(item["message"] as String?)
                            }
                            val joinedItems = TextUtils.join(", ", itemMessages)
                            var message = rule["message"] as String?
                            if (rule.containsKey("format")) {
                                val format = rule["format"] as List<*>
                                message = String.format(
                                    message!!,
                                    (format[0] as Double).toInt(),
                                    (format[1] as Double).toInt()
                                )
                            }
                            messages.add("$message $joinedItems")
                        }
                        "identicalChars" -> {
                            val format = rule["format"] as List<*>
                            // The first format value is a count truncated to Int, and the second
                            // is passed to the format uncast.
                            val count = format[0] as Double
                            messages.add(
                                String.format(rule["message"] as String, count.toInt(), format[1])
                            )
                        }
                        else -> {}
                    }
                }
                // Messages of the failed rules are joined with semicolons; rule codes not matched
                // above add nothing.
                error.description = TextUtils.join("; ", messages)
            }
        }
        return error
    }

    override fun convertToFuture(value: Any?): ListenableFuture {
        // Applies the wrapped mapper, then wraps the mapped value in an already completed future.
        // An exception from the mapper is thrown from this call, because apply runs before the
        // future is built.
        return FutureUtils.immediate((target as Mapper).apply(value))
    }

    fun getCache(): MemoryCache {
        return target as MemoryCache
    }

    override fun getHeight(): Int {
        return (target as FrameReader).getHeight()
    }

    /**
     * This and the other plane accessors read straight from the wrapped Image.Plane, so they apply
     * only when target is a plane.
     */
    fun getBuffer2(): ByteBuffer {
        return (target as Image.Plane).buffer
    }

    override fun getWidth(): Int {
        return (target as FrameReader).getWidth()
    }

    fun getPixelStride2(): Int {
        return (target as Image.Plane).pixelStride
    }

    override fun close() {
        (target as FrameReader).close()
    }

    fun getRowStride2(): Int {
        return (target as Image.Plane).rowStride
    }

    fun publishEvent() {
        // Writes null under the OutputConfig option into the config, which must be an
        // OptionsBundle, and passes the result to ResultUtils.consume.
        ResultUtils.consume((getConfig() as OptionsBundle).putValue(OutputConfig.CONFIG_OPTION, null))
    }

    override fun getSurface(): Surface {
        return (target as FrameReader).getSurface()
    }

    /**
     * Resolves several theme attributes into one reused TypedValue. The drawable lookup runs only
     * when its attribute resolves, and the last lookup's result stays in typedValue for
     * applyThemeOverride, which reuses the same holder.
     */
    fun applyThemeAttributes() {
        val typedValue = TypedValue()
        val activity = target as Activity
        val theme: Resources.Theme = activity.theme
        theme.resolveAttribute(2130903449, typedValue, true)
        if (theme.resolveAttribute(2130903447, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(2130903360, typedValue, true)
        applyThemeOverride(theme, typedValue)
    }

    override fun collectTargets(key: ConfigOption): Set<OptionPriority> {
        return ConfigDefaults.collectTargets(this, key)
    }

    fun applyThemeOverride(theme: Resources.Theme, typedValue: TypedValue) {
        // Switches the activity theme only when the attribute resolves to a non-zero resource id.
        // Zero means no resource, so setTheme is skipped.
        if (theme.resolveAttribute(2130903309, typedValue, true)) {
            val resId: Int = typedValue.resourceId
            if (resId != 0) {
                val activity = target as Activity
                activity.setTheme(resId)
            }
        }
    }

    override fun putValue(key: ConfigOption, value: Any?): Any? {
        return ConfigDefaults.putValue(this, key, value)
    }

    override fun resolveValue(key: ConfigOption): Any? {
        return ConfigDefaults.resolveValue(this, key)
    }

    override fun getNextImage(): ImageFrame? {
        return wrapFrame((target as FrameReader).getNextImage())
    }

    /**
     * The error must be an AuthError. An Unauthorized description logs a hint built from the
     * client id, and the error then reaches the flow's callback in every case.
     */
    override fun onFailure(error: BaseError) {
        val error2: AuthError = error as AuthError
        val unauthorized = "Unauthorized" == error2.describe()
        val flow = target as OAuthFlow
        if (unauthorized) {
            Log.e(
                "Y",
                "Unable to complete authentication with PKCE. PKCE support can be enabled by setting Application Type to 'Native' and Token Endpoint Authentication Method to 'None' for this app at 'https://manage.auth0.com/#/applications/"
                    + ((flow.apiClient.account as Account).clientId as String?) + "/settings'."
            )
        }
        flow.callback.onFailure(error2)
    }

    /**
     * Kinds 12 and 13 ignore success, and kind 14 runs its runnable. Any other kind treats the
     * result as credentials for an OAuth flow.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            12 -> {
                return
            }
            13 -> {
                return
            }
            14 -> {
                val runnable = target as Runnable
                runnable.run()
                return
            }
            else -> {
                val credentials = result as Credentials
                val idToken: String? = credentials.a()
                val flow = target as OAuthFlow
                val listener = TaggedAuthCallback(flow, 11, credentials)
                // A missing or empty ID token and an undecodable one both fail through the kind-11
                // listener, which also holds the credentials.
                if (TextUtils.isEmpty(idToken)) {
                    listener.onFailure(IdTokenMissingException("ID token is required but missing", null))
                } else {
                    val jwt: Jwt
                    try {
                        jwt = Jwt(idToken!!)
                    } catch (e: Exception) {
                        listener.onFailure(IdTokenDecodeException("ID token could not be decoded", e))
                        return
                    }

                    // Decoded tokens go on to verification: the signing keys are fetched from the
                    // .well-known/jwks.json path under the account domain.
                    val wrappedListener = AuthenticationClient(listener, flow, jwt, 3)
                    val client = flow.apiClient
                    val domainUrl: String = ((client.account as Account).domainUrl as Url?).toString()
                    val domainBuilder = UrlBuilder()
                    // Parses the domain with no base, then appends two path segments, so the
                    // domain root gains /.well-known/jwks.json.
                    domainBuilder.parse(null, domainUrl)
                    val builder = domainBuilder.build().newBuilder()
                    builder.addPathSegment(".well-known")
                    builder.addPathSegment("jwks.json")
                    val jwksUrl = builder.build()
                    val gson = client.gson as JsonMapper
                    @Suppress("UNCHECKED_CAST")
                    val typeToken = TypeToken.getParameterized(
                        Map::class.java,
                        String::class.java,
                        PublicKey::class.java
                    ) as TypeToken<Map<String, PublicKey>>
                    val adapter = GsonAdapter(gson, typeToken)
                    val requestFactory = client.delegate as AuthenticationClient
                    val url = jwksUrl.text
                    val request = requestFactory.createRequest(
                        HttpMethod.GET,
                        url,
                        adapter,
                        requestFactory.delegate as TaggedWrapper
                    )
                    // The token's c field, held as keyId, travels with the verifying listener in a
                    // kind-12 callback. The request is then wrapped in a kind-16 task and handed
                    // to the request's thread switcher.
                    val keyId = jwt.c as String?
                    val jwksListener = TaggedAuthCallback(keyId, 12, wrappedListener)
                    val task = TaggedTask(request, 16, jwksListener)
                    (request.threadSwitcher as g_2).b(task)
                }
                return
            }
        }
    }

    override fun getImageFormat(): Int {
        return (target as FrameReader).getImageFormat()
    }

    override fun getConfig(): Config {
        // Only kind 8 has its own config in target; every other kind reports the shared default
        // bundle.
        return when (kind) {
            8 -> target as Config
            else -> OptionsBundle.DEFAULT
        }
    }

    override fun addObserver(observer: TaggedCallback) {
        // Kind 8 registers the observer on its wrapped config directly; other kinds go through
        // ConfigDefaults.
        when (kind) {
            8 -> {
                getConfig().addObserver(observer)
                return
            }
            else -> {
                ConfigDefaults.addObserver(this, observer)
                return
            }
        }
    }

    /**
     * On failure, kind 12 closes the wrapped ImageFrame and kind 13 the wrapped CloseableFrame, so
     * the frame is released even though the future failed. Other kinds do nothing.
     */
    override fun onFailure(error: Throwable) {
        when (kind) {
            12 -> {
                (target as ImageFrame).close()
                return
            }
            13 -> {
                (target as CloseableFrame).close()
                return
            }
            else -> return
        }
    }
}
