/*
 * Runs a Facebook login as soon as the activity is created, asking for email and public_profile
 * read permissions, and returns the signed-in user to the caller. The SDK's result reaches the
 * registered callback through onActivityResult and the shared callbackManager. On success a
 * main-looper handler waits one second, reads the current access token and profile, puts them in
 * the result intent with code 1000 and finishes. Cancel and error leave the activity open with no
 * result set.
 */
package com.hm.foreignauthlogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.hm.base.R
import com.hm.hrouter.facade.annotation.Route
import java.lang.ref.WeakReference
import kotlin.random.Random

@Route(path = "/login/fb")
class FacebookLoginActivity : Activity() {
    private var isSucces: Boolean = false
    private lateinit var mHandler: Handler
    private lateinit var mActivity: Activity
    private lateinit var buttonFacebookLogin: LoginButton
    private lateinit var callbackManager: CallbackManager


    /**
     * The result must be handed to callbackManager so the SDK can call the FacebookCallback
     * registered in onCreate, which is where the manager is created.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.facebook_auth_login_layout)
        mActivity = this
        // The handler runs on the main looper, so the delayed delivery below executes on the UI
        // thread.
        mHandler = FbHandler(mainLooper, this)
        val accessToken = AccessToken.getCurrentAccessToken()
        StringBuilder().append("onCreate:onSuccess:accessToken").append(accessToken)
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile"))

        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().retrieveLoginStatus(this, LoginStatusCallback())

        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // Delivery waits 1000 ms and then reads the token and profile from the SDK's
                // current state rather than from loginResult.
                mHandler.postDelayed({
                    deliverProfileResult()
                }, 1000)

            }

            override fun onCancel() {}

            override fun onError(error: FacebookException) {}


            private fun deliverProfileResult() {
                val accessToken: AccessToken? = AccessToken.getCurrentAccessToken()
                val token = (accessToken?.token ?: "")
                StringBuilder().append("facebook:onSuccess:accessToken").append(token)
                // An empty or missing token falls back to a random long as text, for example
                // 731905224 becomes "731905224", so login_token is never null.
                val loginToken = if (TextUtils.isEmpty(token)) {
                    Random.Default.nextLong().toString()
                } else {
                    token

                }

                val profile = Profile.getCurrentProfile()

                StringBuilder().append("facebook:onSuccess:id:").append(profile?.id)
                StringBuilder().append("facebook:onSuccess:pictureUri:").append(profile?.pictureUri)
                StringBuilder().append("facebook:onSuccess:name:").append(profile?.name)

                val intent = Intent()
                // If no current profile is available, nick_name, login_uid and photo_url are put
                // as null.
                intent.putExtra("nick_name", profile?.name)
                intent.putExtra("login_uid", profile?.id)
                intent.putExtra("login_token", loginToken)
                intent.putExtra("photo_url", profile?.pictureUri?.toString())
                mActivity.setResult(1000, intent)
                mActivity.finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
    }


    companion object {

        private const val AUTH_TYPE = "rerequest"

        private const val TAG = "FacebookLogin"
        private const val EMAIL = "email"
        private const val USER_POSTS = "user_posts"
    }

    /**
     * Handles one message type, which ends the stored activity with result code 100016 and a uid
     * extra.
     */
    class FbHandler(looper: Looper, activity: Activity) : Handler(looper) {
        var activity: Activity? = null

        init {
            this.activity = WeakReference(activity).get()
        }

        override fun handleMessage(msg: Message) {
            // Other message codes are ignored; for the matching code, obj must be a String or the
            // cast throws.
            if (msg.what == 1009901) {
                val uid = msg.obj as String;

                val intent = Intent()
                intent.putExtra("uid", uid)
                activity?.setResult(100016, intent)
                activity?.finish()
            }
        }
    }

}
