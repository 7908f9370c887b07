/*
 * Checks how import results map onto Karoo sync: a route document syncs by its id, a shared
 * location must be transferred as its own server message, and an import-URL response prefers the
 * location when both are present. It also pins which import errors can be retried and how
 * environment keys resolve.
 */
package io.hammerhead.companionapp.data.models

import io.hammerhead.companionapp.api.models.ImportUrlResponse
import io.hammerhead.companionapp.api.models.LocationWithName
import io.hammerhead.companionapp.api.models.PartialDocument
import io.hammerhead.companionapp.ble.models.ServerMessage
import io.hammerhead.companionapp.utils.defaultJsonSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ImportStatusTest {
    private val json = defaultJsonSerializer()

    @Test
    fun documentBecomesARouteSyncedByItsId() {
        // A document becomes a route keyed by its id and name.
        val result = ImportStatus.ImportResult.fromDocument(PartialDocument("doc-1", "Loop"))
        assertEquals(ImportStatus.ImportResult.Route("doc-1", "Loop"), result)
        assertEquals(DocType.ROUTE, result.docType)
        // A route needs no transfer; a DocumentSynced message carrying its id stands in for it.
        assertFalse(result.requiresTransfer)
        assertEquals(ServerMessage.DocumentSynced("doc-1"), result.serverMessage())
        // The document-synced message encodes as the id's UTF-8 bytes.
        assertEquals("doc-1", result.serverMessage().encode(json).decodeToString())
    }

    @Test
    fun locationMustReachTheKaroo() {
        val location = LocationWithName(1.0, 2.0, "Home")
        val result = ImportStatus.ImportResult.Location(location)
        // A location has no document type and must be sent to the Karoo.
        assertNull(result.docType)
        assertTrue(result.requiresTransfer)
        assertEquals(ServerMessage.SharedLocation(location), result.serverMessage())
    }

    @Test
    fun importUrlResponsePrefersTheSharedLocation() {
        // With both a sync document and a shared location present, the location wins.
        val both = json.decodeFromString(
            ImportUrlResponse.serializer(),
            """{"action":"a","syncDocument":{"id":"d","name":"n"},"sharedLocation":{"lat":1.0,"lng":2.0}}""",
        )
        assertEquals(ImportStatus.ImportResult.Location(LocationWithName(1.0, 2.0)), both.result)
        val document = json.decodeFromString(ImportUrlResponse.serializer(), """{"action":"a","syncDocument":{"id":"d","name":"n"}}""")
        assertEquals(ImportStatus.ImportResult.Route("d", "n"), document.result)
        // A response with neither field gives no result.
        assertNull(json.decodeFromString(ImportUrlResponse.serializer(), """{"action":"a"}""").result)
    }

    @Test
    fun onlyTransientFailuresCanBeRetried() {
        // Only these two errors are retryable, listed in declaration order.
        assertEquals(
            listOf(ImportStatus.ImportError.NETWORK_ERROR, ImportStatus.ImportError.KAROO_TRANSFER_FAILED),
            ImportStatus.ImportError.entries.filter { it.canRetry },
        )
    }

    @Test
    fun envFromKeyFallsBackToProd() {
        Env.entries.forEach { assertEquals(it, Env.fromKey(it.key)) }
        // Null and unknown keys both fall back to production.
        assertEquals(Env.PROD, Env.fromKey(null))
        assertEquals(Env.PROD, Env.fromKey("nowhere"))
        assertEquals("http://localhost:8080/", Env.LOCAL.baseUrl)
    }
}
