/*
 * Serves as the base for requests sent through ApiRequestManager; subclasses name the method,
 * build the parameter map and react in onSuccess or onFailure. request sends once, while
 * requestWithRetry resends on a 2-second timer whenever sendRequest's return equals ErrorEnum.ERR,
 * up to ten retries, and cancelRequest can stop it. Both paths check for a network first and
 * report ErrorEnum.ERR at once when there is none. The manager's callback records errorCode, and
 * responseMap on a response, then completes the stream, and the observer picks success or failure
 * from errorCode. resultCode, errorCode, responseMap and requesting are shared fields that each
 * send overwrites.
 */
package smarthome.request;

import android.content.Context;

import app.base.ApiRequestManager;

import app.util3.NetworkHelper;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import device.listener.PushCallback;

import io.reactivex.functions.Function;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;

import executors.AppExecutors;

public abstract class BaseCameraRequest {
    /**
     * Set by init to the concrete subclass's simple name and used as the log tag.
     */
    public        String                             tag;
    /**
     * 60 * 1000 = 60000; this is the default requestTimeout, passed to sendRequest as is.
     */
    public final  int                                connectTimeout = 60 * 1000;
    /**
     * True from requestWithRetry until cancelRequest; RetryDelayHandler stops retrying once it is
     * false.
     */
    public        boolean                            requesting;
    public        int                                requestTimeout = connectTimeout;
    public        Map                                params         = new ConcurrentHashMap();
    /**
     * Holds the value sendRequest returned on the latest send; hasError compares it with
     * ErrorEnum.ERR, and removeTimeout receives it.
     */
    public        int                                resultCode;
    /**
     * Starts as ERR and is set only by the manager's callbacks, so isSuccess stays false until a
     * callback stores SUCCESS.
     */
    public        ErrorEnum                          errorCode      = ErrorEnum.ERR;
    public        Context                            context;
    public        Map                                responseMap    = new ConcurrentHashMap();
    public final  int                                retryIntervalMillis    = 2000;
    /**
     * The retry path waits retryIntervalMillis before each resend and gives up after maxRetryCount
     * resends. That means at most 11 sends and about 20 seconds of waiting.
     */
    public final  int                                maxRetryCount          = 10;
    public final  String                             retryFailMessage       = "retry_fail";
    /**
     * Set only in requestWithRetry's onSubscribe; volatile so cancelRequest sees the latest value.
     */
    private volatile Disposable                      retryDisposable;


    public BaseCameraRequest(Context context) {
        init(context);
    }

    public BaseCameraRequest(Context context,int timeout) {
        // The timeout replaces the 60000 default before init runs.
        requestTimeout = timeout;
        init(context);
    }

    public abstract String getRequestMethod();

    /**
     * 将params加入hashmap的在这个方法中
     */
    public abstract Map getRequestParams();

    /**
     * 请求失败
     */
    public abstract void onFailure();

    /**
     * 请求成功
     */
    public abstract void onSuccess();

    /**
     * 取消请求
     */
    public void cancelRequest() {
        // Clearing requesting stops further retries, and disposing the stream drops any pending
        // retry delay and result. removeTimeout gets the value from the latest send.
        requesting = false;
        Disposable d = retryDisposable;
        if (d != null) {
            d.dispose();
        }
        ApiRequestManager.getInstance().removeTimeout(resultCode);
    }

    public void init(Context context) {
        tag = getClass().getSimpleName();
        this.context = context;
        if (params == null) {
            params = new ConcurrentHashMap();
        }
    }

    public boolean hasError() {
        // Tests the send's return value, not errorCode.
        return resultCode == ErrorEnum.ERR.intValue();
    }

    public boolean isSuccess() {
        return errorCode == ErrorEnum.SUCCESS;
    }

    public void request(final PushCallback callback) {
        // A network type of -1 is treated as offline: the callback gets ERR and nothing is sent.
        if (NetworkHelper.getNetworkType(context) == -1) {
            if (callback != null) {
                callback.onError(ErrorEnum.ERR);
            }
            return;
        }
        // Sends once. A Throwable from the stream is only logged, and the callback hears nothing
        // in that case.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                resultCode = ApiRequestManager.getInstance().sendRequest(getRequestMethod(), getRequestParams(),
                        requestTimeout, new RequestCallback() {
                            @Override
                            public void onTimeout() {
                                errorCode = ErrorEnum.ERR_TIMEOUT;
                                emitter.onComplete();
                            }

                            @Override
                            public void onResponse(Map response) {
                                responseMap = response;
                                // The errCode entry must already hold an ErrorEnum. If it is
                                // absent, errorCode becomes null, isSuccess is false and onError
                                // receives null.
                                errorCode = (ErrorEnum) responseMap.get(SmartHomeCommands.ERR_CODE);
                                emitter.onComplete();
                            }
                        });
            }
        }).subscribeOn(AppExecutors.mainThread()).observeOn(AppExecutors.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ZJLog.e(tag, "request onError:" + e.toString());
            }

            @Override
            public void onComplete() {
                if (isSuccess()) {
                    onSuccess();
                    if (callback != null) {
                        callback.onComplete();
                    }
                } else {
                    onFailure();
                    if (callback != null) {
                        callback.onError(errorCode);
                    }
                }
            }
        });
    }


    /**
     * Unlike request, a sendRequest return equal to ERR becomes a stream error, which retryWhen
     * turns into a delayed resend.
     */
    public void requestWithRetry(final PushCallback callback) {
        if (NetworkHelper.getNetworkType(context) == -1) {
            if (callback != null) {
                callback.onError(ErrorEnum.ERR);
            }
            return;
        }
        // Must be true before subscribing; otherwise the first error would already end the
        // retries.
        requesting = true;
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                resultCode = ApiRequestManager.getInstance().sendRequest(getRequestMethod(), getRequestParams(),
                        requestTimeout, new RequestCallback() {
                            @Override
                            public void onTimeout() {
                                errorCode = ErrorEnum.ERR_TIMEOUT;
                                emitter.onComplete();
                            }

                            @Override
                            public void onResponse(Map response) {
                                responseMap = response;
                                errorCode = (ErrorEnum) responseMap.get(SmartHomeCommands.ERR_CODE);
                                emitter.onComplete();
                            }
                        });
                // Checked right after sendRequest returns, using its result.
                if (hasError()) {
                    emitter.onError(new Throwable());
                }
            }
        }).retryWhen(new RetryHandler(this))
                .subscribeOn(AppExecutors.mainThread()).observeOn(AppExecutors.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        retryDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when retries run out. This is reported as plain ERR.
                        ZJLog.e(tag, "request error:" + e.toString());
                        if (callback != null) {
                            callback.onError(ErrorEnum.ERR);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess()) {
                            onSuccess();
                            if (callback != null) {
                                callback.onComplete();
                            }
                        } else {
                            onFailure();
                            if (callback != null) {
                                callback.onError(errorCode);
                            }
                        }
                    }
                });
    }

    /**
     * Owns the retry count for one requestWithRetry call and hands each upstream error to a
     * RetryDelayHandler.
     */
    public static class RetryHandler implements Function<Observable<Throwable>, ObservableSource<?>> {
        public int retryCount;
        public final BaseCameraRequest baseRequest;


        public RetryHandler(BaseCameraRequest baseRequest) {
            this.baseRequest = baseRequest;
        }

        @Override
        public ObservableSource<?> apply(Observable<Throwable> errors) throws Exception {
            // An item from the inner source resubscribes upstream and sends again; an error ends
            // the whole stream.
            return errors.flatMap(new RetryDelayHandler(this));
        }

    }

    public static class RetryDelayHandler implements Function<Throwable, ObservableSource<?>> {
        public final RetryHandler retryHandler;

        public RetryDelayHandler(RetryHandler retryHandler) {
            this.retryHandler = retryHandler;
        }

        @Override
        public ObservableSource<?> apply(Throwable throwable) throws Exception {
            // Example: the first failure logs count 0, raises it to 1 and waits 2000 ms. The
            // eleventh failure raises it to 11, above maxRetryCount 10, and ends the stream with
            // retry_fail.
            if (!retryHandler.baseRequest.requesting) {
                return Observable.error(new Throwable("retry_fail"));
            }
            ZJLog.e(retryHandler.baseRequest.tag, "link not ready retry:" + retryHandler.retryCount);
            retryHandler.retryCount++;
            if (retryHandler.retryCount <= retryHandler.baseRequest.maxRetryCount) {
                // Clears the failed send's timeout before the resend.
                ApiRequestManager.getInstance().removeTimeout(retryHandler.baseRequest.resultCode);
                return Observable.timer(retryHandler.baseRequest.retryIntervalMillis, TimeUnit.MILLISECONDS);
            }
            return Observable.error(new Throwable("retry_fail"));
        }

    }
}
