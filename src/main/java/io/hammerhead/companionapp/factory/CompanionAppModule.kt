/*
 * Wires the app's singleton object graph for Hilt. Interface bindings map each abstract repository
 * or utility type to its concrete implementation, and companion provider functions build the
 * objects that need construction logic. Each binding is installed in SingletonComponent and marked
 * @Singleton, so each is created once per application process and shared. The log-file chain must
 * resolve in order: LogFileManager needs the API and device repositories, the analytics logger and
 * the IO dispatcher from CoroutinesModule. FileLoggingTree is then built from that manager's
 * logger, so both write to the same app-private log directory.
 */
package io.hammerhead.companionapp.factory

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.hammerhead.companionapp.analytics.AnalyticsLogger
import io.hammerhead.companionapp.analytics.FluentdAPI
import io.hammerhead.companionapp.api.ApiRepository
import io.hammerhead.companionapp.api.EnvApiRepository
import io.hammerhead.companionapp.api.SramAuthManager
import io.hammerhead.companionapp.api.SramAuthManagerImpl
import io.hammerhead.companionapp.data.DataStoreKarooRepository
import io.hammerhead.companionapp.data.DataStoreUserSettingsRepository
import io.hammerhead.companionapp.data.KarooRepository
import io.hammerhead.companionapp.data.UserSettingsRepository
import io.hammerhead.companionapp.logging.FileLoggingTree
import io.hammerhead.companionapp.logging.LogFileManager
import io.hammerhead.companionapp.utils.AndroidNetworkAvailability
import io.hammerhead.companionapp.utils.CurrentTime
import io.hammerhead.companionapp.utils.NetworkAvailability
import io.hammerhead.companionapp.utils.SystemCurrentTime
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
internal interface CompanionAppModule {
    @Binds
    @Singleton
    fun bindsApiManager(envApiRepository: EnvApiRepository): ApiRepository

    @Binds
    @Singleton
    fun bindsSystemTime(systemTime: SystemCurrentTime): CurrentTime

    @Binds
    @Singleton
    fun bindsNetworkAvailability(androidNetworkAvailability: AndroidNetworkAvailability): NetworkAvailability

    @Binds
    @Singleton
    fun bindsUserSettingsRepository(dataStoreUserSettingsRepository: DataStoreUserSettingsRepository): UserSettingsRepository

    @Binds
    @Singleton
    fun bindsKarooRepository(dataStoreKarooRepository: DataStoreKarooRepository): KarooRepository

    companion object {
        @Provides
        @Singleton
        fun providesSramAuthmanager(sramAuthManager: SramAuthManagerImpl): SramAuthManager = sramAuthManager

        @Singleton
        @Provides
        fun providesLogFileManager(
            @ApplicationContext context: Context,
            apiRepository: ApiRepository,
            analyticsLogger: AnalyticsLogger,
            karooRepository: KarooRepository,
            @IoDispatcher dispatcher: CoroutineDispatcher,
        ): LogFileManager {
            // getDir creates the app-private directory if it is missing and returns the same one
            // on later calls.
            val logDir = context.getDir("hammerLogs", Context.MODE_PRIVATE)
            val deviceIdentifier = analyticsLogger.deviceIdentifier
            return LogFileManager(logDir, apiRepository, deviceIdentifier, karooRepository, dispatcher)
        }

        /**
         * The first argument false is the tree's debug flag, so this tree drops VERBOSE and DEBUG
         * messages whatever the build type, and writes the rest through the LogFileManager's
         * logger.
         */
        @Provides
        @Singleton
        fun providesFileLoggingTree(logFileManager: LogFileManager) =
            FileLoggingTree(false, logFileManager.logger)

        @Provides
        @Singleton
        fun providesFluentdApi(): FluentdAPI = FluentdAPI.create()
    }
}
