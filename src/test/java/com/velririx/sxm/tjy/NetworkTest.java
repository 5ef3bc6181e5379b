/*
 * Exercises the screens that fetch remote JSON or files, with a MockWebServer set as the JVM-wide
 * HTTP proxy so that every plain-HTTP request reaches it. The dispatcher answers image URLs with
 * 404 and records every other requested URL in asked, and it hands those requests the queued
 * responses in order. open starts a screen, checks that its loading dialog is up, queues one body
 * and waits until the dialog closes. After that the tests pop the recorded URL and compare the
 * displayed fields. tearDown has to clear the proxy properties and stop the server so that no
 * later test sends requests to a dead proxy.
 */
package com.velririx.sxm.tjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velririx.sxm.tjy.activity.ActivityActivity;
import com.velririx.sxm.tjy.activity.AppDetailActivity;
import com.velririx.sxm.tjy.activity.DetailActivity;
import com.velririx.sxm.tjy.activity.JobDetailActivity;
import com.velririx.sxm.tjy.activity.JobListActivity;
import com.velririx.sxm.tjy.activity.LongJobDetailActivity;
import com.velririx.sxm.tjy.activity.PhotoDetailActivity;
import com.velririx.sxm.tjy.activity.TrailDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

/** Screens that ask remote servers, answered by a MockWebServer acting as HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * These seven screens each make one request after start and show a loading dialog, so they
     * share the failure and bad-answer checks.
     */
    private static final Class<?>[] REQUESTING_SCREENS = {DetailActivity.class, JobListActivity.class,
            JobDetailActivity.class, ActivityActivity.class, LongJobDetailActivity.class, PhotoDetailActivity.class,
            TrailDetailActivity.class};
    /**
     * Written from the server's threads and read from the test thread, hence a copy-on-write list.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new QueueDispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // A request sent through a proxy carries the absolute URL as the second token of
                // its request line, so that token is the full address the app asked for.
                String url = request.getRequestLine().split(" ")[1];
                // Image loads get 404 straight away without taking a queued response or being
                // recorded, so each enqueued body goes to the data request and asked lists only
                // data URLs.
                if (url.matches(".*\\.(jpg|png)")) {
                    return new MockResponse().setResponseCode(404);
                }
                asked.add(url);
                // QueueDispatcher hands out queued responses in order and waits when the queue is
                // empty, so a body queued after the screen has started still reaches it.
                return super.dispatch(request);
            }
        });
        server.start();
        // Standard JVM proxy properties; HTTP clients that use the default proxy selector send
        // plain-HTTP requests to this server.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    /**
     * Polls every 50 ms for up to 5 s, draining the main looper each time so callbacks posted from
     * network threads can run. On timeout it fails and lists the URLs asked so far.
     */
    private void await(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
        }
        fail("no answer; asked " + asked);
    }

    /**
     * Extras come as key, value pairs; an odd count would run past the array end on the last key.
     */
    private static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * json uses single quotes so it can be written inline; each one becomes a double quote before
     * the body is served, so a literal apostrophe can't appear in a value.
     */
    private <T extends Activity> T open(Class<T> type, String json, String... extras) throws Exception {
        T activity = start(type, extras);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Every screen opened this way must show its loading dialog at once, and that dialog
        // closing is what marks the request as done.
        assertTrue(dialog.isShowing());
        server.enqueue(new MockResponse().setBody(json.replace('\'', '"')));
        await(() -> !dialog.isShowing());
        return activity;
    }

    private static String texts(Activity a, int... ids) {
        return texts(a.getWindow().getDecorView(), ids);
    }

    /**
     * Joins the texts with "|" and then drops the leading bar; for ids showing "a" and "b" the
     * result is "a|b". At least one id is needed, or substring(1) fails on the empty string.
     */
    private static String texts(View root, int... ids) {
        String out = "";
        for (int id : ids) {
            out += "|" + ((TextView) root.findViewById(id)).getText();
        }
        return out.substring(1);
    }

    /**
     * Each ball is written as its number plus "r" when its GradientDrawable colour equals
     * holo_red_light, else "b", giving strings such as "06b 07r".
     */
    private static String balls(LinearLayout ll) {
        String out = "";
        int red = ll.getResources().getColor(R.color.holo_red_light);
        for (int i = 0; i < ll.getChildCount(); i++) {
            TextView ball = (TextView) ll.getChildAt(i);
            int color = ((GradientDrawable) ball.getBackground()).getColor().getDefaultColor();
            out += " " + ball.getText() + (color == red ? "r" : "b");
        }
        return out.trim();
    }

    private static ListView list(Activity a) {
        return a.findViewById(R.id.list_view);
    }

    private static View row(Activity a, int position) {
        return list(a).getAdapter().getView(position, null, list(a));
    }

    @Test
    public void activityDetailFillsFields() throws Exception {
        Activity a = open(ActivityActivity.class, "{'data':{'activity_title':'a','activity_date':'b ','start_time':'c','end_time':'d',"
                + "'num':'e','muster_date':'f','muster_address':'g','bus_route':'h','server_name':'i',"
                + "'activity_content':'<b>j</b> k'}}", "value", "7");
        // remove(0) takes this screen's request off the list, so later checks in the same test
        // start from the next one.
        assertEquals("http://napi.school51.com/activity/detail?activity_id=7", asked.remove(0));
        // The date text joins activity_date, start_time, '-' and end_time, so 'b ', 'c' and 'd'
        // become "b c-d". HTML in activity_content is rendered without its tags.
        assertEquals("a|b c-d|e|f|g|h|i|j k", texts(a,
                R.id.tv_title, R.id.tv_date, R.id.tv_num, R.id.tv_time, R.id.tv_addr, R.id.tv_bus, R.id.tv_contacts,
                R.id.tv_content));
    }

    @Test
    public void lotteryDetailListsDraws() throws Exception {
        Activity a = open(DetailActivity.class, "{'data':[{'expect':'1','opencode':'01,02,03,04,05','opentime':'2020-01-01 9:00'},"
                + "{'expect':'2','opencode':'06,07,08,09,10','opentime':'2020-01-02 9:00'}]}", "name", "北京11选5", "value", "bj11x5");
        assertEquals("http://f.apiplus.net/bj11x5-20.json", asked.remove(0));
        assertEquals(2, list(a).getAdapter().getCount());
        View row = row(a, 1);
        // Only the part of opentime before the space is shown, and the issue number gets the
        // period label around it.
        assertEquals("第2期|2020-01-02", texts(row, R.id.tv_num, R.id.tv_time));
        assertEquals("06b 07b 08b 09b 10b", balls(row.findViewById(R.id.ll)));
        // A five-number draw with no '+' part fills only the first ball row and hides the second.
        assertEquals(View.GONE, row.findViewById(R.id.ll2).getVisibility());
    }

    @Test
    public void jobListRowOpensJobDetail() throws Exception {
        Activity a = open(JobListActivity.class, "{'data':{'list':[{'id':'41'},{'id':'42','title':'Waiter',"
                + "'salary':'100/day','city':'Xian','date':'05-01'}]}}", "name", "兼职", "value", "3");
        assertEquals("http://app.jobs.example/jianzhi/list?type=3", asked.remove(0));
        // The first entry carries only an id; the second, complete entry is the one checked and
        // clicked.
        View row = row(a, 1);
        assertEquals("Waiter|100/day|Xian|05-01", texts(row, R.id.tv_title, R.id.tv_money, R.id.tv_city, R.id.tv_date));
        list(a).performItemClick(row, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), next.getComponent().getClassName());
        // The clicked row's id is passed on as the "value" extra, which the job detail screen uses
        // in its request.
        assertEquals("42", next.getStringExtra("value"));
    }

    @Test
    public void jobDetailFillsFields() throws Exception {
        Activity a = open(JobDetailActivity.class, "{'data':{'detail':{'title':'a','salary':'b','city':'c','date':'d','type':'e',"
                + "'count':'f','sex':'g','publisher':'h','time':'i','detail':'j','addr':'k','contact':'l'}}}", "value", "42");
        assertEquals("http://app.jobs.example/jianzhi/detail?id=42", asked.remove(0));
        assertEquals("a|b|c|d|e|f|g|h|i|j|k|l", texts(a,
                R.id.tv_title, R.id.tv_money, R.id.tv_local, R.id.tv_date, R.id.tv_type, R.id.tv_num, R.id.tv_sex,
                R.id.tv_company, R.id.tv_time, R.id.tv_content, R.id.tv_addr, R.id.tv_contacts));
    }

    @Test
    public void longJobDetailFillsFieldsAndTitle() throws Exception {
        String json = "{'data':{'id':'9','post_name':'Tutor','city_name':'c','area_name':'d','signup_end_time':'e',"
                + "'wages':'f','muster_date':'g','work_date':'<b>h</b>','work_time':'i','job_address':'j',"
                + "'job_content':'<i>k</i>'}}";
        Activity a = open(LongJobDetailActivity.class, json, "value", "9", "name", "Home tutor");
        // The pattern allows extra query parameters after parttime_id.
        assertTrue(asked.remove(0).matches("http://napi\\.school51\\.com/parttime/detail\\?parttime_id=9(&.*)?"));
        assertEquals("信息编号：9|Home tutor|c-d|报名截止：e|f|g|h|i|j|k",
                texts(a, R.id.tv_id, R.id.tv_title, R.id.tv_local, R.id.tv_date,
                        R.id.tv_money, R.id.tv_time, R.id.tv_job_data, R.id.tv_job_time, R.id.tv_job_addr, R.id.tv_content));
        // Without a "name" extra the title falls back to post_name, whereas the first open showed
        // the name extra in its place.
        assertEquals("Tutor", texts(open(LongJobDetailActivity.class, json, "value", "9"), R.id.tv_title));
    }

    @Test
    public void photoDetailListsImages() throws Exception {
        Activity a = open(PhotoDetailActivity.class, "{'data':{'imgs_data':[{'img_url':'http://i.example/a.jpg'},"
                + "{'img_url':'http://i.example/b.jpg'}]}}", "value", "5");
        assertEquals("http://napi.school51.com/activity/feature_detail?id=5", asked.remove(0));
        assertEquals(2, list(a).getAdapter().getCount());
        assertTrue(row(a, 1).findViewById(R.id.iv_image) instanceof ImageView);
    }

    @Test
    public void trailDetailShowsHtmlContent() throws Exception {
        Activity a = open(TrailDetailActivity.class, "{'data':{'train_content':'<b>Learn</b> Java'}}", "value", "8");
        assertEquals("http://napi.school51.com/train/detail?train_id=8", asked.remove(0));
        assertEquals("Learn Java", texts(a, R.id.tv_content));
    }

    @Test
    public void appDownloadStartsInstall() throws Exception {
        // This 8-byte body is the downloaded file, which is why the queried SIZE must be 8.
        server.enqueue(new MockResponse().setBody("APKBYTES"));
        // Write-storage permission is granted first so the download can go ahead when the button
        // is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = start(AppDetailActivity.class, "name", "Game", "logo", "/l.png", "size", "25600", "tips", "t",
                "left_image", "http://i.example/l.jpg", "right_image", "http://i.example/r.jpg", "content", "c", "url", "http://apps.example/dl/game.apk");
        a.findViewById(R.id.tv_down).performClick();
        // The download runs off the main thread, and the install intent is the sign that it has
        // finished; peek leaves the intent for the assertions below.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("http://apps.example/dl/game.apk", asked.remove(0));
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("com.jiuzhou.guanwang.zero0129.installapk", install.getData().getAuthority());
        // Querying the content URI checks the file the intent actually points to: its name comes
        // from the URL's last path segment and its size from the served body.
        try (Cursor file = a.getContentResolver().query(install.getData(), null, null, null, null)) {
            file.moveToFirst();
            assertEquals("game.apk", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(8, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
        ProgressBar bar = a.findViewById(R.id.progressbar);
        // After the download the bar is left full but hidden.
        assertEquals(100, bar.getProgress());
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }

    @Test
    public void emptyListsShowNoData() throws Exception {
        Activity[] screens = {open(DetailActivity.class, "{'data':[]}", "value", "bj11x5"),
                open(JobListActivity.class, "{'data':{'list':[]}}", "value", "1"),
                open(PhotoDetailActivity.class, "{'data':{'imgs_data':[]}}", "value", "1")};
        for (Activity a : screens) {
            assertEquals(View.VISIBLE, a.findViewById(R.id.rl_no_info).getVisibility());
            assertEquals("暂时没有数据哦~~", texts(a, R.id.tv_no_info));
            // For an empty result the screens show the no-data panel and never set an adapter on
            // the list.
            assertNull(list(a).getAdapter());
        }
    }

    @Test
    public void unparsableAnswerToastsTooFrequent() throws Exception {
        for (Class<?> type : REQUESTING_SCREENS) {
            int shown = ShadowToast.shownToastCount();
            // Toast counts are compared before and after, so each screen must show exactly one
            // toast when the body can't be parsed as JSON.
            open(type.asSubclass(Activity.class), "<html>busy</html>", "value", "1");
            assertEquals(type.getSimpleName(), shown + 1, ShadowToast.shownToastCount());
            assertEquals("请求数据频率过快", ShadowToast.getTextOfLatestToast());
        }
        // A valid JSON object without data also produces one toast, bringing the total to seven
        // screens plus one, eight in all.
        open(ActivityActivity.class, "{'code':1}", "value", "1");
        assertEquals(REQUESTING_SCREENS.length + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void failedRequestClosesDialogAndToasts() throws Exception {
        for (Class<?> type : REQUESTING_SCREENS) {
            start(type.asSubclass(Activity.class), "value", "1");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A 500 answer must close the loading dialog and show the network-failure toast; the
            // test waits for the dialog to close before reading the toast.
            server.enqueue(new MockResponse().setResponseCode(500));
            await(() -> !dialog.isShowing());
            assertEquals(type.getSimpleName(), "网络连接失败", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void drawFamiliesColourBalls() throws Exception {
        // Each case gives the family, the open code and the expected top|bottom ball rows. Numbers
        // after '+' are red; for example ssq "…06+07" gives six blue balls and a red 07. bjkl8
        // splits its numbers six to the top row and the rest to the bottom, so eleven numbers give
        // 6 and 5.
        String[][] cases = {
                {"ssq", "01,02,03,04,05,06+07", "01b 02b 03b 04b 05b 06b 07r|"},
                {"dlt", "01,02,03,04,05+06,07", "01b 02b 03b 04b 05b 06r 07r|"},
                {"zj6j1", "1,2,3,4,5,6+7", "1b 2b 3b 4b 5b 6b 7r|"},
                {"bjkl8", "01,02,03,04,05,06,07,08,09,10,11,12", "01b 02b 03b 04b 05b 06b|07b 08b 09b 10b 11b 12b"},
                {"bjkl8", "01,02,03,04,05,06,07,08,09,10,11", "01b 02b 03b 04b 05b 06b|07b 08b 09b 10b 11b"}};
        for (String[] c : cases) {
            Activity a = open(DetailActivity.class, "{'data':[{'expect':'1','opencode':'" + c[1]
                    + "','opentime':'2020-01-01 10:00:00'}]}", "name", c[0], "value", c[0]);
            assertEquals("http://f.apiplus.net/" + c[0] + "-20.json", asked.remove(0));
            View row = row(a, 0);
            LinearLayout ll2 = row.findViewById(R.id.ll2);
            // The bottom row adds its balls only when ll2 is visible, so families that use one row
            // end with a bare "|".
            assertEquals(c[0], c[2], balls(row.findViewById(R.id.ll)) + "|"
                    + (ll2.getVisibility() == View.VISIBLE ? balls(ll2) : ""));
        }
    }
}
