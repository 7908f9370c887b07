/*
 * Serializable reply holding an upload URL and its key for device logs.
 */
package io.hammerhead.companionapp.api

import kotlinx.serialization.Serializable

@Serializable
data class LogUploadUrlResponse(
  val uploadUrl: String,
  val key: String,
)
