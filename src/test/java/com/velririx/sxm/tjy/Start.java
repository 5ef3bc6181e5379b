/*
 * Launches one activity of the app under Robolectric, waits for any shown dialog to close, then
 * prints the visible texts of its window to standard output. start builds the intent from system
 * properties and hands the decor view to print. print walks the view tree depth-first and prints
 * one line per adapter item, using collect to gather that item's texts. The latest toast text, if
 * any, comes last.
 */
package com.velririx.sxm.tjy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app on Robolectric as on a phone and prints every visible text of the screen.
 * mvn -q test -Dtest=Start [-Dactivity=DetailActivity] [-De.key=value ...] (the extras, as am start -e key value)
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity");
        // Without -Dactivity the package's launcher intent is used; a name without a dot, such as
        // DetailActivity, becomes the package name plus .activity.DetailActivity, and a dotted
        // name is taken as a full class name.
        Intent intent = name == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.contains(".") ? name : app.getPackageName() + ".activity." + name);
        // Each -De.key=value property becomes a String extra: -De.id=5 gives extra id with value
        // 5, since substring(2) drops the e. prefix.
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("e.")) {
                intent.putExtra(key.substring(2), System.getProperty(key));
            }
        }
        // Throws if the named class is missing or is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // While a dialog is still showing, the looper is idled every 100 ms so that posted
        // callbacks can dismiss it; after 5000 ms the loop ends even if the dialog still shows.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                break;
            }
            Thread.sleep(100);
        }
        // One more idle, so callbacks posted after the loop ended run before anything is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            // Each row is inflated anew with a null convertView and printed as one line, its texts
            // joined by " | ", for example "- title | salary".
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                List<String> texts = new ArrayList<>();
                collect(adapter.getView(i, null, (ViewGroup) view), texts);
                System.out.println("- " + String.join(" | ", texts));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
