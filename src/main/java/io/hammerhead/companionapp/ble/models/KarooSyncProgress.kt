/*
 * Reports sync progress for one device and document tag by blending client and server fractions
 * into a single value. The result is weighted by the tag's direction. It also picks a status
 * string resource from the error and completion state. Tag binds each document type to its
 * pending, complete and error strings and marks uploads.
 */
package io.hammerhead.companionapp.ble.models

import androidx.annotation.StringRes
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.data.models.DocType

data class KarooSyncProgress(
    val karoo: String,
    val tag: Tag,
    val clientProgress: Float,
    val serverProgress: Float,
    val error: Boolean
) {
    /**
     * Completion depends only on server progress reaching exactly 1.0.
     */
    val done: Boolean
        get() = serverProgress == 1.0f

    /**
     * Uploads weight the client side at 90% and downloads weight the server side at 90%. For
     * example, an upload with client 0.5 and server 0 gives 0.45.
     */
    val progress: Float
        get() = if (tag.upload) {
            (serverProgress * 0.1f + clientProgress * 0.9f)
        } else {
            (serverProgress * 0.9f + clientProgress * 0.1f)
        }

    val text: Int
        /**
         * Error wins over completion, so a failed sync with server progress 1.0 still shows the
         * error string.
         */
        @StringRes
        get() = if (error) tag.error else if (done) tag.complete else tag.pending

    enum class Tag(
        val tag: String,
        @StringRes val pending: Int,
        @StringRes val complete: Int,
        @StringRes val error: Int,
        val upload: Boolean
    ) {
        /**
         * Rides are the only upload tag.
         */
        RIDE(
            tag = DocType.ACTIVITY.type,
            pending = R.string.sync_status_uploading_rides,
            complete = R.string.sync_status_complete,
            error = R.string.sync_status_error_rides,
            upload = true
        ),
        ROUTES_SYNC(
            tag = DocType.ROUTE.type,
            pending = R.string.sync_status_syncing_routes,
            complete = R.string.sync_status_recent_complete,
            error = R.string.sync_status_recent_error,
            upload = false
        ),
        WORKOUTS_SYNC(
            tag = DocType.WORKOUT.type,
            pending = R.string.sync_status_syncing_workouts,
            complete = R.string.sync_status_recent_complete,
            error = R.string.sync_status_recent_error,
            upload = false
        )
    }
}
