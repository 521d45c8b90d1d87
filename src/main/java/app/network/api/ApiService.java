/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method receives its address at call
 * time through @Url; Retrofit resolves that address against the base URL, and an absolute one
 * replaces it. POST methods send their @Body object through whatever converter the Retrofit
 * instance was built with, and replies are converted to the declared type. Most methods return a
 * Call that the caller must execute or enqueue, while postOrder and getUserMenus return RxJava
 * Observables that send nothing until subscribed.
 */
package app.network.api;

import com.hm.base.bean.PaidOrderReq;
import com.hm.base.bean.PaidOrderResp;
import com.torrelia.care.network.bean.FbTokenResp;
import com.torrelia.care.network.bean.GenerateUrlReq;
import com.torrelia.care.network.bean.GenerateUrlResp;
import com.torrelia.care.network.bean.GetAdListReq;
import com.torrelia.care.network.bean.HumanOwnerChangeReq;
import com.torrelia.care.network.bean.HumanOwnerChangeResp;
import com.torrelia.framwork.network.bean.HumanOwnerReq;
import com.torrelia.framwork.network.bean.HumanOwnerResp;
import com.torrelia.care.network.bean.PayforCardReq;
import com.torrelia.care.network.bean.PayforCardResp;
import com.torrelia.care.network.bean.QRLoginReq;
import com.torrelia.care.network.bean.QRLoginResp;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ShareToGroupReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ShareToGroupResp;
import com.torrelia.care.network.bean.UserMenusReq;
import com.torrelia.care.network.bean.UserMenusResp;
import com.torrelia.care.viewer.push.mediapush.MediaGIFBean;
import com.torrelia.care.viewer.push.mediapush.old.OldMediaGIFBean;
import com.torrelia.framwork.bean.cloud.SuborderReqBean;
import com.torrelia.framwork.bean.cloud.SuborderRespBean;
import com.torrelia.framwork.network.bean.HumanOwnerReq;
import com.torrelia.framwork.network.bean.HumanOwnerResp;
import com.torrelia.framwork.network.model.AppGradeRequst;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Only declarations live here; Retrofit builds the implementation at runtime when create is called
 * with this interface.
 */
public interface ApiService {

    /**
     * 请求人形管理者
     */
    @POST
    Call<HumanOwnerResp> requestHumanOwner(@Url String url, @Body HumanOwnerReq humanOwnerReq );


    /**
     * 请求子订单号
     */
    @POST
    Call<SuborderRespBean> requestSuborder(@Url String url, @Body SuborderReqBean suborderReqBean);

    /**
     * Like the other Call methods, nothing is sent until execute or enqueue runs, and a Call runs
     * only once, so clone it to repeat the request.
     */
    @POST
    Call<GenerateUrlResp> generateUrl(@Url String url, @Body GenerateUrlReq generateUrlReq);

    /**
     * 提交订单
     */
    @POST
    Call<PaidOrderResp> submitPaidOrder(@Url String url, @Body PaidOrderReq paidOrderReq);

    /**
     * 提交订单（预校验或支付完成），结果以 Observable 返回
     */
    @POST
    Observable<PaidOrderResp> postOrder(@Url String url, @Body PaidOrderReq paidOrderReq);

    @GET
    Call<ResponseBody> downloadUrl(@Url String url);

    /**
     * Uses PayforCardResp as its reply type, as requestAdList below does, so both replies are
     * parsed into the same class.
     */
    @POST
    Call<PayforCardResp> payForCard(@Url String url, @Body PayforCardReq payforCardReq);

    /**
     * 提交APP评分
     */
    @POST
    Call<ResponseBody> submitAppGrade(@Url String url, @Body AppGradeRequst appGradeRequst);

    /**
     * 查询广告列表
     */
    @POST
    Call<PayforCardResp> requestAdList(@Url String url, @Body GetAdListReq getAdListReq);

    /**
     * Sends a GET with no body and converts the reply into OldMediaGIFBean.
     */
    @GET
    Call<OldMediaGIFBean> getOldMediaGif(@Url String url);

    /**
     * 分享到群组
     */
    @POST
    Call<ShareToGroupResp> shareToGroup(@Url String url, @Body ShareToGroupReq req);

    /**
     * 扫码授权登录
     */
    @POST
    Call<QRLoginResp> qrLogin(@Url String url, @Body QRLoginReq req);

    /**
     * 获取用户菜单组成
     */
    @POST
    Observable<UserMenusResp> getUserMenus(@Url String url, @Body UserMenusReq req);

    /**
     * Same pattern as getOldMediaGif; only the type the reply is converted to differs.
     */
    @GET
    Call<MediaGIFBean> getMediaGif(@Url String url);

    /**
     * 获取fb token
     */
    @GET
    Call<FbTokenResp> getFbToken(@Url String url);

    /**
     * 变更管理者
     */
    @POST
    Call<HumanOwnerChangeResp> changeHumanOwner(@Url String url, @Body HumanOwnerChangeReq humanOwnerReq );
}
