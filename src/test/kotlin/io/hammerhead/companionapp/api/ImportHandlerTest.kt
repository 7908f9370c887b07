/*
 * Runs ImportHandler against LocalBackend and checks the ImportStatus values its flow emits for
 * shared links and shared files. statuses collects only the first count emissions, so each test
 * reads a fixed prefix of the flow. A signed-in user is needed before any upload starts.
 * SharedFiles serves as the content provider another app would offer, answering only the
 * display-name query.
 */
package io.hammerhead.companionapp.api

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import io.hammerhead.companionapp.ble.BleServiceAdapter
import io.hammerhead.companionapp.data.models.ImportStatus
import io.hammerhead.companionapp.data.models.ImportStatus.ImportError
import io.hammerhead.companionapp.data.models.ShareIntent
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImportHandlerTest {
    private val backend = LocalBackend()
    private val auth = backend.authManager()
    /**
     * The handler shares the backend's API and this test's AuthManager, so a sign-up through auth
     * is what the handler sees.
     */
    private val importHandler = ImportHandler(backend.context, auth, backend.api, BleServiceAdapter(backend.context))

    @After
    fun tearDown() = backend.close()

    /** A shared file as another app hands it over: a content URI with a display name. */
    class SharedFiles : ContentProvider() {
        override fun onCreate() = true
        // Every query gets one row whose display name is the URI's last segment, whatever
        // projection or selection is asked for.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * take(count) ends the collection after count statuses, so toList returns even if the flow
     * would go on.
     */
    private fun statuses(share: ShareIntent, count: Int) = runBlocking { importHandler.handle(share).take(count).toList() }

    @Test
    fun linkIsImportedThenSentToTheKaroo() {
        runBlocking { auth.signUp("ann@mail.example", "secret123") }
        val statuses = statuses(ShareIntent.Text("https://maps.example/routes/Alpine%20Loop.gpx"), 2)
        // A text share carries no file, so Uploading has neither an extension nor a size.
        assertEquals(listOf(ImportStatus.Uploading(null, null), ImportStatus.SendingToKaroo()), statuses)
    }

    @Test
    fun fileIsUploadedWithItsNameAndSize() {
        runBlocking { auth.signUp("bob@mail.example", "secret123") }
        val uri = Uri.parse("content://shared.files/Ride.gpx")
        Robolectric.setupContentProvider(SharedFiles::class.java, "shared.files")
        // The resolver returns these six bytes for the URI.
        shadowOf(backend.context.contentResolver).registerInputStream(uri, "<gpx/>".byteInputStream())
        val statuses = statuses(ShareIntent.File(uri, "application/gpx+xml"), 2)
        // The extension comes from the display name Ride.gpx, and the size is the six bytes of the
        // stream.
        assertEquals(listOf(ImportStatus.Uploading(".gpx", 6), ImportStatus.SendingToKaroo()), statuses)
    }

    @Test
    fun importNeedsAValidSession() {
        val link = ShareIntent.Text("https://maps.example/r/1")
        // Without a sign-up there is no session, and the second status is the failure.
        assertEquals(ImportStatus.Failure(ImportError.SIGN_IN_REQUIRED), statuses(link, 2).last())
    }

    @Test
    fun serverErrorsMapToRetryOrFailure() {
        runBlocking { auth.signUp("dee@mail.example", "secret123") }
        // An empty link is refused by the server (4xx): no retry.
        assertEquals(ImportStatus.Failure(ImportError.IMPORT_FAILED), statuses(ShareIntent.Text(""), 2).last())
        // No server at all: a network error, which can be retried.
        backend.stub.stop()
        // With the server stopped, a valid link fails with NETWORK_ERROR instead of IMPORT_FAILED.
        assertEquals(ImportStatus.Failure(ImportError.NETWORK_ERROR), statuses(ShareIntent.Text("https://maps.example/r/1"), 2).last())
    }
}
