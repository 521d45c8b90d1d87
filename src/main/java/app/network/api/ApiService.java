package app.network.api;

import com.hm.base.bean.PaidOrderReq;
import com.hm.base.bean.PaidOrderResp;
import com.torrelia.care.network.bean.FbTokenResp;
import com.torrelia.care.network.bean.GenerateUrlReq;
import com.torrelia.care.network.bean.GenerateUrlResp;
import com.torrelia.care.network.bean.GetAdListReq;
import com.torrelia.care.network.bean.HumanOwnerChangeReq;
import com.torrelia.care.network.bean.HumanOwnerChangeResp;
import com.torrelia.care.network.bean.PayforCardReq;
import com.torrelia.care.network.bean.PayforCardResp;
import com.torrelia.care.network.bean.QRLoginReq;
import com.torrelia.care.network.bean.QRLoginResp;
import com.torrelia.care.network.bean.ShareToGroupReq;
import com.torrelia.care.network.bean.ShareToGroupResp;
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

import http.BodyParam;
import http.DynamicUrl;
import http.HttpGet;
import http.HttpPost;

/**
 * Every call takes its full URL at call time instead of a fixed path.
 */
public interface ApiService {

    /**
     * 请求人形管理者
     */
    @HttpPost
    Call<HumanOwnerResp> requestHumanOwner(@DynamicUrl String url, @BodyParam HumanOwnerReq humanOwnerReq );


    /**
     * 请求子订单号
     */
    @HttpPost
    Call<SuborderRespBean> requestSuborder(@DynamicUrl String url, @BodyParam SuborderReqBean suborderReqBean);

    /**
     * Requests a generated URL from the server.
     */
    @HttpPost
    Call<GenerateUrlResp> generateUrl(@DynamicUrl String url, @BodyParam GenerateUrlReq generateUrlReq);

    /**
     * 提交订单
     */
    @HttpPost
    Call<PaidOrderResp> submitPaidOrder(@DynamicUrl String url, @BodyParam PaidOrderReq paidOrderReq);

    /**
     * Returns the raw body so the caller can stream or save the content.
     */
    @HttpGet
    Call<ResponseBody> downloadUrl(@DynamicUrl String url);

    /**
     * Card payment request.
     */
    @HttpPost
    Call<PayforCardResp> payForCard(@DynamicUrl String url, @BodyParam PayforCardReq payforCardReq);

    /**
     * 提交APP评分
     */
    @HttpPost
    Call<ResponseBody> submitAppGrade(@DynamicUrl String url, @BodyParam AppGradeRequst appGradeRequst);

    /**
     * 查询广告列表
     */
    @HttpPost
    Call<PayforCardResp> requestAdList(@DynamicUrl String url, @BodyParam GetAdListReq getAdListReq);

    /**
     * Older media GIF format, kept apart from getMediaGif.
     */
    @HttpGet
    Call<OldMediaGIFBean> getOldMediaGif(@DynamicUrl String url);

    /**
     * 分享到群组
     */
    @HttpPost
    Call<ShareToGroupResp> shareToGroup(@DynamicUrl String url, @BodyParam ShareToGroupReq req);

    /**
     * 扫码授权登录
     */
    @HttpPost
    Call<QRLoginResp> qrLogin(@DynamicUrl String url, @BodyParam QRLoginReq req);

    /**
     * 获取用户菜单组成
     */
    @HttpPost
    Observable<UserMenusResp> getUserMenus(@DynamicUrl String url, @BodyParam UserMenusReq req);

    /**
     * Current media GIF format.
     */
    @HttpGet
    Call<MediaGIFBean> getMediaGif(@DynamicUrl String url);

    /**
     * 获取fb token
     */
    @HttpGet
    Call<FbTokenResp> getFbToken(@DynamicUrl String url);

    /**
     * 变更管理者
     */
    @HttpPost
    Call<HumanOwnerChangeResp> changeHumanOwner(@DynamicUrl String url, @BodyParam HumanOwnerChangeReq humanOwnerReq );
}
