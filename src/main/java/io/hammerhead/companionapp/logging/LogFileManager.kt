/*
 * Sets up a logback logger that writes through an async appender to a size-rolled file in logDir,
 * and uploads the rolled files on request. uploadLogs runs one upload at a time, guarded by a
 * state flow, on the scope's dispatcher: it logs an analytics event for each known Karoo, then
 * compressAndUploadLogs forces a rollover, packs the rolled files into a timestamped tar.gz in the
 * uploads folder and PUTs every archive there to a URL fetched from the logging API. The state
 * moves IDLE, UPLOADING, then SUCCESS or FAILURE, and back to IDLE four seconds later.
 */
package io.hammerhead.companionapp.logging

import ch.qos.logback.classic.AsyncAppender
import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy
import ch.qos.logback.core.util.StatusPrinter
import ch.qos.logback.core.util.FileSize
import io.hammerhead.companionapp.analytics.Analytics
import io.hammerhead.companionapp.analytics.AppFlowEvent
import io.hammerhead.companionapp.analytics.getIsoString
import io.hammerhead.companionapp.api.ApiRepository
import io.hammerhead.companionapp.ble.models.KarooCapabilities
import io.hammerhead.companionapp.data.KarooRepository
import io.hammerhead.companionapp.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.slf4j.LoggerFactory
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.util.Date
import java.util.zip.GZIPOutputStream
import kotlin.time.Duration.Companion.seconds

class LogFileManager(
    private val logDir: File,
    private val apiRepository: ApiRepository,
    private val deviceIdentifier: String,
    private val karooRepository: KarooRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) {
    /**
     * Observers read this through logUploadState; uploadLogs starts a new upload only from IDLE.
     */
    enum class LogUploadState {
        IDLE,
        UPLOADING,
        FAILURE,
        SUCCESS,
    }

    private val mutableLogState = MutableStateFlow(LogUploadState.IDLE)
    val logUploadState = mutableLogState.asStateFlow()

    /**
     * The SupervisorJob keeps one failed upload coroutine from cancelling the scope, so later
     * uploads can still launch.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Created and made on first access, which compressAndUploadLogs reaches only after at least
     * one rolled log exists.
     */
    private val uploadsFolder by lazy {
        val uploads = File("${logDir.absolutePath}/uploads")
        uploads.mkdirs()
        uploads
    }

    private val httpClient = OkHttpClient()

    val logger: Logger

    private val fileAppender: RollingFileAppender<ILoggingEvent>

    init {
        val context = LoggerFactory.getILoggerFactory() as LoggerContext
        // Resetting the shared context drops any logback configuration set up before, so only the
        // appenders attached below remain.
        context.reset()
        logger = LoggerFactory.getLogger("HammerLogger") as Logger

        if (!logDir.exists()) {
            logDir.mkdirs()
        }

        // Rolled files are HammerLog1.log to HammerLog3.log; on each rollover every index shifts
        // up by one and the file at index 3 is dropped, so at most three rolled files sit beside
        // the active one.
        val rollingPolicy = FixedWindowRollingPolicy().apply {
            setContext(context)
            minIndex = 1
            maxIndex = 3
            fileNamePattern = "${logDir.absolutePath}/$LOG_FILENAME%i$LOG_SUFFIX"
        }

        val triggeringPolicy = SizeBasedTriggeringPolicy<ILoggingEvent>().apply {
            // 10 * 1024 * 1024 = 10,485,760 bytes; once the active file grows past this, the next
            // event triggers a rollover.
            setMaxFileSize(FileSize(10L * 1024 * 1024))
            this.context = context
        }

        val encoder = PatternLayoutEncoder().apply {
            this.context = context
            // Each line holds an ISO8601 timestamp, the level padded to five characters, and the
            // message.
            pattern = "%d{ISO8601} %-5level %msg%n"
        }

        val appender = RollingFileAppender<ILoggingEvent>().apply {
            this.context = context
            this.file = "${logDir.absolutePath}/${ACTIVE_FILE}"
            this.encoder = encoder
            // The rolling policy takes the active file name from its parent appender when renaming
            // on rollover.
            rollingPolicy.setParent(this)
            this.rollingPolicy = rollingPolicy
            this.triggeringPolicy = triggeringPolicy
        }
        fileAppender = appender
        // An AsyncAppender is used to ensure the ILoggingEvents are ingested asynchronously.
        val asyncAppender = AsyncAppender().apply {
            this.context = context
            this.name = "asyncAppender"
            addAppender(appender)
        }

        // Encoder and policies are started before the appender that uses them, and the appender
        // before the async wrapper; on failure the context's status messages are printed so the
        // cause can be seen.
        try {
            logger.addAppender(asyncAppender)
            encoder.start()
            rollingPolicy.start()
            triggeringPolicy.start()
            appender.start()
            asyncAppender.start()
        } catch (t: Throwable) {
            Timber.e(t, "logging setup failed")
            StatusPrinter.print(context)
        }
    }

    private suspend fun compressAndUploadLogs() {
        Timber.i("initiating log upload")

        // Moving the current content into HammerLog1.log makes the newest lines part of this
        // upload.
        fileAppender.rollover()
        // Only rolled-over log files; the active one stays in place.
        val logs = logDir.listFiles { _, name -> name.endsWith(LOG_SUFFIX) && name != ACTIVE_FILE } ?: emptyArray()
        if (logs.isEmpty()) {
            return
        }

        // Colons become dashes, so a time part such as 12:30:05 turns into 12-30-05 in the archive
        // name.
        val filename = filenameFriendlyString(Date())
        val upload = File("${uploadsFolder.absolutePath}/$filename$LOG_TAR_GZ_SUFFIX")
        try {
            val tar = TarArchiveOutputStream(
                GZIPOutputStream(
                    BufferedOutputStream(FileOutputStream(upload.absolutePath)),
                ),
            )
            tar.use {
                for (file in logs) {
                    // Every entry sits under a folder named after the archive, so unpacking
                    // several archives keeps their logs apart.
                    val entry = TarArchiveEntry(file, "$filename/${file.name}")
                    tar.putArchiveEntry(entry)
                    val input = BufferedInputStream(FileInputStream(file))
                    // Copies the file into the current entry with an 8024-byte buffer.
                    input.use { it.copyTo(tar, 8024) }
                    tar.closeArchiveEntry()
                }
            }
            // The source logs are removed once the whole archive is written.
            logs.forEach { it.delete() }
        } catch (t: Throwable) {
            // Don't leave an incomplete tar.gz in the upload folder.
            if (upload.exists()) {
                upload.delete()
            }
            throw t
        }

        // Sends every file in the uploads folder, including archives left there by earlier runs,
        // each to its own newly requested URL, and removes each archive the server took. All
        // requests run before any response is checked; only the first failed response is reported.
        uploadsFolder.listFiles()?.map { logFile ->
            val logApi = apiRepository.getLoggingApi()
            // Any exception from the API call or URL parsing propagates to uploadLogs, which then
            // reports FAILURE.
            val logUrlResponse = logApi.getLogUploadUrl(deviceIdentifier, LOG_TAR_GZ_SUFFIX)
            val uploadUrl = URL(logUrlResponse.uploadUrl).toString()
            val request = Request.Builder()
                .url(uploadUrl)
                .put(logFile.asRequestBody(BINARY_MEDIA_TYPE.toMediaType()))
                .build()
            // Closing the response first is fine here because only its status code is read
            // afterwards.
            httpClient.newBuilder().build().newCall(request).execute().also { response ->
                response.close()
                if (response.isSuccessful) logFile.delete()
            }
        }?.firstOrNull { response ->
            !response.isSuccessful
        }?.let {
            // The message carries the first failed response's text, which includes its status
            // code.
            throw RuntimeException("log upload http request failed $it")
        }

        Timber.i("log upload complete")
    }

    private fun filenameFriendlyString(date: Date): String {
        // Reuses the analytics ISO form so archive names sort by time.
        return date.getIsoString().replace(':', '-')
    }

    /**
     * compareAndSet retries if another thread changed the value between the read and the set, so
     * the new state always ends up stored.
     */
    private fun setLogUploadState(state: LogUploadState) {
        do {
            val prevValue = mutableLogState.value
        } while (!mutableLogState.compareAndSet(prevValue, state))
    }

    fun uploadLogs() {
        // Calls made during an upload or during the four-second result display are ignored.
        if (mutableLogState.value != LogUploadState.IDLE) {
            return
        }

        setLogUploadState(LogUploadState.UPLOADING)
        scope.launch {
            try {
                // Takes only the first emission of persisted capability messages and decodes each
                // into KarooCapabilities; a decode failure aborts the upload as FAILURE.
                val capabilities = karooRepository.persistentClientMessageFlow(KarooCapabilities::class.java)
                    .map { clientMsgs ->
                        clientMsgs.mapValues { (_, message) ->
                            karooRepository.json.decodeFromJsonElement(KarooCapabilities.serializer(), message)
                        }
                    }
                    .first()

                // One event per connected Karoo; with no capabilities stored, no event is sent but
                // the upload still goes ahead.
                for ((_, caps) in capabilities) {
                    Analytics.logEvent(
                        AppFlowEvent(
                            "LOGS_UPLOADED",
                            mapOf("associatedKaroo" to caps.deviceId),
                        ),
                    )
                }

                compressAndUploadLogs()
                setLogUploadState(LogUploadState.SUCCESS)
            } catch (t: Throwable) {
                // If the scope was cancelled this rethrows, so cancellation is not recorded as
                // FAILURE.
                coroutineContext.ensureActive()
                Timber.w(t, "log upload failed")
                setLogUploadState(LogUploadState.FAILURE)
            }
            // Keeps SUCCESS or FAILURE visible for four seconds before new uploads are accepted.
            delay(4.seconds)
            setLogUploadState(LogUploadState.IDLE)
        }
    }

    companion object {
        /**
         * The active file is HammerLog.log; rolled files insert the index, as in HammerLog2.log.
         */
        private const val LOG_FILENAME = "HammerLog"
        private const val LOG_SUFFIX = ".log"
        private const val ACTIVE_FILE = "$LOG_FILENAME$LOG_SUFFIX"
        private const val LOG_TAR_GZ_SUFFIX = ".tar.gz"
        private const val BINARY_MEDIA_TYPE = "application/binary"
    }
}
