package com.evlevio.smarthome.viewer.callback;

/**
 * A login success callback with account id, user type and account; it may throw
 * ClassNotFoundException.
 */
public  interface ILoginCallback extends IBaseCallback{
    void onSuccess(String accountId, int userType, String account)throws ClassNotFoundException;
}
