/*
 * Holds one purchase request: getPayInfo parses a JSON string into a new SDKPayInfo, fills in a
 * generated order number when none is given, keeps the raw text for toString and publishes the
 * result as SDKManager's PayInfoCache. Every listed key must be present, so one missing or
 * mistyped field makes the whole parse return null and leaves the shared cache as it was.
 */
package com.Pelrevo.SDK;

import com.Pelrevo.Util.SDKUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKPayInfo {
    /// 支付方式，不同的渠道商支付方式不同，一般设为0
    public int payType = 0;
    /// 订单号，若没有则由SDK自动生成
    public String requestID = "";
    /// 玩家ID
    public String userID = "";
    /// 玩家姓名
    public String userName = "";
    /// 玩家等级
    public int userLevel = 0;
    /// 工会或家族名称
    public String partyName = "";
    /// 游戏公司名称
    public String companyName = "";
    /// 支付备注
    public String mark = "";
    /// 道具ID
    public String productID = "";
    /// 道具名称
    public String productName = "";
    /// 道具描述
    public String productDesc = "";
    /// 服务器ID
    public String serverID = "";
    /// 服务器名称
    public String serverName = "";
    /// VIP等级
    public int vipLevel = 0;
    /// 充值金额
    public int amount = 1;
    /// 充值后余额
    public int balance = 0;

    // 原始的支付信息JSON字符串
    private String cache;

    /**
     * Returns the raw JSON passed to getPayInfo, not a rebuilt one; an instance made with new and
     * filled by hand returns null here.
     */
    @Override
    public String toString(){return cache;}

    /**
     * Keys looked up in the incoming JSON object; lookups are case-sensitive, so a key spelled
     * "amount" would not match AMOUNT.
     */
    public static final String PAY_TYPE = "PayType";
    public static final String REQUEST_ID = "RequestID";
    public static final String USER_ID = "UserID";
    public static final String USER_NAME = "UserName";
    public static final String USER_LEVEL = "UserLevel";
    public static final String PARTY_NAME = "PartyName";
    public static final String COMPANY_NAME = "CompanyName";
    public static final String MARK = "Mark";
    public static final String PRODUCT_ID = "ProductID";
    public static final String PRODUCT_NAME = "ProductName";
    public static final String PRDDUCT_DESC = "ProductDesc";
    public static final String SERVER_ID = "ServerID";
    public static final String SERVER_NAME = "ServerName";
    public static final String VIP_LEVEL = "VipLevel";
    public static final String AMOUNT = "Amount";
    public static final String BALANCE = "Balance";


    /**
     * Returns null on any JSONException, after printing it to standard output, so callers must
     * check the result before use.
     */
    public static SDKPayInfo getPayInfo(String payInfo){
        SDKPayInfo sdkPayInfo = null;

        try {
            JSONObject jsonObject = new JSONObject(payInfo);
            sdkPayInfo = new SDKPayInfo();

            // An empty RequestID is replaced by SDKUtil.createRequestID(), so {"RequestID":"",
            // ...} yields a generated order number, while a missing RequestID key throws and ends
            // the parse.
            String requestID = jsonObject.getString(REQUEST_ID);
            // 没有传订单号时由SDK自己生成订单号
            if (requestID == null || requestID.isEmpty())
                requestID = SDKUtil.createRequestID();

            sdkPayInfo.requestID = requestID;
            // getInt accepts numbers and numeric strings, so "PayType":"0" and "PayType":0 both
            // give 0.
            sdkPayInfo.payType = jsonObject.getInt(PAY_TYPE);
            sdkPayInfo.userID = jsonObject.getString(USER_ID);
            sdkPayInfo.userName = jsonObject.getString(USER_NAME);
            sdkPayInfo.userLevel = jsonObject.getInt(USER_LEVEL);
            sdkPayInfo.partyName = jsonObject.getString(PARTY_NAME);
            sdkPayInfo.companyName = jsonObject.getString(COMPANY_NAME);
            sdkPayInfo.mark = jsonObject.getString(MARK);
            sdkPayInfo.productID = jsonObject.getString(PRODUCT_ID);
            sdkPayInfo.productName = jsonObject.getString(PRODUCT_NAME);
            sdkPayInfo.productDesc = jsonObject.getString(PRDDUCT_DESC);
            sdkPayInfo.serverID = jsonObject.getString(SERVER_ID);
            sdkPayInfo.serverName = jsonObject.getString(SERVER_NAME);
            sdkPayInfo.vipLevel = jsonObject.getInt(VIP_LEVEL);
            sdkPayInfo.amount = jsonObject.getInt(AMOUNT);
            sdkPayInfo.balance = jsonObject.getInt(BALANCE);

            // Set only after every field parsed, so PayInfoCache never receives a partly filled
            // object; each successful call replaces the previously cached order.
            sdkPayInfo.cache = payInfo;
            SDKManager.getInstance().PayInfoCache = sdkPayInfo;
        } catch (JSONException e) {
            System.out.println(e.toString());
            sdkPayInfo = null;
        }

        return sdkPayInfo;

    }
}
