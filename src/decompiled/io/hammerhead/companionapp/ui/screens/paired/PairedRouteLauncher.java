/*
 * Captures a notification permission state, three permission holders and five screen-state
 * holders. Each invoke hands all nine to PairedRouteKt.resolveScreenState in one fixed order, so
 * the route logic runs later as a no-argument call. Nothing is computed here, and every call
 * passes the same nine objects.
 */
package io.hammerhead.companionapp.ui.screens.paired;

import io.hammerhead.companionapp.ui.utils.MutableNotificationPermissionState;
import io.hammerhead.companionapp.ui.utils.NotificationPermissionState;

import N2.h_2;
import N2.i_2;
import u0.N0_2;
import u0.U_2;

import V4.a_2;

public final class PairedRouteLauncher implements a_2 {
  public final NotificationPermissionState notificationState;

  public final i_2 phoneStatePermission;

  public final i_2 phoneLogsPermission;

  public final i_2 contactListPermission;

  public final U_2 showNotificationScreen;

  public final U_2 showSignInScreen;

  /**
   * Typed N0_2, but it always holds the U_2 given to the constructor, so the cast back to U_2 in
   * invoke cannot fail.
   */
  public final N0_2 signInState;

  public final U_2 showPermissionsScreen;

  public final U_2 showConnected;

  /**
   * The parameters are the narrower MutableNotificationPermissionState, h_2 and U_2 types, and the
   * fields are wider. invoke casts each field back to the type it was built from, so those casts
   * succeed.
   */
  public PairedRouteLauncher(MutableNotificationPermissionState notificationState,
      h_2 phoneStatePermission, h_2 phoneLogsPermission, h_2 contactListPermission,
      U_2 showNotificationScreen, U_2 showSignInScreen, U_2 signInState, U_2 showPermissionsScreen,
      U_2 showConnected) {
    this.notificationState = notificationState;
    this.phoneStatePermission = phoneStatePermission;
    this.phoneLogsPermission = phoneLogsPermission;
    this.contactListPermission = contactListPermission;
    this.showNotificationScreen = showNotificationScreen;
    this.showSignInScreen = showSignInScreen;
    this.signInState = signInState;
    this.showPermissionsScreen = showPermissionsScreen;
    this.showConnected = showConnected;
  }

  @Override
  public final Object invoke() {
    // The argument order here must match the parameter order of resolveScreenState. Several
    // arguments share a type, so swapping two of them would still compile.
    return PairedRouteKt.resolveScreenState((MutableNotificationPermissionState) this.notificationState, (h_2) this.phoneStatePermission, (h_2) this.phoneLogsPermission, (h_2) this.contactListPermission, (U_2) this.showNotificationScreen, (U_2) this.showSignInScreen, (U_2) this.signInState, (U_2) this.showPermissionsScreen, (U_2) this.showConnected);
  }
}
