/*
 * Turns a shared file or text link into a server import, then forwards the server's result to the
 * Karoo over BLE and reports each stage as a flow of ImportStatus values. handle reads the share
 * intent and builds a request block. importRequestImpl runs that block with the stored session,
 * maps failures to ImportError kinds, sends the result over BLE and relays matching sync progress.
 * Analytics events are named from the caller's prefix plus _FAILED, _SUCCEEDED or
 * _KAROO_MSG_FAILED. The flow is cold: neither the request nor the BLE send starts until a
 * collector subscribes.
 */
package io.hammerhead.companionapp.api

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import io.hammerhead.companionapp.analytics.Analytics
import io.hammerhead.companionapp.analytics.AppFlowEvent
import io.hammerhead.companionapp.api.models.ImportUrlRequest
import io.hammerhead.companionapp.api.models.SyncResponse
import io.hammerhead.companionapp.ble.BleServiceAdapter
import io.hammerhead.companionapp.ble.models.KarooSyncProgress
import io.hammerhead.companionapp.ble.models.SyncComplete
import io.hammerhead.companionapp.data.models.ImportStatus
import io.hammerhead.companionapp.data.models.ShareIntent
import io.hammerhead.companionapp.data.models.User
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import timber.log.Timber

class ImportHandler(
    private val context: Context,
    private val authRepository: AuthManager,
    private val apiRepository: ApiRepository,
    private val bleServiceAdapter: BleServiceAdapter,
) {
    /**
     * Emits Uploading first, then either a single Failure, or SendingToKaroo updates followed by a
     * Success or Failure. requestBlock runs with the valid session as its receiver, so it can read
     * authHeader and user directly.
     */
    private fun importRequestImpl(
        analyticPrefix: String,
        analyticMetaData: Map<String, String>,
        fileExt: String? = null,
        uploadSize: Int? = null,
        requestBlock: suspend User.Session.() -> SyncResponse,
    ): Flow<ImportStatus> = flow {
        emit(ImportStatus.Uploading(fileExt, uploadSize))
        // A session that exists but reports isValid false is treated the same as no session and
        // ends the flow with SIGN_IN_REQUIRED before any request is made.
        val session = authRepository.getSession()
            ?.takeIf { it.isValid }
        if (session == null) {
            Timber.w("local session is expired or does not exist")
            emit(ImportStatus.Failure(ImportStatus.ImportError.SIGN_IN_REQUIRED))
            return@flow
        }
        val result = try {
            withTimeout(10.seconds) {
                val response = requestBlock(session)
                // A response without a result is turned into an exception so that it goes through
                // the same catch path. Because it is not an HttpException, it is reported as
                // NETWORK_ERROR.
                response.result ?: throw UnsupportedOperationException("resp=$response")
            }
        } catch (e: Exception) {
            // Rethrows if the collector itself was cancelled, so cancellation is not reported as a
            // failure. A 10-second timeout from withTimeout is still caught here as an ordinary
            // exception, because the outer context stays active, and it becomes NETWORK_ERROR.
            currentCoroutineContext().ensureActive()
            // Client errors mean the server rejected the import, for example 404 gives
            // IMPORT_FAILED. Anything else, such as 500 or an IOException, gives NETWORK_ERROR.
            val errorType = if (e is HttpException && e.code() in 400..499) {
                ImportStatus.ImportError.IMPORT_FAILED
            } else {
                ImportStatus.ImportError.NETWORK_ERROR
            }
            emit(ImportStatus.Failure(errorType))
            if (e is HttpException) {
                Timber.w("http request failed ${e.code()}")
            } else {
                Timber.w(e, "request failed")
            }
            Analytics.logEvent(
                AppFlowEvent("${analyticPrefix}_FAILED", analyticMetaData + (
                    "e" to (e.message ?: e.javaClass.name)
                ))
            )
            return@flow
        }
        emit(ImportStatus.SendingToKaroo())
        Timber.i("request success, result $result, sending $result to karoo")
        // Covers both the send and the wait for progress. On timeout, withTimeoutOrNull yields
        // null, so transferred becomes false.
        val transferred = withTimeoutOrNull(15.seconds) {
            bleServiceAdapter.sendMessage(result.serverMessage())
            // Without a docType there is nothing to wait for, and transfer counts as done once
            // sendMessage returns.
            result.docType?.let { docType ->
                merge(
                    bleServiceAdapter.observeSyncProgress()
                        .filter { it?.tag?.tag == docType.type },
                    bleServiceAdapter.observeClientMessages(SyncComplete::class)
                        .filter { it?.syncTag == docType.type },
                ).takeWhile {
                    // Collection ends at the first SyncComplete or at progress marked done, and
                    // that final item is not emitted. Until then, only KarooSyncProgress whose tag
                    // matches the document type is forwarded.
                    it !is SyncComplete
                            && !(it is KarooSyncProgress && it.done)
                }.filterIsInstance<KarooSyncProgress>()
                    .collect {
                        emit(ImportStatus.SendingToKaroo(it))
                    }
            }
            return@withTimeoutOrNull true
        } ?: false
        if (transferred) {
            emit(ImportStatus.Success(true, result))
            Analytics.logEvent(
                AppFlowEvent("${analyticPrefix}_SUCCEEDED", analyticMetaData)
            )
        } else {
            // Decides whether a missed transfer is a failure or a partial success. Both outcomes
            // log the same _KAROO_MSG_FAILED event.
            if (result.requiresTransfer) {
                emit(ImportStatus.Failure(ImportStatus.ImportError.KAROO_TRANSFER_FAILED))
            } else {
                Timber.i("request success, but didn't transfer to karoo")
                emit(ImportStatus.Success(false, result))
            }
            Analytics.logEvent(
                AppFlowEvent("${analyticPrefix}_KAROO_MSG_FAILED", analyticMetaData)
            )
        }
    }

    data class UploadFile(
        val filename: String,
        val content: ByteArray,
        val contentType: String,
    ) {
        /**
         * Returns everything from the first dot onward. For example, "ride.v2.gpx" gives
         * ".v2.gpx", while ".gpx" (dot at index 0) and "track" both give "".
         */
        fun ext(): String {
            val pos = filename.indexOf('.')
            if (pos > 0) {
                return filename.substring(pos)
            }
            return ""
        }

        /**
         * Sends the bytes as a multipart form field named "file". If contentType does not parse,
         * the media type is null.
         */
        fun toRequestPart(): MultipartBody.Part {
            val partName = "file"
            return MultipartBody.Part.createFormData(
                partName,
                filename,
                content.toRequestBody(contentType.toMediaTypeOrNull())
            )
        }
    }

    /**
     * Reads the whole stream into memory in 8 KiB chunks, stopping when read returns -1. The
     * buffer starts at the larger of 8192 and the stream's available() estimate. A null stream
     * throws Error rather than an exception.
     */
    private fun readFileFromUri(uri: Uri): ByteArray {
        return context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val outputStream = ByteArrayOutputStream(
                /* size = */ maxOf(8192, inputStream.available())
            )
            val buffer = ByteArray(8192)
            var len = inputStream.read(buffer)
            while (len >= 0) {
                outputStream.write(buffer, 0, len)
                len = inputStream.read(buffer)
            }
            outputStream.toByteArray()
        } ?: throw Error("failed to read from uri $uri")
    }

    /**
     * Takes DISPLAY_NAME from the first row of the query. A missing column throws
     * IllegalArgumentException, and a null cursor throws Error.
     */
    private fun readNameFromUri(uri: Uri): String {
        return context.contentResolver.query(uri, null, null, null, null)
            ?.use {
                it.moveToFirst()
                it.getString(
                    it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                )
            } ?: throw Error("failed to read filename from uri $uri")
    }

    /**
     * File name and bytes are read right away on the calling thread when handle is invoked, before
     * the returned flow is collected. Any read error therefore escapes handle itself instead of
     * appearing as a Failure status.
     */
    fun handle(shareIntent: ShareIntent) = run {
        Timber.i("handling shareIntent=$shareIntent")
        when (shareIntent) {
            is ShareIntent.File -> {
                val filename = readNameFromUri(shareIntent.uri)
                val content = readFileFromUri(shareIntent.uri)
                val file = UploadFile(
                    filename = filename,
                    content = content,
                    contentType = shareIntent.contentType,
                )
                // The same extension is used both as the analytics "ext" value and as the
                // Uploading status detail.
                val ext = file.ext()
                importRequestImpl(
                    analyticPrefix = "FILE_UPLOAD",
                    analyticMetaData = mapOf(
                        "mime" to shareIntent.contentType,
                        "ext" to ext,
                    ),
                    fileExt = ext,
                    uploadSize = content.size,
                    requestBlock = {
                        apiRepository.getServiceApi().uploadFile(
                            authHeader,
                            user.userId,
                            file = file.toRequestPart(),
                        ).also {
                            Timber.i("file upload request success, syncing document ${it.id} to karoo")
                        }
                    },
                )
            }

            is ShareIntent.Text -> {
                val url = shareIntent.text
                // No extension or size is passed, so the first status is Uploading(null, null).
                importRequestImpl(
                    analyticPrefix = "URL_IMPORT",
                    analyticMetaData = mapOf("url" to url),
                    requestBlock = {
                        apiRepository.getServiceApi().importUrl(
                            authHeader,
                            user.userId,
                            ImportUrlRequest(url),
                        ).also {
                            Timber.i("import url request success, resp $it")
                        }
                    },
                )
            }
        }
    }
}
