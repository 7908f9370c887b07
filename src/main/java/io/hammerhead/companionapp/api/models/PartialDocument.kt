/*
 * Serializable document reference that holds only an id and a name.
 */
package io.hammerhead.companionapp.api.models

import io.hammerhead.companionapp.data.models.ImportStatus

import kotlinx.serialization.Serializable

@Serializable
data class PartialDocument(val id: String, val name: String) : SyncResponse {
  /**
   * A getter with no backing field, so it is rebuilt on every read and left out of serialization.
   */
  override val result
    get() = ImportStatus.ImportResult.fromDocument(this)
}
