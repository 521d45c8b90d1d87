/*
 * Handles an incoming app link that asks to link the signed-in account to Alexa. If no user is
 * logged in, the link data is passed to MainLoginActivity and this screen closes. Otherwise the
 * layout is shown and, when the link carries both redirect_uri and state, gotoAuthentication sends
 * them with the user token to authorizeAlexaAccount. The alexaAppRedirectUrl that comes back is
 * kept in a field, and the confirm_authorization click later opens it with ACTION_VIEW, so
 * confirming has no effect until that request has succeeded. requestIsBindingAlexa and
 * unBindingAlexaAccount wrap the link-status check and the unlink call, and each shows the
 * progress dialog until its response arrives.
 */
package com.torrelia.framwork.activity.alexa

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import api.NetworkApi
import com.evlevio.smarthome.viewer.api.ZJLog
import com.hm.HmSdk
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.prologin.MainLoginActivity
import com.torrelia.framwork.R
import com.torrelia.framwork.base.BasicActivity
import app.ui.binding.AlexaFemagtigActivityBinding
import com.torrelia.framwork.network.model.AccountBindingReq
import com.torrelia.framwork.network.model.AccountBindingReq.BODYBean
import com.torrelia.framwork.network.model.AuthorizeElexaAccountReq
import com.torrelia.framwork.network.model.AuthorizeElexaAccountResp
import com.torrelia.framwork.network.model.NetWrokRequestResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network.RetrofitProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class AlexaGemagtigActivity : BasicActivity() {
    /**
     * Stays null when the user is not logged in, because the layout is inflated only on the
     * logged-in path, hence the safe calls in initView.
     */
    private var dataBinding: AlexaFemagtigActivityBinding? = null
    /**
     * Set only by a successful authorizeAlexaAccount response that carries a non-empty URL.
     */
    private var alexaAppRedirectUrl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        val action = intent.action
        val appLinkData = intent.data
        // Runs before HmSdk is asked for the login state below.
        BaseApplication.getInstance().initSDK()
        val login = HmSdk.getInstance().userInstance.isLogin
        if (!login) {
            val loginIntent = Intent(this, MainLoginActivity::class.java)
            // The same app link is passed on, so the login screen receives the same redirect_uri
            // and state.
            loginIntent.data = appLinkData
            startActivity(loginIntent)
            finish()
        } else {
            "appLinkData:$appLinkData  login:$login"
            // Example: a link ending in ?redirect_uri=X&state=Y yields X and Y; if either
            // parameter is missing, or the intent has no data, the value is null and the
            // authorization request is skipped.
            val redirectUrl = appLinkData?.getQueryParameter("redirect_uri")
            val state = appLinkData?.getQueryParameter("state")
            dataBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.alexa_femagtig_activity,
                null,
                false
            ) as AlexaFemagtigActivityBinding
            setContentView(true, dataBinding!!.root)
            initView()
            if (!TextUtils.isEmpty(redirectUrl) && !TextUtils.isEmpty(state))
                gotoAuthentication(redirectUrl!!, state!!)
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.refusal_of_authorization -> {
                finish()
            }
            R.id.confirm_authorization -> {
                // Runs on the main thread; any exception from startAlexaBinding, such as no
                // installed app being able to handle the URL, is shown as a failed-request toast.
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        startAlexaBinding()
                    } catch (e: Exception) {
                        showFaildToast(R.string.warnning_request_failed)
                    }
                }
            }
        }
    }

    private fun gotoAuthentication(redirectUrl: String, state: String) {
        // The progress dialog is dismissed on every path of both callbacks below.
        progressDialogs()
        // Throws when the SDK holds no token, before any request is sent.
        val userToken = HmSdk.getInstance().userInstance.userToken
        RetrofitProvider
            .create()
            .getRetrofit()
            .create(NetworkApi::class.java).authorizeAlexaAccount(
                AuthorizeElexaAccountReq(
                    redirectUrl, state, userToken!!
                )
            ).enqueue(
                object : Callback<AuthorizeElexaAccountResp> {
                    override fun onResponse(
                        call: Call<AuthorizeElexaAccountResp>,
                        response: Response<AuthorizeElexaAccountResp>
                    ) {
                        val result: AuthorizeElexaAccountResp? = response.body()
                        // Three cases all show authentication_fail: an HTTP error status, an empty
                        // body, and a body whose alexaAppRedirectUrl is empty.
                        if (response.isSuccessful) {
                            if (null == result
                            ) {
                                showFaildToast(R.string.authentication_fail)
                            } else {
                                val redirectUrl = result.data.alexaAppRedirectUrl
                                if (!TextUtils.isEmpty(redirectUrl)) {
                                    alexaAppRedirectUrl = redirectUrl
                                }else{
                                    showFaildToast(R.string.authentication_fail)
                                }
                            }
                        } else {
                            showFaildToast(R.string.authentication_fail)
                        }
                        dismissDialog()
                    }

                    override fun onFailure(call: Call<AuthorizeElexaAccountResp>, t: Throwable) {
                        showFaildToast(R.string.authentication_fail)
                        dismissDialog()
                    }
                })
    }

    private fun initView() {
        dataBinding?.termsText?.setOnClickListener(this)
        dataBinding?.buttonSignIn?.setOnClickListener(this)
    }


    /**
     * Suspends until BindingStatusCallback resumes it, with true when the server reports
     * linkStatus "1" and false otherwise, or with an exception when the request fails.
     */
    private suspend fun requestIsBindingAlexa(): Boolean = suspendCancellableCoroutine { continuation ->
        progressDialogs()
        RetrofitProvider.create()
            .getRetrofit()
            .create(NetworkApi::class.java)
            .checkAlexaLinked(
                AccountBindingReq(BODYBean(HmSdk.getInstance().userInstance.userToken!!))
            )
            .enqueue(BindingStatusCallback(continuation, this))
    }

    private fun startAlexaBinding() {
        // With no stored URL this does nothing; otherwise the URL opens in whichever app handles
        // it and this screen closes.
        if (!TextUtils.isEmpty(alexaAppRedirectUrl)) {
            val uri = Uri.parse(alexaAppRedirectUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
            finish()
        }
    }

    private fun unBindingAlexaAccount() {
        progressDialogs()
        RetrofitProvider.create()
            .getRetrofit()
            .create(NetworkApi::class.java)
            .getUnbindAlexaAccount(
                AccountBindingReq(BODYBean(HmSdk.getInstance().userInstance.userToken!!))
            )
            .enqueue(object : Callback<NetWrokRequestResp> {
                override fun onResponse(
                    call: Call<NetWrokRequestResp>,
                    response: Response<NetWrokRequestResp>
                ) {
                    // Any response, even an HTTP error status, closes the dialog and goes on to
                    // open the stored redirect URL.
                    dismissDialog()
                    startAlexaBinding()
                }

                override fun onFailure(call: Call<NetWrokRequestResp>, t: Throwable) {
                    ZJLog.d("OrderWebPageActivity1", "bindingAlexaAccount binding Alexa account failure")
                    dismissDialog()
                    showFaildToast(R.string.warnning_request_failed)
                }
            })
    }

    /**
     * Back navigation goes to the main activity through backToMainActivity and then closes this
     * screen.
     */
    override fun goBack() {
        backToMainActivity()
        finish()
    }
}
