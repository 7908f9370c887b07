package io.hammerhead.companionapp.ui.screens

import android.app.Application
import android.os.Looper
import io.hammerhead.companionapp.api.LocalBackend
import io.hammerhead.companionapp.ble.BleServiceAdapter
import io.hammerhead.companionapp.data.DataStoreKarooRepository
import io.hammerhead.companionapp.data.models.SignUpResult
import io.hammerhead.companionapp.domain.SignInKarooUseCase
import io.hammerhead.companionapp.ui.screens.signup.SignUpViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpViewModelTest {
    private val backend = LocalBackend()
    private val auth = backend.authManager()
    private val ble = BleServiceAdapter(backend.context)
    private val model = SignUpViewModel(auth, ble, SignInKarooUseCase(DataStoreKarooRepository(backend.context), auth, ble))

    @After
    fun tearDown() {
        auth.stop()
        backend.close()
    }

    private fun signUp(email: String, password: String, confirm: String): SignUpResult? {
        model.signUp(email, password, confirm)
        LocalBackend.eventually {
            shadowOf(Looper.getMainLooper()).idle()
            !model.state.value.signingUp
        }
        return model.state.value.signUpResult
    }

    @Test
    fun checksStopTheSignUpBeforeTheServer() {
        assertEquals(SignUpResult.INVALID_EMAIL, signUp("ann@mail", "secret", "secret"))
        assertEquals(SignUpResult.PASSWORD_LENGTH, signUp("ann@mail.example", "12345", "12345"))
        assertEquals(SignUpResult.PASSWORD_MISMATCH, signUp("ann@mail.example", "secret", "secreT"))
        // None of them made the account, so it is made now, and the user is signed in.
        assertEquals(SignUpResult.SIGN_UP_SUCCESS, signUp("ann@mail.example", "secret", "secret"))
        assertEquals("ann@mail.example", runBlocking { auth.getSession() }?.user?.email)
    }
}
