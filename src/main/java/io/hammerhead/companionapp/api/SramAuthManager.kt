package io.hammerhead.companionapp.api

import android.app.Activity

interface SramAuthManager {
    /**
     * Needs an Activity; suspends until it returns a SramAuthResponse.
     */
    suspend fun startSSO(activity: Activity): SramAuthResponse
}
