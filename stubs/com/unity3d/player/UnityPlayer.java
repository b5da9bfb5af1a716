// Stand-in for Unity's player (com.unity3d.player.UnityPlayer), which no registry serves: it only
// remembers the activity it was made for and, with no C# side to deliver to, logs each message.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static final String TAG = "UnitySendMessage";

    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        currentActivity = activity;
    }

    /**
     * Logged as "gameObject TAB method TAB message" under TAG.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "\t" + method + "\t" + message);
    }
}
