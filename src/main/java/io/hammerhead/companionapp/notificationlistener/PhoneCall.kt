/*
 * Holds one tracked phone call: its id, contact label and call state.
 */
package io.hammerhead.companionapp.notificationlistener

data class PhoneCall(val callId: Int, val contact: String, val state: Int)
