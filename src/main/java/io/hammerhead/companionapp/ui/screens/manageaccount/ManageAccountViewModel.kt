/*
 * Passes AuthManager's user flow to the account screen, derives a signed-out flag from it, and
 * runs account deletion and sign-out in viewModelScope, so both are cancelled with the ViewModel.
 * Deletion drives deleteState through DELETING, then DELETED or ERROR, then back to null.
 */
package io.hammerhead.companionapp.ui.screens.manageaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.hammerhead.companionapp.analytics.Analytics
import io.hammerhead.companionapp.analytics.AppFlowEvent
import io.hammerhead.companionapp.api.AuthManager
import io.hammerhead.companionapp.data.models.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class ManageAccountViewModel(
    private val authManager: AuthManager,
) : ViewModel() {
    val user = authManager.userFlow()
    private val mutableDeleteState = MutableStateFlow<User.DeleteState?>(null)
    val deleteState = mutableDeleteState.asStateFlow()

    /**
     * Emits true each time the user flow emits null, and false for any non-null user.
     */
    val signedOut = user.map { it == null }

    fun deleteAccount() {
        viewModelScope.launch {
            // Set before the suspending call, so observers see DELETING for as long as
            // deleteAccount runs.
            mutableDeleteState.value = User.DeleteState.DELETING
            if (authManager.deleteAccount()) {
                Analytics.logEvent(AppFlowEvent("ACCOUNT_DELETION_COMPLETED"))
                mutableDeleteState.value = User.DeleteState.DELETED
            } else {
                Analytics.logEvent(AppFlowEvent("ACCOUNT_DELETION_FAILED"))
                mutableDeleteState.value = User.DeleteState.ERROR
            }
            // The final result stays visible for four seconds, then the state resets to null, the
            // value it starts with.
            delay(4.seconds)
            mutableDeleteState.value = null
        }
    }

    fun signOut() {
        // Logged before the sign-out coroutine starts, so the event is recorded whatever signOut
        // later does.
        Analytics.logEvent(AppFlowEvent("SIGNED_OUT"))
        viewModelScope.launch {
            authManager.signOut()
        }
    }
}
