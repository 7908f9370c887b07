/*
 * Wraps one URL to import as a serializable request body.
 */
package io.hammerhead.companionapp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ImportUrlRequest(val url: String)
