/*
 * Five plain enum constants with no fields or behavior; ordinals follow declaration order.
 */
package com.ixderel.djs.dsr.model.cenum;

public enum APPTag {
    IS_FRIST_ENTER,//是否是首次进app
    LOGIN_STATE,

    ACCOUNT_DATA,//账户缓存
    ACCOUNT_PASSWORD,
    ACCOUNT_NAME
}
