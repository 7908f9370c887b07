/*
 * Models an import reply and exposes it as an ImportStatus result through SyncResponse. The result
 * getter runs again on each read, so its Timber log line repeats with every access.
 */
package io.hammerhead.companionapp.api.models

import io.hammerhead.companionapp.data.models.ImportStatus
import kotlinx.serialization.Serializable
import timber.log.Timber

@Serializable
data class ImportUrlResponse(
    val action: String,
    val syncDocument: PartialDocument? = null,
    val sharedLocation: LocationWithName? = null,
) : SyncResponse {
    // A shared location takes precedence over a synced document
    override val result: ImportStatus.ImportResult? get() =
        if (sharedLocation != null) {
            Timber.i("request success, sending location to karoo")
            ImportStatus.ImportResult.Location(sharedLocation)
        } else {
            // With neither field set, result is null whatever the action says.
            syncDocument?.let { doc ->
                Timber.i("request success, syncing document ${doc.id} to karoo")
                ImportStatus.ImportResult.fromDocument(doc)
            }
        }
}
