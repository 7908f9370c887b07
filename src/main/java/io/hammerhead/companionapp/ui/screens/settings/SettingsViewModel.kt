/*
 * Backs the settings screen by merging the signed-in user, the log upload status and the Karoo
 * device list into one State snapshot. Three coroutines started in init each collect one source
 * and replace only their own field, so the UI observes a single StateFlow. Actions flow the other
 * way: changeEnv stores the environment and then signs out, and uploadLogs hands off to
 * LogFileManager, whose progress returns through the same state.
 */
package io.hammerhead.companionapp.ui.screens.settings

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.hammerhead.companionapp.analytics.AnalyticsLogger
import io.hammerhead.companionapp.api.AuthManager
import io.hammerhead.companionapp.ble.models.KarooHardwareType
import io.hammerhead.companionapp.data.UserSettingsRepository
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.data.models.KarooDevice
import io.hammerhead.companionapp.data.models.User
import io.hammerhead.companionapp.domain.KarooDevicesUseCase
import io.hammerhead.companionapp.logging.LogFileManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
class SettingsViewModel(
    private val settingsRepository: UserSettingsRepository,
    private val authManager: AuthManager,
    private val logFileManager: LogFileManager,
    private val karooDevices: KarooDevicesUseCase,
    analyticsLogger: AnalyticsLogger
) : ViewModel() {
    /**
     * Only this class writes here; update retries its copy against the latest value, so the three
     * collectors never overwrite each other's fields.
     */
    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Read from the analytics logger on first access, then cached.
     */
    val deviceId: String by lazy { analyticsLogger.deviceIdentifier }
    val karoos: Flow<List<KarooDevice>> = karooDevices()

    init {
        // Initialize the state
        viewModelScope.launch {
            authManager.userFlow().collect { user ->
                mutableState.update { it.copy(user = user) }
            }
        }
        viewModelScope.launch {
            logFileManager.logUploadState.collect { logUploadState ->
                mutableState.update { it.copy(logUploadState = logUploadState) }
            }
        }
        viewModelScope.launch {
            karooDevices().collect { karoos ->
                mutableState.update { it.copy(karoos= karoos) }
            }
        }
    }

    data class State(
        val user: User? = null,
        val logUploadState: LogFileManager.LogUploadState = LogFileManager.LogUploadState.IDLE,
        val karoos : List<KarooDevice>? = null,
    ) {
        /**
         * Null karoos means the list has not arrived yet, so no user with null gives false, while
         * no user with an empty list gives true.
         */
        val notSetUp: Boolean
            get() {
                return user == null && karoos?.isEmpty() == true
            }

        val showTour: Boolean
            get() {
                // False while karoos is still null.
                return karoos?.any { it.hardwareType == KarooHardwareType.K24 } == true
            }
    }

    fun changeEnv(env: Env) {
        viewModelScope.launch {
            // The new env is saved before signing out, in one coroutine.
            settingsRepository.updateEnv(env)
            authManager.signOut()
        }
    }

    fun uploadLogs() {
        logFileManager.uploadLogs()
    }
}
