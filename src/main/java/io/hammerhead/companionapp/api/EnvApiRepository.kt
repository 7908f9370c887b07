/*
 * Supplies the auth, service and logging API clients, rebuilt whenever the user's selected
 * environment changes. Each client flow maps the settings' environment stream to a freshly created
 * API instance and shares it with a replay of one, starting lazily on the first request. Each
 * getter therefore suspends until an environment is known, then returns the most recently built
 * instance.
 */
package io.hammerhead.companionapp.api

import io.hammerhead.companionapp.data.UserSettingsRepository
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.factory.DefaultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class EnvApiRepository(
    private val userSettings: UserSettingsRepository,
    @DefaultDispatcher private val scope: CoroutineScope,
) : ApiRepository {

    /**
     * Builds an API instance for every environment emitted by the settings and shares the latest one.
     */
    private inline fun <reified T> apiFlow(crossinline creator: Env.() -> T): Flow<T> =
        userSettings.env.map { creator(it) }.shareIn(scope, SharingStarted.Lazily, 1)

    private val authServiceApi = apiFlow { AuthServiceApi.create(this) }

    private val serviceApi = apiFlow { ServiceApi.create(this) }

    private val loggingApi = apiFlow { LoggingApi.create(this) }

    /**
     * first() takes the replayed instance; once started, the shared upstream keeps collecting in
     * scope, so later calls see environment changes.
     */
    override suspend fun getAuthServiceApi(): AuthServiceApi {
        return authServiceApi.first()
    }

    override suspend fun getServiceApi(): ServiceApi {
        return serviceApi.first()
    }

    override suspend fun getLoggingApi(): LoggingApi {
        return loggingApi.first()
    }
}
