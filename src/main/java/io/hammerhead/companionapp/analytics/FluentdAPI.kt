/*
 * Sends analytics events to a remote log collector through a Retrofit service; create() builds the
 * service and uploadAnalytic posts each event.
 */
package io.hammerhead.companionapp.analytics

import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FluentdAPI {

	/**
	 * Each event goes as one form field named json, and the Unit result discards the response
	 * body.
	 */
	@FormUrlEncoded
	@POST("android_companion_app")
	suspend fun uploadAnalytic(@Field("json") json: String): Unit

	companion object {
		private const val ANALYTICS_URL = "https://logs.example/"

		fun create(): FluentdAPI {
			return Retrofit.Builder()
				.baseUrl(ANALYTICS_URL)
				.build()
				.create(FluentdAPI::class.java)
		}
	}

}
