// Stand-in for the Umeng analytics service that non-Google-Play builds route to ("/analysisd/umeng"). Nothing is
// sent anywhere: the events reported through it are dropped, as the Firebase stand-in drops its own.
package com.umeng.analytics;

import android.content.Context;

import app.analysis.AccountProvider;

import java.util.Map;

public final class UmengAnalysisManager implements AccountProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public void bindAccount(Context context, String eventId, Map<String, String> params) {
    }

    @Override
    public void openWebPage(Context context, String eventId) {
    }

    @Override
    public void clearCache(Context context) {
    }

    @Override
    public void login(Context context, String account) {
    }

    @Override
    public void logout(Context context) {
    }

    @Override
    public void onPhoneChanged(String phone) {
    }

    @Override
    public void onTokenChanged(String token) {
    }

    @Override
    public void openProfile(Context context, String userId) {
    }

    @Override
    public void refreshAccount(Context context) {
    }
}
