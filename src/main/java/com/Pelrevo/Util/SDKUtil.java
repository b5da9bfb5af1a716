package com.Pelrevo.Util;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;

/*
 * SDK工具
 */
public class SDKUtil {

    /**
     * The map as JSON object text, which the game parses.
     */
    public static String mapToStr(Map<String, String> map) {
        return new JSONObject(map).toString();
    }

    /**
     * 32 lowercase hex digits of the MD5 of the text's UTF-8 bytes.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255. For example, byte -1 gives 255,
                // written "ff", and 10 is padded to "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must supply MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new order ID on every call.
     */
    public static String createRequestID() {
        // 32 hex digits: a random UUID with its four hyphens taken out.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * True when the Google Play Store app is installed.
     */
    public static boolean isGooglePlayAvilible() {
        try {
            // Throws when the package is not installed. The package info itself is never read.
            UnityPlayer.currentActivity.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Needs UnityPlayer.currentActivity to be set. The button has no listener, so it only closes
     * the dialog.
     */
    public static void Dialog(String title, String message, String button) {
        new AlertDialog.Builder(UnityPlayer.currentActivity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, null)
                .show();
    }
}
