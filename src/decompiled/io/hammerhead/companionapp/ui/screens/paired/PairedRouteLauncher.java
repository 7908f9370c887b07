package io.hammerhead.companionapp.ui.screens.paired;

import io.hammerhead.companionapp.ui.utils.MutableNotificationPermissionState;
import io.hammerhead.companionapp.ui.utils.NotificationPermissionState;

import N2.h_2;
import N2.i_2;
import u0.N0_2;
import u0.U_2;

import V4.a_2;

/**
 * Holds its arguments from construction and passes the same references to resolveScreenState every
 * time invoke runs.
 */
public final class PairedRouteLauncher implements a_2 {
  public final NotificationPermissionState notificationState;

  public final i_2 permissionCallback;

  public final i_2 onGranted;

  public final i_2 onDenied;

  public final U_2 content;

  public final U_2 footer;

  public final N0_2 stateHolder;

  public final U_2 extra;

  public final U_2 modifier;

  public PairedRouteLauncher(MutableNotificationPermissionState notificationState,
      h_2 permissionCallback, h_2 onGranted, h_2 onDenied,
      U_2 content, U_2 footer, U_2 stateHolder, U_2 extra,
      U_2 modifier) {
    this.notificationState = notificationState;
    this.permissionCallback = permissionCallback;
    this.onGranted = onGranted;
    this.onDenied = onDenied;
    this.content = content;
    this.footer = footer;
    this.stateHolder = stateHolder;
    this.extra = extra;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke() {
    // These casts cannot fail, because the constructor only accepts these exact types. The
    // argument order must stay in step with resolveScreenState's parameter order, since several
    // arguments share a type and a swap would still compile.
    return PairedRouteKt.resolveScreenState((MutableNotificationPermissionState) this.notificationState, (h_2) this.permissionCallback, (h_2) this.onGranted, (h_2) this.onDenied, (U_2) this.content, (U_2) this.footer, (U_2) this.stateHolder, (U_2) this.extra, (U_2) this.modifier);
  }
}
