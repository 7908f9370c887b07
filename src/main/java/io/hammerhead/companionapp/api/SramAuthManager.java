package io.hammerhead.companionapp.api;

import M4.d_2;

import android.app.Activity;

public interface SramAuthManager {
    /**
     * Needs an Activity; the continuation accepts a SramAuthResponse.
     */
    Object startSSO(Activity activity, d_2<? super SramAuthResponse> continuation);
}
