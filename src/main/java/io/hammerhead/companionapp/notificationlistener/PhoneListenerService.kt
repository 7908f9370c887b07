/*
 * Turns the telephony call-state callbacks into call events delivered to a subclass: incoming,
 * accepted, missed and voicemail. A map keeps one PhoneCall per number with the last tracked
 * state. Each callback compares its new state against that entry to pick which hook to fire. An
 * entry is created with a subclass-generated id when the number is first seen, and is dropped once
 * its tracked state goes back to idle.
 */
package io.hammerhead.companionapp.notificationlistener

import timber.log.Timber

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager.CALL_STATE_IDLE
import android.telephony.TelephonyManager.CALL_STATE_OFFHOOK
import android.telephony.TelephonyManager.CALL_STATE_RINGING

import io.hammerhead.companionapp.R

abstract class PhoneListenerService(private val context: Context) : PhoneStateListener() {
    companion object {
        private const val TAG = "PhoneListenerService"
    }

    /**
     * Keyed by the raw number, or by the unknown-number label when no number is given, so all
     * numberless callbacks share one entry; only calls not back at idle are kept here.
     */
    private val phoneCalls = mutableMapOf<String, PhoneCall>()
    private val unknownNumber = context.getString(R.string.unknown_number)

    /**
     * Called whenever a callback arrives for a number with no entry in the map, including a first
     * callback that then returns early unstored.
     */
    abstract fun generateCallId(): Int

    abstract fun onIncomingCall(call: PhoneCall)

    abstract fun onIncomingCallAccepted(call: PhoneCall)

    abstract fun onMissedCall(call: PhoneCall)

    abstract fun onVoicemail()

    @Deprecated("Deprecated in Java")
    override fun onCallStateChanged(state: Int, number: String?) {
        Timber.d("$TAG call state change state=$state number=$number")
        // Pair of map key and contact label; a null or empty number uses the unknown-number label
        // for both.
        val phoneNumber = if (number.isNullOrEmpty()) {
            unknownNumber to unknownNumber
        } else {
            number to NotificationService.getContactDisplayNameByNumber(context, number)
        }

        var phoneCall = phoneCalls[phoneNumber.first]
        // A new entry starts at idle, so a first idle callback matches below and returns without
        // storing anything.
        if (phoneCall == null) {
            phoneCall = PhoneCall(generateCallId(), phoneNumber.second, CALL_STATE_IDLE)
        }

        // Repeated callbacks with an unchanged state fire no hook a second time.
        if (phoneCall.state == state) {
            return
        }

        Timber.d("$TAG: $number $phoneCall")
        // Tracked call states: 0 = none, 1 = ringing, 2 = accepted
        val nextState: Int = when (state) {
            CALL_STATE_RINGING -> {
                onIncomingCall(phoneCall)
                CALL_STATE_RINGING
            }

            // Off-hook only counts as accepting when the call was ringing. Otherwise it is treated
            // as outgoing and mapped to idle, so no entry is kept and the following idle callback
            // returns early.
            CALL_STATE_OFFHOOK -> when (phoneCall.state) {
                CALL_STATE_RINGING -> {
                    onIncomingCallAccepted(phoneCall)
                    CALL_STATE_OFFHOOK
                }

                else -> {
                    Timber.d("$TAG: Outgoing call started")
                    CALL_STATE_IDLE
                }
            }

            // Example: ringing then idle fires onIncomingCall then onMissedCall; ringing,
            // off-hook, idle fires onIncomingCall and onIncomingCallAccepted, and then only logs.
            CALL_STATE_IDLE -> when (phoneCall.state) {
                CALL_STATE_RINGING -> {
                    onMissedCall(phoneCall)
                    CALL_STATE_IDLE
                }

                else -> {
                    Timber.d("$TAG: Answered call ended")
                    CALL_STATE_IDLE
                }
            }

            else -> phoneCall.state
        }

        if (nextState == CALL_STATE_IDLE) {
            phoneCalls.remove(phoneNumber.first)
        } else {
            // The copy keeps the id and contact from the entry's first callback; only the state
            // advances.
            phoneCalls[phoneNumber.first] = phoneCall.copy(state = nextState)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onMessageWaitingIndicatorChanged(mwi: Boolean) {
        // A cleared indicator triggers nothing.
        if (mwi) {
            onVoicemail()
        }
    }
}
