/*
 * Parses one product description from a JSON string into public fields. getProducrtInfo returns
 * null if any required key is missing or has the wrong type. IAPManagerImpl branches on payType to
 * choose between consuming, one-time, subscription and reward-video handling, and toString returns
 * the JSON string the object was parsed from.
 */
package com.Pelrevo.IAP;

import org.json.JSONException;
import org.json.JSONObject;

public class IAPProductInfo {
    /**
     * IAPManagerImpl uses these values as follows: 10 is consumed after purchase or restore, 20 is
     * reported to OnPayOnce, 30 is reported to OnSubscribe, and 40 is left out of the billing SKU
     * list.
     */
    public static final int PAYTYPE_REPURCHASE = 10;
    public static final int PAYTYPE_PERMANENT = 20;
    public static final int PAYTYPE_SUBSCRIPTION = 30;
    public static final int PAYTYPE_REWARDVIDEO = 40;

    //商品ID
    public static final String PRODUCT_ID = "ProductID";
    //商品名称
    public static final String PRODUCT_NAME = "ProductName";
    //商品描述
    public static final String PRODUCT_DESC = "ProductDesc";
    //支付类型
    public static final String PAY_TYPE = "PayType";
    //商品金额
    public static final String AMOUNT = "Amount";
    //商品折扣率
    public static final String DISCOUNT = "Discount";
    //道具标识符
    public static final String ITEM_KEY = "ItemKey";
    //道具数值
    public static final String VALUE = "Value";
    //激励视频奖励数量
    public static final String REWARD = "Reward";

    public String productID;
    public String productName;
    public String productDesc;
    /**
     * These defaults survive only on instances built directly with new, since a successful parse
     * overwrites every field.
     */
    public int payType = PAYTYPE_REPURCHASE;
    public int amount;
    public float discount = 1;
    public String itemKey;
    public int value;
    public int reward;

    /**
     * This holds the exact input string. It is null for an instance not built by getProducrtInfo,
     * and toString then returns null.
     */
    private String cache;

    @Override
    public String toString() {
        return cache;
    }

    /**
     * Any JSONException makes this return null. A Discount of 0.8 is read as a double and stored
     * as 0.8f.
     */
    public static IAPProductInfo getProducrtInfo(String productInfo) {
        IAPProductInfo info;
        try {
            JSONObject json = new JSONObject(productInfo);
            info = new IAPProductInfo();

            info.productID = json.getString(PRODUCT_ID);
            info.productName = json.getString(PRODUCT_NAME);
            info.productDesc = json.getString(PRODUCT_DESC);
            info.payType = json.getInt(PAY_TYPE);
            info.amount = json.getInt(AMOUNT);
            info.discount = (float)json.getDouble(DISCOUNT);
            info.itemKey = json.getString(ITEM_KEY);
            info.value = json.getInt(VALUE);
            info.reward = json.getInt(REWARD);

            info.cache = productInfo;

            return info;
        } catch (JSONException e) {
            System.out.println(e.toString());
            return null;
        }
    }
}
