/*
 * Holds compile-time constants: a debug switch, the channel identity, app and payment credential
 * fields, numeric login type codes and endpoint addresses.
 */
package com.Pelrevo.Util;

public class SDKGlobal {
    //是否为调试模式
    public static final boolean DEBUG = true;

    // 渠道ID、渠道名称
    public static final int CHANNEL_ID = 0;
    /**
     * These static final primitives and strings are inlined into each class that reads them, so
     * changing one requires recompiling those callers too.
     */
    public static final String CHANNEL_NAME = "Default";

    public static final String APP_ID = "";
    public static final String APP_KEY = "";

    public static final String APP_SECRET = "";

    public static final String PAY_ID = "";

    public static final String PAY_PUBLIC_KEY = "";
    public static final String PAY_PRIVATE_KEY = "";


    // 微信登录
    public static final int LOGIN_TYPE_WECHAT = 2;

    // QQ登录
    public static final int LOGIN_TYPE_QQ = 1;

    // 渠道SDK登录
    public static final int LOGIN_TYPE_CHANNEL = 0;

    // 登录流水地址
    public static final String URL_LOGIN_SIGN = "";

    // 支付流水地址
    public static final String URL_ORDER_SIGN = "";

    // 支付异步通知地址
    public static final String URL_PAY_CALLBACK = "";

}
