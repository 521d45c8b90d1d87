/*
 * Bridges a Retrofit binding-status request into a suspended coroutine, resuming it with a Boolean
 * on response, or with a failure after a toast on network error.
 */
package com.torrelia.care.viewer.cloud

import com.torrelia.care.viewer.R
import com.torrelia.framwork.network.model.NetWrokRequestResp
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class BindingStatusCallback(private val continuation: CancellableContinuation<Boolean>, private val activity: OtherWebPageActivity) : Callback<NetWrokRequestResp?> {

    override fun onFailure(call: Call<NetWrokRequestResp?>, t: Throwable) {
        // Skips everything once the coroutine is cancelled or already resumed, since resuming
        // twice would throw.
        if (continuation.isActive) {
            activity.showToast(false, R.string.setting_bind_failed_alert)
            continuation.resumeWith(Result.failure(Exception("request binding status failure")))
        }
    }

    override fun onResponse(call: Call<NetWrokRequestResp?>, response: Response<NetWrokRequestResp?>) {
        if (continuation.isActive) {
            val resp: NetWrokRequestResp? = response.body()
            val linkStatus = resp?.BODY?.linkStatus
            // Only a linkStatus of exactly "1" yields true; a null body, null BODY or other value
            // yields false.
            continuation.resumeWith(Result.success("1" == linkStatus))
        }
    }
}
