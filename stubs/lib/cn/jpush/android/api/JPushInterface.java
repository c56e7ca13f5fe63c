// Stand-in for the JPush SDK's JPushInterface (push service): no push server here, so it only
// logs what the app reports to it.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPush";

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getSimpleName());
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
        Log.d(TAG, "alias=" + alias + " tags=" + tags);
    }
}
