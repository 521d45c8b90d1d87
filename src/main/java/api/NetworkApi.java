package api;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u00e6\u0001\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010$\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J$\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\u0014\b\u0001\u0010\u0005\u001a\u000e\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u00070\u0006H'J\u0018\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u00032\b\b\u0001\u0010\n\u001a\u00020\u000bH'J\u0018\u0010\f\u001a\b\u0012\u0004\u0012\u00020\r0\u00032\b\b\u0001\u0010\u000e\u001a\u00020\u000fH'J$\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00110\u00032\u0014\b\u0001\u0010\u0005\u001a\u000e\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u00070\u0006H'J4\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00130\u00032$\b\u0001\u0010\u0005\u001a\u001e\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u00070\u0014j\u000e\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u0007`\u0015H'J\u001c\u0010\u0012\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00130\u00032\n\b\u0001\u0010\u0016\u001a\u0004\u0018\u00010\u0007H'J*\u0010\u0017\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u0019\u0018\u00010\u00182\n\b\u0001\u0010\u0016\u001a\u0004\u0018\u00010\u00072\n\b\u0001\u0010\u001a\u001a\u0004\u0018\u00010\u001bH'J4\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00130\u00032$\b\u0001\u0010\u0005\u001a\u001e\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u00070\u0014j\u000e\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u0007`\u0015H'J&\u0010\u001c\u001a\n\u0012\u0004\u0012\u00020\u001d\u0018\u00010\u00182\n\b\u0001\u0010\u0016\u001a\u0004\u0018\u00010\u00072\b\b\u0001\u0010\u001e\u001a\u00020\u001fH'J\u0018\u0010 \u001a\b\u0012\u0004\u0012\u00020!0\u00182\b\b\u0001\u0010\"\u001a\u00020#H'J\u0018\u0010$\u001a\b\u0012\u0004\u0012\u00020%0\u00182\b\b\u0001\u0010\"\u001a\u00020&H'J\u0018\u0010'\u001a\b\u0012\u0004\u0012\u00020%0\u00182\b\b\u0001\u0010\"\u001a\u00020(H'J\u0018\u0010)\u001a\b\u0012\u0004\u0012\u00020%0\u00182\b\b\u0001\u0010\"\u001a\u00020(H'J\u0018\u0010*\u001a\b\u0012\u0004\u0012\u00020%0\u00182\b\b\u0001\u0010\"\u001a\u00020(H'J\u0018\u0010+\u001a\b\u0012\u0004\u0012\u00020%0\u00182\b\b\u0001\u0010\"\u001a\u00020(H'J\u0018\u0010,\u001a\b\u0012\u0004\u0012\u00020-0\u00182\b\b\u0001\u0010\"\u001a\u00020.H'J\u0018\u0010/\u001a\b\u0012\u0004\u0012\u0002000\u00182\b\b\u0001\u0010\"\u001a\u000201H'J\u0018\u00102\u001a\b\u0012\u0004\u0012\u0002030\u00182\b\b\u0001\u0010\"\u001a\u000204H'J\u0018\u00105\u001a\b\u0012\u0004\u0012\u0002030\u00032\b\b\u0001\u0010\"\u001a\u000204H'J\u0018\u00106\u001a\b\u0012\u0004\u0012\u0002070\u00032\b\b\u0001\u00108\u001a\u000209H'J\u0018\u0010:\u001a\b\u0012\u0004\u0012\u00020;0\u00182\b\b\u0001\u0010\"\u001a\u00020<H'J\u0018\u0010=\u001a\b\u0012\u0004\u0012\u00020>0\u00182\b\b\u0001\u0010\"\u001a\u00020?H'J*\u0010@\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\r\u0018\u00010\u00182\n\b\u0001\u0010\u0016\u001a\u0004\u0018\u00010\u00072\n\b\u0001\u0010A\u001a\u0004\u0018\u00010BH'J*\u0010C\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010D\u0018\u00010\u00182\n\b\u0001\u0010\u0016\u001a\u0004\u0018\u00010\u00072\n\b\u0001\u0010\"\u001a\u0004\u0018\u00010EH'J\u001c\u0010F\u001a\n\u0012\u0004\u0012\u00020G\u0018\u00010\u00182\n\b\u0001\u0010H\u001a\u0004\u0018\u00010IH'J\u001c\u0010J\u001a\n\u0012\u0004\u0012\u00020G\u0018\u00010\u00182\n\b\u0001\u0010H\u001a\u0004\u0018\u00010IH'\u00a8\u0006K"}, d2 = {"Lcom/torrelia/framwork/network/ApiUrl;", "", "queryPackage", "Lio/reactivex/Observable;", "Lcom/torrelia/framwork/network/model/DataPlanInformationResp;", "map", "", "", "getAdList", "Lcom/torrelia/framwork/network/model/AdvertisingResp;", "advertisingRequst", "Lcom/torrelia/framwork/network/model/AdvertisingRequst;", "repayorder", "Lcom/torrelia/framwork/bean/cloud/SuborderRespBean;", "repayorderJson", "Lcom/torrelia/framwork/network/bean/CloudServiceByOrderReq;", "getGoodsName", "Lcom/torrelia/framwork/network/model/GetGoodsNameResp;", "getUpdateFirmwareInfo", "Lcom/torrelia/framwork/network/model/UpdateFirmwareInfoResp;", "Ljava/util/HashMap;", "Lkotlin/collections/HashMap;", "url", "humanOwnerUrl", "Lretrofit2/Call;", "Lcom/torrelia/framwork/network/bean/HumanOwnerResp;", "humanOwnerReq", "Lcom/torrelia/framwork/network/bean/HumanOwnerReq;", "getUserPoints", "Lcom/torrelia/framwork/network/model/UserPointsQueryResp;", "userPointsQueryReq", "Lcom/torrelia/framwork/network/model/UserPointsQueryReq;", "getGhaDeepLinkUrl", "Lcom/torrelia/framwork/network/model/GoogleHomeRequestResp;", "requestBean", "Lcom/torrelia/framwork/network/model/AccountLinkGoogleHomeReq;", "getAccountLinkAlexaUrl", "Lcom/torrelia/framwork/network/model/NetWrokRequestResp;", "Lcom/torrelia/framwork/network/model/AccountLinkAlexaReq;", "getBindAlexaStatus", "Lcom/torrelia/framwork/network/model/AccountBindingReq;", "getBindGoogleHomeStatus", "getUnbindAlexaAccount", "unbindGoogleAccount", "authorizeAlexaAccount", "Lcom/torrelia/framwork/network/model/AuthorizeElexaAccountResp;", "Lcom/torrelia/framwork/network/model/AuthorizeElexaAccountReq;", "authorizeGoogleHomeAccount", "Lcom/torrelia/framwork/network/model/AuthorizeGoogleHomeAccountResp;", "Lcom/torrelia/framwork/network/model/AuthorizeGoogleHomeAccountReq;", "goodslist", "Lcom/torrelia/framwork/network/model/AddDeviceConfigPackageResp1;", "Lcom/torrelia/framwork/network/model/AddDeviceConfigPackageReq;", "goodsListRx", "queryLatestUnpaidOrder", "Lcom/torrelia/framwork/network/model/QueryLatestUpaidOrder;", "queryLatestUnpaidOrderReq", "Lcom/torrelia/framwork/network/model/QueryLatestUnpaidOrderReq;", "getRecordingPackageInfo", "Lcom/torrelia/framwork/network/model/RecordingPackageResponse;", "Lcom/torrelia/framwork/network/model/RecordingPackageReq;", "promotegoodsCamp", "Lcom/torrelia/framwork/network/model/AddComPackageResp;", "Lcom/torrelia/framwork/network/model/AddDevicePackageReq;", "createOrder", "suborderReqBean", "Lcom/torrelia/framwork/bean/cloud/SuborderReqBean;", "reportAppGradeData", "Lokhttp3/ResponseBody;", "Lcom/torrelia/framwork/network/model/AppGradeRequst;", "goodscollection", "Lcom/torrelia/framwork/network/model/UseRootModel;", "goodscollectionReq", "Lcom/torrelia/framwork/network/model/GoodscollectionReq;", "aiserviceconf", "lib_framwork_foreignRelease"}, k = 1, mv = {2, 1, 0}, xi = 48)
public abstract interface NetworkApi {
    
    @retrofit2.http.POST
    @org.jetbrains.annotations.Nullable
    public abstract retrofit2.Call<com.torrelia.framwork.network.bean.HumanOwnerResp> postHumanOwner(@retrofit2.http.Url
    @org.jetbrains.annotations.Nullable
    java.lang.String humanOwnerUrl, @retrofit2.http.Body
    @org.jetbrains.annotations.Nullable
    com.torrelia.framwork.network.bean.HumanOwnerReq humanOwnerReq);
    
    
    @retrofit2.http.GET(value = "/query/package")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.torrelia.framwork.network.model.DataPlanInformationResp> queryPackage(@retrofit2.http.QueryMap
    @org.jetbrains.annotations.NotNull
    java.util.Map<java.lang.String, java.lang.String> map);
    
    
    @retrofit2.http.POST(value = "/carewebin/store/getadlist/v2")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.torrelia.framwork.network.model.AdvertisingResp> getAdList(@retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    com.torrelia.framwork.network.model.AdvertisingRequst advertisingRequst);
    
    
    @retrofit2.http.GET
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.torrelia.framwork.network.model.UpdateFirmwareInfoResp> getFirmwareInfoByUrl(@retrofit2.http.Url
    @org.jetbrains.annotations.Nullable
    java.lang.String url);
    
    
    @retrofit2.http.GET(value = "/update/updateinfo")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.torrelia.framwork.network.model.UpdateFirmwareInfoResp> getUpdateInfo(@retrofit2.http.QueryMap
    @org.jetbrains.annotations.NotNull
    java.util.HashMap<java.lang.String, java.lang.String> map);
    
    
    @retrofit2.http.GET(value = "/UsePoints/PointsQuery")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.torrelia.framwork.network.model.UpdateFirmwareInfoResp> queryUsePoints(@retrofit2.http.QueryMap
    @org.jetbrains.annotations.NotNull
    java.util.HashMap<java.lang.String, java.lang.String> map);
    
    
    @retrofit2.http.POST(value = "/order/repayorder")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.torrelia.framwork.bean.cloud.SuborderRespBean> repayOrder(@retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    com.torrelia.framwork.network.bean.CloudServiceByOrderReq repayorderJson);
    
    
    @retrofit2.http.GET(value = "/store/getGoodsName")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.torrelia.framwork.network.model.GetGoodsNameResp> getGoodsName(@retrofit2.http.QueryMap
    @org.jetbrains.annotations.NotNull
    java.util.Map<java.lang.String, java.lang.String> map);
    
    
    @retrofit2.http.POST(value = "/carewebin/CheckUserIsLinkAlexaAccount")
    @org.jetbrains.annotations.NotNull
    public abstract retrofit2.Call<com.torrelia.framwork.network.model.NetWrokRequestResp> checkAlexaLinked(@retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    com.torrelia.framwork.network.model.AccountBindingReq accountBindingReq);
    
    
    @retrofit2.http.POST(value = "/carewebin/GetAccountLinkingStatus")
    @org.jetbrains.annotations.NotNull
    public abstract retrofit2.Call<com.torrelia.framwork.network.model.NetWrokRequestResp> getAlexaLinkStatus(@retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    com.torrelia.framwork.network.model.AccountLinkAlexaReq accountBindingReq);
    
    
    @retrofit2.http.POST(value = "/carewebin/unlinkGha")
    @org.jetbrains.annotations.NotNull
    public abstract retrofit2.Call<com.torrelia.framwork.network.model.NetWrokRequestResp> unlinkGoogleHome(@retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    com.torrelia.framwork.network.model.AccountBindingReq accountBindingReq);
    
    
    @retrofit2.http.POST(value = "/carewebin/checkGhaIsLink")
    @org.jetbrains.annotations.NotNull
    public abstract retrofit2.Call<com.torrelia.framwork.network.model.NetWrokRequestResp> checkGoogleHomeLinked(@retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    com.torrelia.framwork.network.model.AccountBindingReq accountBindingReq);
    
    
    @retrofit2.http.POST(value = "/carewebin/UserUnlinkAlexaAccount")
    @org.jetbrains.annotations.NotNull
    public abstract retrofit2.Call<com.torrelia.framwork.network.model.NetWrokRequestResp> getUnbindAlexaAccount(@retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    com.torrelia.framwork.network.model.AccountBindingReq accountReq);
    
    
    @retrofit2.http.POST(value = "/oauth/app/authorize")
    @org.jetbrains.annotations.NotNull
    public abstract retrofit2.Call<com.torrelia.framwork.network.model.AuthorizeElexaAccountResp> authorizeAlexaAccount(@retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    com.torrelia.framwork.network.model.AuthorizeElexaAccountReq authorizeElexaAccountReq);
    
    
    @retrofit2.http.POST(value = "/oauth/get_gha_authorization_code")
    @org.jetbrains.annotations.NotNull
    public abstract retrofit2.Call<com.torrelia.framwork.network.model.AuthorizeGoogleHomeAccountResp> authorizeGoogleHomeAccount(@retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    com.torrelia.framwork.network.model.AuthorizeGoogleHomeAccountReq authorizeGoogleHomeAccountReq);
    
    
    @retrofit2.http.POST(value = "/carewebin/store/goodsinfos")
    @org.jetbrains.annotations.NotNull
    public abstract retrofit2.Call<com.torrelia.framwork.network.model.AddDeviceConfigPackageResp1> postGoodsInfos(@retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    com.torrelia.framwork.network.model.AddDeviceConfigPackageReq deviceReq);
    
    
    @retrofit2.http.POST(value = "/carewebin/store/goodsinfos")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.torrelia.framwork.network.model.AddDeviceConfigPackageResp1> rxGoodsInfos(@retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    com.torrelia.framwork.network.model.AddDeviceConfigPackageReq deviceReq);
    
    
    @retrofit2.http.POST(value = "/carewebin/order/queryLatestUnpaidOrder")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.torrelia.framwork.network.model.QueryLatestUpaidOrder> queryLatestUnpaidOrder(@retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    com.torrelia.framwork.network.model.QueryLatestUnpaidOrderReq queryLatestUnpaidOrderReq);
    
    
    @retrofit2.http.POST(value = "/carewebin/store/recordingPkginfos")
    @org.jetbrains.annotations.NotNull
    public abstract retrofit2.Call<com.torrelia.framwork.network.model.RecordingPackageResponse> getRecordingPackages(@retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    com.torrelia.framwork.network.model.RecordingPackageReq recordingPackageReq);
    
    
    @retrofit2.http.POST(value = "/carewebin/store/SetUpPromotegoods")
    @org.jetbrains.annotations.NotNull
    public abstract retrofit2.Call<com.torrelia.framwork.network.model.AddComPackageResp> setUpPromoteGoods(@retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    com.torrelia.framwork.network.model.AddDevicePackageReq addDevicePackageReq);
    
    
    @retrofit2.http.POST
    @org.jetbrains.annotations.Nullable
    public abstract retrofit2.Call<com.torrelia.framwork.bean.cloud.SuborderRespBean> createOrder(@retrofit2.http.Url
    @org.jetbrains.annotations.Nullable
    java.lang.String url, @retrofit2.http.Body
    @org.jetbrains.annotations.Nullable
    com.torrelia.framwork.bean.cloud.SuborderReqBean suborderReqBean);
    
    
    @retrofit2.http.POST
    @org.jetbrains.annotations.Nullable
    public abstract retrofit2.Call<okhttp3.ResponseBody> reportAppGrade(@retrofit2.http.Url
    @org.jetbrains.annotations.Nullable
    java.lang.String url, @retrofit2.http.Body
    @org.jetbrains.annotations.Nullable
    com.torrelia.framwork.network.model.AppGradeRequst appGradeRequst);
    
    
    @retrofit2.http.POST
    @org.jetbrains.annotations.Nullable
    public abstract retrofit2.Call<com.torrelia.framwork.network.model.UserPointsQueryResp> getUserPoints(@retrofit2.http.Url
    @org.jetbrains.annotations.Nullable
    java.lang.String url, @retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    com.torrelia.framwork.network.model.UserPointsQueryReq userPointsQueryReq);
    
    
    @retrofit2.http.POST(value = "/carewebin/store/goodscollection")
    @org.jetbrains.annotations.Nullable
    public abstract retrofit2.Call<com.torrelia.framwork.network.model.UseRootModel> goodscollection(@retrofit2.http.Body
    @org.jetbrains.annotations.Nullable
    com.torrelia.framwork.network.model.GoodscollectionReq goodscollectionReq);
    
    
    @retrofit2.http.POST(value = "/carewebin/store/aiserviceconf")
    @org.jetbrains.annotations.Nullable
    public abstract retrofit2.Call<com.torrelia.framwork.network.model.UseRootModel> aiserviceconf(@retrofit2.http.Body
    @org.jetbrains.annotations.Nullable
    com.torrelia.framwork.network.model.GoodscollectionReq goodscollectionReq);
    
    
    @retrofit2.http.POST(value = "/carewebin/getGhaDeepLinkUrl")
    @org.jetbrains.annotations.NotNull
    public abstract retrofit2.Call<com.torrelia.framwork.network.model.GoogleHomeRequestResp> getGoogleHomeDeepLink(@retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    com.torrelia.framwork.network.model.AccountLinkGoogleHomeReq requestBean);
}
