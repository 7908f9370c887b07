/*
 * Runs the app for a manual look at its screens. main starts CloudApiStub on port 8080, passes its
 * arguments to show through the start.share system property, runs Start under JUnit, prints any
 * failure traces and stops the stub. show points the settings at the LOCAL env and readies
 * Bluetooth. It then picks the activity and intent from the argument, launches it and prints every
 * text node on screen. The property has to be set before JUnitCore runs the class, because show
 * reads it only when it runs.
 */
package io.hammerhead.companionapp

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import io.hammerhead.companionapp.api.ImportHandlerTest
import io.hammerhead.companionapp.api.LocalBackend
import io.hammerhead.companionapp.data.DataStoreUserSettingsRepository
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.stubs.CloudApiStub
import java.io.File
import kotlin.system.exitProcess
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README), not a test: the cloud stand-in, then CompanionAppActivity under
 * Robolectric through the manifest and CompanionApp, or ShareActivity with the link or file given
 * as the argument; prints the text on screen.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    /**
     * An empty rule, because ActivityScenario starts the activity itself; the rule is used only to
     * find and read that activity's Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun show() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { DataStoreUserSettingsRepository(app).updateEnv(Env.LOCAL) }
        LocalBackend.bluetoothReady()
        val share = System.getProperty("start.share").orEmpty()
        val intent = when {
            share.isEmpty() -> Intent(app, CompanionAppActivity::class.java)
            // An argument that names no existing file is shared as plain text, for instance a
            // route link.
            !File(share).isFile -> Intent(app, ShareActivity::class.java).setAction(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, share)
            else -> {
                val uri = Uri.parse("content://shared.files/" + File(share).name)
                Robolectric.setupContentProvider(ImportHandlerTest.SharedFiles::class.java, "shared.files")
                shadowOf(app.contentResolver).registerInputStream(uri, File(share).inputStream())
                Intent(app, ShareActivity::class.java).setAction(Intent.ACTION_SEND)
                    .setType(if (share.endsWith(".gpx")) "application/gpx+xml" else "application/octet-stream")
                    .putExtra(Intent.EXTRA_STREAM, uri)
            }
        }
        ActivityScenario.launch<android.app.Activity>(intent).use {
            val text = SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)
            // Waits up to ten seconds for the first text node; the extra second after it lets
            // later text appear before the dump.
            compose.waitUntil(10_000) { compose.onAllNodes(text).fetchSemanticsNodes().isNotEmpty() }
            Thread.sleep(1000)
            // The unmerged tree lists each text node on its own, and a node holding several texts
            // prints them on one line, joined by spaces.
            compose.onAllNodes(text, useUnmergedTree = true).fetchSemanticsNodes()
                .forEach { node -> println(node.config[SemanticsProperties.Text].joinToString(" ")) }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val stub = CloudApiStub.start(8080)
            // The arguments are joined back with single spaces, so a path the shell split at its
            // spaces arrives whole. With no arguments the property is empty, and the main activity
            // opens.
            System.setProperty("start.share", args.joinToString(" "))
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            stub.stop()
            // The Android main thread that Robolectric keeps would hold exec:java open
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
