/*
 * Listens to status bar notifications and phone state, turns the ones worth forwarding into
 * HHAppNotification payloads and sends them over BLE through BleServiceAdapter. onCreate connects
 * the adapter and, on a main-thread scope, polls every 30 seconds until READ_PHONE_STATE is
 * granted, then registers a phone listener whose callbacks map call events to notifications. Each
 * posted notification passes through toHHNotification under a lock that also guards
 * recentNotifications, the cache of recently forwarded notifications used for the duplicate check.
 * All outgoing ids come from one synchronized counter shared by call and status bar events.
 */
package io.hammerhead.companionapp.notificationlistener

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ble.BleServiceAdapter
import io.hammerhead.companionapp.ble.models.HHAppNotification
import io.hammerhead.companionapp.ble.models.NotificationCategory
import io.hammerhead.companionapp.ble.models.NotificationEvent
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class NotificationService : NotificationListenerService() {
    companion object {
        private const val TAG = "NotificationService"
        /**
         * Cached entries whose post time is at least 10 s older than the incoming notification are
         * purged before each check.
         */
        private const val NOTIFICATION_CACHE_TIME_MS = 10000
        private const val NOTIFICATION_MAX_AGE_MS = 15000

        /**
         * Below API 23 there are no runtime permissions, so the result is true without asking the
         * context.
         */
        fun checkPermission(
            context: Context,
            permission: String,
        ): Boolean =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                context.checkSelfPermission(
                    permission,
                ) == PackageManager.PERMISSION_GRANTED

        /**
         * Looks up a display name through the PhoneLookup filter URI. It falls back to the number
         * itself when READ_CONTACTS is missing, the query returns null, or no row matches.
         */
        @SuppressLint("Range")
        fun getContactDisplayNameByNumber(
            context: Context,
            number: String,
        ): String {
            val hasReadPermission =
                checkPermission(context, Manifest.permission.READ_CONTACTS)
            if (!hasReadPermission) {
                Timber.d("NotificationService: READ_CONTACTS not granted")
                return number
            }

            var name: String? = number
            val uri =
                Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(number),
                )
            val contentResolver = context.contentResolver
            val contactLookup: Cursor? =
                contentResolver.query(
                    uri,
                    arrayOf(
                        ContactsContract.PhoneLookup._ID,
                        ContactsContract.PhoneLookup.DISPLAY_NAME,
                    ),
                    null,
                    null,
                    null,
                )
            // If moveToFirst is false no contact matched, so name becomes null and the final elvis
            // returns the number; a null DISPLAY_NAME gives the same result.
            contactLookup?.let {
                name =
                    if (it.moveToFirst())
                        it.getString(it.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
                    else
                        null
                it.close()
            }

            return name ?: number
        }

        private fun getText(notification: Notification): String? {
            return notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        }

        private fun getTitle(notification: Notification): String? {
            return notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
        }
    }

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private lateinit var bleServiceAdapter: BleServiceAdapter

    /**
     * Replaced as a whole rather than mutated, and read or assigned only under synchronized(this).
     */
    private var recentNotifications = listOf<StatusBarNotification>()
    /**
     * Status bar categories that are never forwarded. The navigation category exists only from API
     * 28, so it is added conditionally, and the set is built once on first use.
     */
    private val categoriesToFilter: Set<String> by lazy {
        val categories =
            mutableSetOf(
                Notification.CATEGORY_CALL, // send call notifications another way
                Notification.CATEGORY_ERROR,
                Notification.CATEGORY_PROGRESS,
                Notification.CATEGORY_PROMO,
                Notification.CATEGORY_RECOMMENDATION,
                Notification.CATEGORY_SERVICE,
                Notification.CATEGORY_STATUS,
                Notification.CATEGORY_SYSTEM,
                Notification.CATEGORY_TRANSPORT,
            )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            categories.add(Notification.CATEGORY_NAVIGATION)
        }
        categories
    }

    private var phoneListenerService: PhoneStateListener? = null
    private lateinit var telephonyManager: TelephonyManager

    private var notificationIdCounter = 0

    /**
     * Locking on the service keeps ids unique across threads; the first id is 1.
     */
    private fun generateNotificationId(): Int {
        synchronized(this) {
            return ++notificationIdCounter
        }
    }

    private fun purgeOldNotifications(now: Long) {
        // remove old notifications
        recentNotifications =
            recentNotifications
                .filter {
                    // Keeps entries younger than 10 s relative to now. For example, with now =
                    // 50000 an entry posted at 41000 stays and one posted at 40000 is dropped.
                    now - it.notification.`when` < NOTIFICATION_CACHE_TIME_MS
                }
    }

    private fun setupCallListener(context: Context) {
        Timber.i("NotificationService: Setting up call listener")
        // Call ids come from the same counter as status bar notifications, so the two cannot
        // collide. An accepted call sends REMOVED under the same id and category as its
        // incoming-call event, and each voicemail gets a fresh id.
        phoneListenerService =
            object : PhoneListenerService(context) {
                override fun generateCallId(): Int {
                    return generateNotificationId()
                }

                override fun onIncomingCall(phoneCall: PhoneCall) {
                    sendNotification(
                        phoneCall.callId,
                        category = NotificationCategory.INCOMING_CALL,
                        title = phoneCall.contact,
                        text = context.getString(R.string.incoming_call_text),
                    )
                }

                override fun onIncomingCallAccepted(phoneCall: PhoneCall) {
                    sendNotification(
                        phoneCall.callId,
                        category = NotificationCategory.INCOMING_CALL,
                        event = NotificationEvent.REMOVED,
                        title = phoneCall.contact,
                    )
                }

                override fun onMissedCall(phoneCall: PhoneCall) {
                    sendNotification(
                        phoneCall.callId,
                        category = NotificationCategory.MISSED_CALL,
                        title = phoneCall.contact,
                        text = context.getString(R.string.missed_call_text),
                    )
                }

                override fun onVoicemail() {
                    sendNotification(
                        generateNotificationId(),
                        category = NotificationCategory.VOICEMAIL,
                        title = context.getString(R.string.voicemail_text),
                    )
                }
            }

        telephonyManager =
            applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        telephonyManager.listen(
            phoneListenerService,
            PhoneStateListener.LISTEN_CALL_STATE or
                PhoneStateListener.LISTEN_MESSAGE_WAITING_INDICATOR,
        )
    }

    /**
     * If the service is destroyed before the permission arrived, the null check keeps the
     * uninitialized lateinit telephonyManager from being touched, which would throw.
     */
    private fun removeCallListener() {
        if (phoneListenerService != null) {
            Timber.d("NotificationService: Removing call listener")
            telephonyManager.listen(phoneListenerService, PhoneStateListener.LISTEN_NONE)
        }
        phoneListenerService = null
    }

    private fun resolvedCategory(notification: Notification): String? =
        notification.category ?: notification.publicVersion?.category

    private fun toHHNotification(notification: StatusBarNotification): HHAppNotification? {
        val orig = notification.notification

        // support filtering by app category
        val category = resolvedCategory(orig)
        if (category.isNullOrEmpty() || categoriesToFilter.contains(category)) {
            Timber.d("skipping notification because category=$category")
            return null
        }

        // ignore group parent notifications
        if (orig.flags and Notification.FLAG_GROUP_SUMMARY != 0) {
            Timber.d("skipping notification because group summary flag was set")
            return null
        }

        // ignore "old" notifications
        if (System.currentTimeMillis() > orig.`when` + NOTIFICATION_MAX_AGE_MS) {
            Timber.d("skipping notification, not recent enough")
            return null
        }

        val title = getTitle(orig)
        val text = getText(orig)

        // ignore ones without content
        if (title.isNullOrEmpty() && text.isNullOrEmpty()) {
            Timber.i("skipping notification because it has no title and message")
            return null
        }

        // filter out alert once notifications with recent matching prior notification
        if (orig.flags and Notification.FLAG_ONLY_ALERT_ONCE != 0 &&
            recentNotifications.lastOrNull {
                // A match needs the same package, tag, title and text as a cached notification,
                // and the cache holds only notifications forwarded in the last 10 s. An alert-once
                // update with changed text is therefore still sent.
                it.packageName == notification.packageName &&
                    it.tag == notification.tag &&
                    getTitle(
                        it.notification,
                    ) == title &&
                    getText(it.notification) == text
            } != null
        ) {
            Timber.i(
                "skipping notification because ONLY_ALERT_ONCE set and recent matching found",
            )
            return null
        }

        // For example, CATEGORY_SOCIAL becomes ENTERTAINMENT; any other category that passed the
        // filter becomes OTHER.
        val cat =
            when (category) {
                Notification.CATEGORY_ALARM -> NotificationCategory.SCHEDULE
                Notification.CATEGORY_EMAIL -> NotificationCategory.EMAIL
                Notification.CATEGORY_MESSAGE -> NotificationCategory.SMS
                Notification.CATEGORY_SOCIAL -> NotificationCategory.ENTERTAINMENT
                Notification.CATEGORY_EVENT -> NotificationCategory.SCHEDULE
                Notification.CATEGORY_REMINDER -> NotificationCategory.SCHEDULE
                else -> NotificationCategory.OTHER
            }

        // The id is drawn only after every filter passes, so skipped notifications use no ids; a
        // null title or text becomes an empty string.
        return HHAppNotification(
            id = generateNotificationId(),
            category = cat,
            event = NotificationEvent.ADDED,
            title = title.orEmpty(),
            subtitle = text.orEmpty(),
        )
    }

    /**
     * Send a notification payload over ble
     */
    private fun sendNotification(
        id: Int,
        category: NotificationCategory,
        event: NotificationEvent = NotificationEvent.ADDED,
        title: String? = null,
        text: String? = null,
    ) {
        Timber.i("sending notification id=$id category=$category")
        // Call-listener paths reach the adapter here without going through toHHNotification's
        // filters.
        bleServiceAdapter.sendNotification(
            HHAppNotification(
                id = id,
                category = category,
                event = event,
                title = title.orEmpty(),
                subtitle = text.orEmpty(),
            ),
        )
    }

    override fun onCreate() {
        super.onCreate()
        Timber.i("NotificationService.onCreate()")

        // The loop runs on Dispatchers.Main, and delay suspends rather than blocks, so the service
        // keeps handling notifications while it waits.
        scope.launch {
            // permission may not be immediately available
            while (!checkPermission(this@NotificationService, Manifest.permission.READ_PHONE_STATE)) {
                delay(30.seconds)
            }
            setupCallListener(this@NotificationService)
        }

        // Dispatchers.Main queues the launched body, so the adapter is assigned before
        // setupCallListener can run and before any call callback uses it.
        bleServiceAdapter = BleServiceAdapter(this@NotificationService)
        bleServiceAdapter.connect()
    }

    override fun onDestroy() {
        // Cancelling first stops a pending permission poll from registering a listener after
        // removeCallListener has run.
        scope.cancel()
        removeCallListener()
        bleServiceAdapter.disconnect()
        super.onDestroy()
    }

    /**
     * Intercept status bar notification and send a converted notification payload over ble
     */
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val hhNotification =
            synchronized(this) {
                // The incoming notification's own post time is the reference for purging. Purge
                // and filtering share one lock, so toHHNotification reads a consistent cache.
                purgeOldNotifications(sbn.notification.`when`)
                toHHNotification(sbn)
            }

        if (hhNotification != null) {
            Timber.i("sending status bar notification id=${hhNotification.id} category=${hhNotification.category}")
            // The notification is sent outside the lock and joins the cache only afterwards, so
            // only forwarded notifications count for the alert-once check.
            bleServiceAdapter.sendNotification(hhNotification)
            synchronized(this) {
                recentNotifications = recentNotifications + sbn
            }
        }
    }
}
