/*
 * Asks for runtime permissions: requestPermissions either answers the listener at once when every
 * permission is already granted, or attaches a PermissionFragment that requests the whole array
 * and reports the outcome. showTipsDialog explains a refusal and links to this app's settings
 * page.
 */
package com.velririx.sxm.tjy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

/**
 * 运行时权限：结果经无界面 Fragment 回调给监听
 */
public class XPermission {

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        for (String permission : permissions) {
            // The first missing permission triggers a request for the whole array, already granted
            // ones included; an empty array goes straight to onPermissionGranted.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The activity must be a FragmentActivity or the cast throws; commitNow attaches
                // the fragment synchronously, which its requestPermissions call needs.
                PermissionFragment fragment = new PermissionFragment();
                fragment.mListener = listener;
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "XPermission").commitNow();
                fragment.requestPermissions(permissions, requestCode);
                return;
            }
        }
        listener.onPermissionGranted();
    }

    public static void showTipsDialog(final Context context, String name, String desc) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("已拒绝“" + name + "”权限，" + desc + "。请到设置中开启该权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, addressed by a
                        // package: URI.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    public static class PermissionFragment extends Fragment {

        private OnPermissionListener mListener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The fragment removes itself before the listener runs, and commitAllowingStateLoss
            // lets that happen after state is saved. A fragment recreated by the framework has no
            // listener, so its answer stops here.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mListener == null) {
                return;
            }
            // An empty result array counts as refused; otherwise a single denial among e.g. two
            // permissions makes the whole request denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                mListener.onPermissionGranted();
            } else {
                mListener.onPermissionDenied();
            }
        }
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
