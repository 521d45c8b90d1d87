/*
 * Repeats a native request start until it returns an id other than ErrorEnum.ERR, then reports
 * through IRetryCallback. Each failed attempt cancels its id through NativeUser and waits one
 * second before the next try. After 30 retries, or once isRetry is false, the chain ends in an
 * error and onRetryFail is called. The attempts and the callbacks run on the Android main thread.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.internal.callback.IRetryCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryTask extends BaseTask {

    private final String TAG = RetryTask.class.getSimpleName();
    /**
     * Milliseconds between attempts. With RETRY_COUNT at 30, a request that never starts makes 31
     * attempts over about 30 seconds.
     */
    private final int RETRY_INTERVAL = 1000;
    private final int RETRY_COUNT = 30;
    private final String RETRY_FAIL = "retry_fail";
    private boolean isRetry;


    public void startRequestWithRetry(final IRetryCallback callback) {

        // One-slot array so the anonymous functions below can increment the shared counter.
        final int[] retryCount = {0};
        this.isRetry = true;

        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                // Stored in the inherited requestId, so getTaskId and cancelRequest see the latest
                // attempt's id.
                requestId = callback.onStartRequest();
                // Only the exact ERR value counts as a failure, unlike the negative-id test in
                // BaseTask.startRequest.
                if (requestId == ErrorEnum.ERR.intValue()) {
                    e.onError(new Throwable());
                } else {
                    e.onComplete();
                }
            }
        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> errors) throws Exception {
                return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        // Checked on every failure; when false, the loop stops at once with
                        // RETRY_FAIL.
                        if (!isRetry) {
                            return Observable.error(new Throwable(RETRY_FAIL));
                        }
                        // Logs the count before incrementing, so the first retry logs 0.
                        ZJLog.e(TAG, "link not ready retry:" + retryCount[0]);
                        // Pre-increment: failures 1 to 30 wait and then resubscribe, which calls
                        // onStartRequest again; the 31st failure ends the chain.
                        if (++retryCount[0] <= RETRY_COUNT) {
                            NativeUser.getInstance().cancelRequest(requestId);
                            return  Observable.timer(RETRY_INTERVAL, TimeUnit.MILLISECONDS);
                        } else {
                            return Observable.error(new Throwable(RETRY_FAIL));
                        }
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The source only completes or fails and never emits an item, so this is never
                    // invoked.
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZJLog.e(TAG, "request error:" + e.toString());
                        if (null != callback) {
                            callback.onRetryFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != callback) {
                            callback.onRetrySuccess();
                        }
                    }
                });
    }

}
