/*
 * Keeps at most one toast on screen through a static field: each show cancels the stored toast
 * before making a new one, and cancelMyToast clears it.
 */
package com.velririx.sxm.tjy.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.velririx.sxm.tjy.BaseApplication;

/**
 * 封装Toast
 */

public class ToastUtils {
    private static Toast toast;

    /**
     * Shows a short toast with the BaseApplication instance as its context in place of act.
     */
    public static void showMyToast(Context act, String description) {
        Context instance = BaseApplication.getInstance();
        showToast(Toast.LENGTH_SHORT, instance, description);
    }


    /**
     * 取消正在显示的toast
     */
    public static void cancelMyToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * 显示长时间的吐司
     *
     * @param activity 上下文
     * @param msg      吐司提示的文字
     */
    public static void showToastLong(Activity activity, String msg) {
        showToast(Toast.LENGTH_LONG, activity, msg);

    }

    // 显示吐司 的方法
    public static void showToast(int duration, Context activity, String msg) {
        // 如果已经存在吐司 就直接取消
        if (toast != null) {
            // Cancelling first replaces a visible toast instead of queuing behind it, so quick
            // repeated calls show only the newest message.
            toast.cancel();
        }

        toast = Toast.makeText(activity, msg, duration);
        toast.show();
    }
}
