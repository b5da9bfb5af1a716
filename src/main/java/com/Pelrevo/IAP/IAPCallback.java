/*
 * Builds the callback messages for the Unity object "IAPManager". The static helpers collect
 * key/value pairs into a HashMap, serialize it with SDKUtil.mapToStr and send it through
 * UnitySendMessage. An instance instead binds its own target object and method, and sends only
 * when both are set.
 */
package com.Pelrevo.IAP;

import com.Pelrevo.Util.SDKUtil;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

public class IAPCallback {

    //  Code
    public static final String CODE_FAIL = "-1";
    public static final String CODE_SUCCESS = "0";

    //  C# 方法名
    public static final String DEFAULT_GAMEOBJECT = "IAPManager";//回调对象
    public static final String CALLBACK_ONPAY = "OnPay";
    public static final String CALLBACK_ONPAY_ONCE = "OnPayOnce";
    public static final String CALLBACK_ONSUBSCRIBE = "OnSubscribe";
    public static final String CALLBACK_ONRESTORE_PURCHASE = "OnRestorePurchase";
    public static final String CALLBACK_ONINIT = "OnInit";

    /**
     * These hold the target for the instance methods; isValid requires both to be non-null.
     */
    private String gameObject = null;
    private String method = null;

    public IAPCallback(String gameObject, String method) {
        this.gameObject = gameObject;
        this.method = method;
    }

    public boolean isValid() {
        return gameObject != null && method != null;
    }

    /**
     * 发送给 Unity
     *
     * @param method        接收的函数名
     * @param param 接收的参数必须是两个一对 [字段名, 字段值]
     */
    static void invoke(String method, String... param) {
        HashMap<String,String> map = new HashMap<>();
        // The loop stops at length - 1, so a trailing unpaired entry is dropped. For example,
        // ["code","-1","reason"] yields only code=-1.
        for(int i = 0; i < param.length - 1; i+=2) {
            map.put(param[i],param[i+1]);
        }
        String args = SDKUtil.mapToStr(map);
        UnityPlayer.UnitySendMessage(DEFAULT_GAMEOBJECT, method, args);
    }

    /**
     * The caller must pass an even number of key/value entries, since param[i+1] is read for each
     * key. A "code" key in param overwrites the preset "0".
     */
    public static void invokeSuccess(String method, String... param){
        HashMap<String,String> map = new HashMap<>();
        map.put("code",CODE_SUCCESS);
        for(int i = 0; i < param.length; i+=2) {
            map.put(param[i],param[i+1]);
        }
        String args = SDKUtil.mapToStr(map);
        // With exactly two String arguments, Java picks the fixed-arity invoke(String, String)
        // overload over the varargs one, so the serialized map is sent as-is.
        invoke(method,args);
    }

    public static void invokeFail(String method,String reason)
    {
        // Four arguments select the varargs overload, which builds the map {code=-1,
        // reason=reason}.
        invoke(method,"code",CODE_FAIL,"reason",reason);
    }

    /* Native -> Unity */
    static void invoke(String method) {
        UnityPlayer.UnitySendMessage(DEFAULT_GAMEOBJECT, method, null);
    }

    static void invoke(String method, String args) {
        UnityPlayer.UnitySendMessage(DEFAULT_GAMEOBJECT, method, args);
    }

    static void invoke(String gameObject, String method, String args) {
        UnityPlayer.UnitySendMessage(gameObject, method, args);
    }

    /**
     * A null args string is not sent.
     */
    void invokeWithArgs(String args) {
        if (isValid() && args != null) {
            UnityPlayer.UnitySendMessage(gameObject, method, args);
        }
    }

    /**
     * The code is sent as the enum constant's ordinal, so the second constant of any enum becomes
     * "1".
     */
    protected void invokeWithMsg(Enum<?> code, String msg) {
        if (isValid()) {
            HashMap<String,String> map = new HashMap<>();
            map.put("code",Integer.toString(code.ordinal()));
            map.put("msg",msg);
            String args = SDKUtil.mapToStr(map);
            UnityPlayer.UnitySendMessage(gameObject, method, args);
        }
    }

    protected void invokeWithParam(String... param) {
        // An odd-length param array is rejected outright, so nothing is sent.
        if (isValid() && param != null && param.length % 2 == 0) {
            HashMap<String,String> map = new HashMap<>();
            for (int i = 0; i < param.length - 1; i+=2) {
                map.put(param[i], param[i+1]);
            }
            String args = SDKUtil.mapToStr(map);
            UnityPlayer.UnitySendMessage(gameObject, method, args);
        }
    }
}
