/*
 * Retrofit callback that turns the link-status request into the result of a suspended coroutine. A
 * response resumes the coroutine with true only when the body's linkStatus equals "1", so a
 * missing body or body field gives false. A network failure resumes it with an exception instead.
 * Both paths dismiss the activity's progress dialog, and both act only while the continuation is
 * still active, so a cancelled caller is neither resumed nor touched.
 */
package com.torrelia.framwork.activity.alexa

import com.torrelia.framwork.network.model.NetWrokRequestResp
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BindingStatusCallback(
    val continuation: CancellableContinuation<Boolean>,
    val activity: AlexaGemagtigActivity
) :
    Callback<NetWrokRequestResp> {
    override fun onResponse(
        call: Call<NetWrokRequestResp>,
        response: Response<NetWrokRequestResp>
    ) {
        if (continuation.isActive) {
            val result: NetWrokRequestResp? = response.body()
            val linkStatus = if (result != null && result.body != null) result.body.linkStatus else null
            activity.dismissDialog()
            continuation.resume(linkStatus == "1")
        }
    }

    override fun onFailure(call: Call<NetWrokRequestResp>, t: Throwable) {
        if (continuation.isActive) {
            activity.dismissDialog()
            continuation.resumeWithException(Exception("request binding status failure"))
        }
    }

}
