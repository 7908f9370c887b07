/*
 * Drives LogFileManager against a LocalBackend. Lines written through its logger land in
 * HammerLog.log in the log directory. uploadLogs rolls that file, packs the rolled copy into a
 * gzipped tar and sends it under a key built from the device id. logUploadState then moves to
 * SUCCESS, or to FAILURE and back to IDLE. The test reads the archive back from the backend stub
 * and checks its single entry and its text.
 */
package io.hammerhead.companionapp.logging

import android.app.Application
import io.hammerhead.companionapp.api.LocalBackend
import io.hammerhead.companionapp.api.LocalBackend.Companion.eventually
import io.hammerhead.companionapp.data.DataStoreKarooRepository
import io.hammerhead.companionapp.logging.LogFileManager.LogUploadState
import java.io.File
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.Dispatchers
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogFileManagerTest {
    private val backend = LocalBackend()
    private val logDir = backend.context.getDir("hammerLogs", 0)
    /**
     * The manager writes into the same app-private directory the assertions read, and device-1 is
     * the id the upload key must contain.
     */
    private val manager = LogFileManager(logDir, backend.api, "device-1", DataStoreKarooRepository(backend.context), Dispatchers.IO)

    @After
    fun tearDown() = backend.close()

    @Test
    fun logsAreArchivedAndUploadedToTheIssuedUrl() {
        manager.logger.info("first line")
        // The write can land after info returns, so the file is polled until it has content; only
        // then is there something to roll and upload.
        eventually { File(logDir, "HammerLog.log").length() > 0 }

        manager.uploadLogs()
        eventually { manager.logUploadState.value == LogUploadState.SUCCESS }
        // The rolled log went into the archive; the active file stays for new lines.
        assertTrue(File(logDir, "HammerLog.log").exists())
        // The rolled HammerLog1.log is no longer in the directory after archiving; only the active
        // file keeps a .log suffix.
        assertEquals(listOf("HammerLog.log"), logDir.list()!!.filter { it.endsWith(".log") })

        val (key, archive) = backend.stub.logArchives().entries.single()
        assertTrue(key, key.startsWith("android-logs/device-1/") && key.endsWith(".tar.gz"))
        TarArchiveInputStream(GZIPInputStream(archive.inputStream())).use { tar ->
            val entry = tar.nextEntry!!
            assertTrue(entry.name, entry.name.endsWith("/HammerLog1.log"))
            assertTrue(tar.readBytes().decodeToString().contains("INFO  first line"))
        }
        // The archive the server took is not sent again.
        assertEquals(0, File(logDir, "uploads").list()!!.size)
        // A second request while the result shows is ignored.
        manager.uploadLogs()
        assertEquals(LogUploadState.SUCCESS, manager.logUploadState.value)
    }

    @Test
    fun failedUploadIsReported() {
        manager.logger.info("a line")
        eventually { File(logDir, "HammerLog.log").length() > 0 }
        // With the backend stub stopped, the upload fails. The state reaches FAILURE and then
        // returns to IDLE, so the failure shows only for a while.
        backend.stub.stop()
        manager.uploadLogs()
        eventually { manager.logUploadState.value == LogUploadState.FAILURE }
        eventually { manager.logUploadState.value == LogUploadState.IDLE }
    }
}
