/*
 * A callback that receives an error code with a list of AccountTypeEnum values. The list is
 * declared non-null, so implementers can read it without a null check.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;

import java.util.ArrayList;


import org.jetbrains.annotations.NotNull;

public interface IGetAccountTypeListCallback extends IBaseCallback {
    void getAccountTypeList(int errorCode, @NotNull ArrayList<AccountTypeEnum> accountTypeList);
}
