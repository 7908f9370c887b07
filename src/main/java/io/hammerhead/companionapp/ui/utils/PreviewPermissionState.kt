/*
 * A fixed accompanist `PermissionState` for previews that defaults to the camera permission with
 * Granted status. Requesting the permission does nothing, so its status never changes.
 */
package io.hammerhead.companionapp.ui.utils

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
public class PreviewPermissionState(
    override val permission: String = "android.permission.CAMERA",
    override val status: PermissionStatus = PermissionStatus.Granted) : PermissionState {
    override fun launchPermissionRequest() {}
}
