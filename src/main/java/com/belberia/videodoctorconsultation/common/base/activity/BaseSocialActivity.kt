/*
 * Turns the Facebook and Google sign-in flows of a subclass activity into access-token strings and
 * reports each outcome as a UI event posted to uiEvent. initFacebookButton and initGoogleButton
 * set up the shared callback manager and sign-in client. onActivityResult then passes each result
 * to the Facebook manager and picks out the Google request code. The Google token is fetched on a
 * background thread, and failures there are caught and posted as events.
 */
package com.belberia.videodoctorconsultation.common.base.activity

import android.os.AsyncTask
import android.os.Bundle
import android.content.Intent

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

import timber.log.Timber

/**
 * Base abstract activity for handling social account controls
 */
abstract class BaseSocialActivity : BaseActivity() {

    /**
     * Stays null until initFacebookButton runs, so Facebook results are only forwarded after that
     * setup.
     */
    private var facebookCallbackManager: CallbackManager? = null
    /**
     * Set by initGoogleButton, so googleSignIn relies on that method having run first.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    companion object {
        const val FACEBOOK_PERMISSION_EMAIL = "email"
        const val GOOGLE_LOGIN_SCOPE = "oauth2:email profile"
        /**
         * Matched in onActivityResult to separate Google sign-in results from other activity
         * results.
         */
        const val GOOGLE_LOGIN_RESULT_CODE_FOR_SIGN_IN = 5556
    }

    protected fun initFacebookButton(button: LoginButton) {
        facebookCallbackManager = CallbackManager.Factory.create()

        button.apply {
            setPermissions(listOf(FACEBOOK_PERMISSION_EMAIL))
            registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val token = loginResult.accessToken.token

                    Timber.i("social token fb retrieved")
                    // Logs out as soon as the token string is read, so only the token leaves this
                    // callback.
                    logoffFromFacebook()

                    uiEvent.postValue(RetrievingFbTokenSuccess(token))
                }

                override fun onCancel() {
                    uiEvent.postValue(RetrievingFbTokenCancelled())
                }

                override fun onError(e: FacebookException) {
                    uiEvent.postValue(RetrievingFbTokenFailed(e))
                }
            })
        }

        // Clears any earlier Facebook session at setup, so the next button press starts a fresh
        // login.
        logoffFromFacebook()
    }

    private fun logoffFromFacebook() {
        LoginManager.getInstance().logOut()
    }

    protected fun initGoogleButton(button: SignInButton) {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)

        button.setOnClickListener {
            googleSignIn()
        }
    }

    fun googleSignIn() {
        val signInIntent = googleSignInClient?.signInIntent
        startActivityForResult(signInIntent, GOOGLE_LOGIN_RESULT_CODE_FOR_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs for every result before the request-code check, because the callback manager picks
        // out its own results.
        facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == GOOGLE_LOGIN_RESULT_CODE_FOR_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount?>) {
        // GoogleAuthUtil.getToken blocks, so it runs off the main thread, and postValue is used
        // from that thread.
        AsyncTask.execute {
            try {
                // Throws ApiException when sign-in failed or was cancelled, and the catch turns
                // that into RetrievingGoogleTokenFailed.
                val result = completedTask.getResult(ApiException::class.java)
                val accessToken = GoogleAuthUtil.getToken(applicationContext, result?.account!!, GOOGLE_LOGIN_SCOPE, Bundle())

                Timber.i("social token google retrieved")

                uiEvent.postValue(RetrievingGoogleTokenSuccess(accessToken))
            } catch (e: Exception) {
                uiEvent.postValue(RetrievingGoogleTokenFailed(e))
            }
        }
    }

    abstract fun initSocialButtons()
}
