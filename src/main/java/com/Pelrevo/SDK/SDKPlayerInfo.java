/*
 * Parses a player profile JSON string into a new SDKPlayerInfo through getPlayerInfo, keeping the
 * original text for toString. Unlike the pay info parser it writes no shared state and supplies no
 * defaults, so every key must be present, and any absent or uncoercible value makes the method
 * print the error and return null.
 */
package com.Pelrevo.SDK;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKPlayerInfo {
    /// 玩家ID
    public String userID = "";
    /// 玩家姓名
    public String userName = "";
    /// 玩家等级
    public int userLevel = 0;
    /// Vip等级
    public int vipLevel = 0;
    /// 金币
    public int coin = 0;
    /// 钻石
    public int diamond = 0;
    /// 工会或家族名称
    public String partyName = "";
    /// 服务器ID
    public String serverID = "";
    /// 服务器名称
    public String serverName = "";
    /// 玩家创建时间
    public long userCreateTime = 0;
    /// 玩家上次登录时间
    public long lastLoginTime = 0;

    // 原始的玩家信息JSON字符串
    private String cache;

    /**
     * Yields the original JSON only for objects built by getPlayerInfo; an instance created with
     * new returns null.
     */
    @Override
    public String toString(){return cache;}

    public static final String USER_ID = "UserID";
    public static final String USER_NAME = "UserName";
    public static final String USER_LEVEL = "UserLevel";
    public static final String VIP_LEVEL = "VipLevel";
    public static final String COIN = "Coin";
    public static final String DIAMOND = "Diamond";
    public static final String PARTY_NAME = "PartyName";
    public static final String SERVER_ID = "ServerID";
    public static final String SERVER_NAME = "ServerName";
    public static final String USER_CREATE_TIME = "UserCreateTime";
    public static final String LAST_LOGIN_TIME = "LastLoginTime";


    public static SDKPlayerInfo getPlayerInfo(String info){
        SDKPlayerInfo playerInfo = null;

        try {
            JSONObject jsonObject = new JSONObject(info);
            playerInfo = new SDKPlayerInfo();

            playerInfo.userID = jsonObject.getString(USER_ID);
            playerInfo.userName = jsonObject.getString(USER_NAME);
            playerInfo.userLevel = jsonObject.getInt(USER_LEVEL);
            playerInfo.partyName = jsonObject.getString(PARTY_NAME);
            playerInfo.vipLevel = jsonObject.getInt(VIP_LEVEL);
            playerInfo.coin = jsonObject.getInt(COIN);
            playerInfo.diamond = jsonObject.getInt(DIAMOND);
            playerInfo.serverID = jsonObject.getString(SERVER_ID);
            playerInfo.serverName = jsonObject.getString(SERVER_NAME);
            // The two time fields are read with getLong, so values past int range, such as
            // 5000000000, are kept exactly.
            playerInfo.userCreateTime = jsonObject.getLong(USER_CREATE_TIME);
            playerInfo.lastLoginTime = jsonObject.getLong(LAST_LOGIN_TIME);

            // Assigned last, so an instance with a cache had every field parsed; on an exception
            // the partly filled object is dropped and null is returned.
            playerInfo.cache = info;
        } catch (JSONException e) {
            System.out.println(e.toString());
            playerInfo = null;
        }

        return playerInfo;

    }
}
