/*
 * Routes a two-argument call to one of seventeen preview or content functions in the paired, QR
 * pairing, settings, share, sign-in, sign-up, auth and theme packages. The selector fixed at
 * construction picks the target. The stored value always goes first, then the first argument cast
 * to m_2, then the second argument unboxed from Integer.
 */
package io.hammerhead.companionapp.ui.screens.paired;

import V4.e_2;

import io.hammerhead.companionapp.ui.screens.qrpairing.QrPairingScreenKt;
import io.hammerhead.companionapp.ui.screens.settings.SettingsScreenKt;
import io.hammerhead.companionapp.ui.screens.shareflow.ShareScreenKt;
import io.hammerhead.companionapp.ui.screens.signin.SignInScreenKt;
import io.hammerhead.companionapp.ui.screens.signup.SignUpScreenKt;
import io.hammerhead.companionapp.ui.screens.signup.WelcomeScreenKt;
import io.hammerhead.companionapp.ui.screens.sramauth.SramAuthScreenKt;
import io.hammerhead.companionapp.ui.theme.FontsKt;
import io.hammerhead.companionapp.ui.theme.PreviewKt;

import u0.m_2;

public final class PairedScreenInvoker implements e_2 {
  public final int selector;

  /**
   * Passed unchanged as the first argument to whichever target runs. Its meaning is up to that
   * target.
   */
  public final int value;

  public PairedScreenInvoker(int value, int selector) {
    this.selector = selector;
    this.value = value;
  }

  @Override
  public final Object invoke(Object object0, Object object1) {
    // Selectors 0 through 15 each map to one target. Any other value, including negatives, runs
    // the light-theme preview in the default branch. A second argument that is not an Integer
    // throws ClassCastException, and a null one throws NullPointerException when unboxed.
    switch(selector) {
      case 0: {
        // Example: selector 0 with value 1 and arguments (m, 0) calls connectedScreenPreview(1, m,
        // 0).
        return ConnectedScreenKt.connectedScreenPreview(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
      case 1: {
        return FeaturePermissionsScreenKt.featurePermissionsPreview(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
      case 2: {
        return NotificationAccessScreenKt.ScreenPreviewContent(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
      case 3: {
        // Selectors 3 and 4 both go to PermissionRowKt and choose between its two previews.
        return PermissionRowKt.permissionRowPreview(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
      case 4: {
        return PermissionRowKt.permissionRowPreviewSecondary(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
      case 5: {
        return QrPairingScreenKt.replayScreenPreview(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
      case 6: {
        return SettingsScreenKt.previewContent(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
      case 7: {
        return ShareScreenKt.PreviewUrlUpdate(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
      case 8: {
        return SignInScreenKt.invokePreview(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
      case 9: {
        return SignUpScreenKt.invokePreview(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
      case 10: {
        // Selectors 10 and 11 both call into WelcomeScreenKt.
        return WelcomeScreenKt.screenPreviewContent(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
      case 11: {
        return WelcomeScreenKt.backgroundContent(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
      case 12: {
        return SramAuthScreenKt.sramAuthPreviewContent(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
      case 13: {
        // Selectors 13 and 14 pick the two font previews. Selector 15 and the default branch pick
        // the dark and light theme previews.
        return FontsKt.fontsPreviewPrimary(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
      case 14: {
        return FontsKt.fontsPreviewSecondary(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
      case 15: {
        return PreviewKt.invokePreviewDarkTheme(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
      default: {
        // Reached for selector 16 and any unlisted value, so an out-of-range selector still calls
        // a target instead of throwing.
        return PreviewKt.invokePreviewLightTheme(
            this.value,
            (m_2) object0, ((Integer) object1).intValue());
      }
    }
  }
}
