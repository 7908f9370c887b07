/*
 * Contract for responses that may carry an ImportStatus.ImportResult, or null.
 */
package io.hammerhead.companionapp.api.models

import io.hammerhead.companionapp.data.models.ImportStatus

interface SyncResponse {
    val result: ImportStatus.ImportResult?
}
