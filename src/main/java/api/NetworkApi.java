package api;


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
