package io.hammerhead.companionapp.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Base of the Compose UI tests. createComposeRule() hosts its content in ComponentActivity, which
 * ui-test-manifest declares but the app's manifest (the one Robolectric reads) does not: the rule
 * chain registers it first. The manifest's CompanionApp does not compile yet, so the tests run on
 * a plain Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class ComposeTest {
    protected val compose: ComposeContentTestRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)
}
