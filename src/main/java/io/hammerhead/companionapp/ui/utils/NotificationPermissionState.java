package io.hammerhead.companionapp.ui.utils;

import c5.c_2;

public interface NotificationPermissionState {
    c_2 getKlass();

    /**
     * Current result, compared against the Denied or Granted singletons.
     */
    NotificationPermissionStatus getStatus();

    void launchNotificationSettings();
}
