package io.hammerhead.companionapp.api

import android.app.Activity

interface SramAuthManager {
    /**
     * Needs an Activity; the continuation accepts a SramAuthResponse.
     */
    suspend fun startSSO(activity: Activity): SramAuthResponse
}
