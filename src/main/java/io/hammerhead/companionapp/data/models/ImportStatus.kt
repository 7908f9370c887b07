package io.hammerhead.companionapp.data.models

import io.hammerhead.companionapp.api.models.LocationWithName
import io.hammerhead.companionapp.api.models.PartialDocument
import io.hammerhead.companionapp.ble.models.KarooSyncProgress
import io.hammerhead.companionapp.ble.models.ServerMessage

/**
 * The steps of a share: upload to the cloud, hand-off to the Karoo, and the outcome.
 */
sealed class ImportStatus {
    data class Uploading(val fileExt: String?, val uploadSize: Int?) : ImportStatus()

    data class SendingToKaroo(val syncProgress: KarooSyncProgress? = null) : ImportStatus()

    data class Success(val sentToKaroo: Boolean, val result: ImportResult) : ImportStatus()

    data class Failure(val error: ImportError) : ImportStatus()

    enum class ImportError(val canRetry: Boolean) {
        SIGN_IN_REQUIRED(false),
        IMPORT_FAILED(false),
        NETWORK_ERROR(true),
        KAROO_TRANSFER_FAILED(true),
    }

    sealed class ImportResult {
        /** The sync tag the Karoo reports progress under; null when nothing is synced. */
        abstract val docType: DocType?

        /** A location lives only on the Karoo, so it fails unless the Karoo takes it. */
        abstract val requiresTransfer: Boolean

        abstract fun serverMessage(): ServerMessage

        data class Location(val location: LocationWithName) : ImportResult() {
            override val docType: DocType? get() = null
            override val requiresTransfer: Boolean get() = true
            override fun serverMessage(): ServerMessage = ServerMessage.SharedLocation(location)
        }

        data class Route(val id: String, val name: String) : ImportResult() {
            override val docType: DocType get() = DocType.ROUTE
            override val requiresTransfer: Boolean get() = false
            override fun serverMessage(): ServerMessage = ServerMessage.DocumentSynced(id)
        }

        data class Workout(val id: String, val name: String) : ImportResult() {
            override val docType: DocType get() = DocType.WORKOUT
            override val requiresTransfer: Boolean get() = false
            override fun serverMessage(): ServerMessage = ServerMessage.DocumentSynced(id)
        }

        companion object {
            /** A shared link or file becomes a route in the cloud. */
            fun fromDocument(document: PartialDocument): ImportResult = Route(document.id, document.name)
        }
    }
}
