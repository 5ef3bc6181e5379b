/*
 * Drives content activities under Robolectric and checks what they display, which activity a
 * tapped row starts and with which extras, the toasts and dialogs of the apply and feedback forms,
 * settings and player state, and the storage permission flow of an app download. Helpers start an
 * activity from key/value extras and read list rows straight from its adapter.
 */
package com.velririx.sxm.tjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.velririx.sxm.tjy.activity.AppDetailActivity;
import com.velririx.sxm.tjy.activity.DetailActivity;
import com.velririx.sxm.tjy.activity.EmptyActivity;
import com.velririx.sxm.tjy.activity.FeedBackActivity;
import com.velririx.sxm.tjy.activity.Kuai3Activity;
import com.velririx.sxm.tjy.activity.LongJobDetailActivity;
import com.velririx.sxm.tjy.activity.LongJobListActivity;
import com.velririx.sxm.tjy.activity.MatchListActivity;
import com.velririx.sxm.tjy.activity.MusicPlayerActivity;
import com.velririx.sxm.tjy.activity.SettingActivity;
import com.velririx.sxm.tjy.activity.WzNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

/** Content screens: job lists and applying, topics, lotteries, notices, feedback, settings, news, player, app detail. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * Extras come in pairs, key then value, so an odd count throws ArrayIndexOutOfBoundsException
     * at extras[i + 1]. setup takes the activity through create, start and resume, and idling the
     * main looper then runs anything it posted before views are read.
     */
    private static <T extends Activity> ActivityController<T> build(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Most tests need only the activity; build is called directly where the controller must pause
     * or recreate it.
     */
    private static <T extends Activity> T start(Class<T> type, String... extras) {
        return build(type, extras).get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * getView with a null convertView inflates a fresh row for index i, so any row can be read
     * whether or not the list has laid it out.
     */
    private static String row(Activity a, int i, int id) {
        AdapterView<?> list = a.findViewById(R.id.list_view);
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row through the list's item-click path and returns the Intent the activity
     * started in response, or null if none.
     */
    private static Intent tapRow(Activity a, int i) {
        AdapterView<?> list = a.findViewById(R.id.list_view);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        return shadowOf(a).getNextStartedActivity();
    }

    private static int count(Activity a) {
        return ((AdapterView<?>) a.findViewById(R.id.list_view)).getAdapter().getCount();
    }

    @Test
    public void longJobListShowsJobsAndOpensDetail() {
        // Value 1 yields two jobs; row 1 is checked field by field, and tapping it must open
        // LongJobDetailActivity with that job's value and name.
        LongJobListActivity a = start(LongJobListActivity.class, "name", "免费信息", "value", "1");
        assertEquals("免费信息", text(a, R.id.tv_title_desc));
        assertEquals(2, count(a));
        assertEquals("展会签到员", row(a, 1, R.id.tv_name));
        assertEquals("150元/天", row(a, 1, R.id.tv_money));
        assertEquals("上海", row(a, 1, R.id.tv_city));
        assertEquals("02-10至02-12", row(a, 1, R.id.tv_date));
        assertEquals(View.GONE, a.findViewById(R.id.rl_no_info).getVisibility());
        Intent next = tapRow(a, 1);
        assertEquals(LongJobDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10102", next.getStringExtra("value"));
        assertEquals("展会签到员", next.getStringExtra("name"));
    }

    @Test
    public void longJobListValueChoosesFileAndEmptyFileShowsNotice() {
        // Each pair is a value extra and the job name expected in the first row; value 5 then
        // gives no rows, so the no-info panel shows.
        String[][] cases = {{"2", "超市理货员"}, {"4", "餐厅服务员"}, {"6", "运营实习生"}};
        for (String[] c : cases) {
            assertEquals(c[1], row(start(LongJobListActivity.class, "name", "n", "value", c[0]), 0, R.id.tv_name));
        }
        LongJobListActivity a = start(LongJobListActivity.class, "name", "寒假工", "value", "5");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_no_info).getVisibility());
        assertEquals("暂时没有职位啦~", text(a, R.id.tv_no_info));
    }

    /**
     * Every apply test starts from the same job and needs the dialog opened by tv_apply to be
     * showing.
     */
    private static Dialog openApply() {
        LongJobDetailActivity a = start(LongJobDetailActivity.class, "value", "10101", "name", "商场导购员");
        a.findViewById(R.id.tv_apply).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void applyWithAllFieldsSubmitsAndCloses() {
        Dialog d = openApply();
        // Any non-empty text is accepted, so one value fills all three fields.
        for (int id : new int[]{R.id.et_name, R.id.et_phone, R.id.et_school}) {
            ((EditText) d.findViewById(id)).setText("张三");
        }
        d.findViewById(R.id.tv_sure).performClick();
        assertEquals("信息提交成功，请静待报名审核~", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
    }

    @Test
    public void applyAsksForEachEmptyFieldInOrderAndCancelCloses() {
        Dialog d = openApply();
        int[] ids = {R.id.et_name, R.id.et_phone, R.id.et_school};
        String[] toasts = {"请输入真实姓名", "请输入手机号码", "请输入学历信息"};
        // Each pass clicks submit with field i still empty, expects that field's toast while the
        // dialog stays open, then fills field i, so name is checked before phone and phone before
        // school. Submit is not clicked again after the last field is filled.
        for (int i = 0; i < 3; i++) {
            d.findViewById(R.id.tv_sure).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertTrue(d.isShowing());
            ((EditText) d.findViewById(ids[i])).setText("x");
        }
        d.findViewById(R.id.tv_cancel).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void matchListShowsTopic() {
        MatchListActivity a = start(MatchListActivity.class, "value", "1");
        assertEquals("话题", text(a, R.id.tv_title_desc));
        assertEquals("你说过最成功的谎是什么？", text(a, R.id.tv_name));
        // trim removes whitespace around the rendered description before comparing.
        assertEquals("说出那个至今没被拆穿的谎。", text(a, R.id.tv_desc).trim());
        assertEquals(2, count(a));
        assertEquals("小鹿", row(a, 0, R.id.tv_name));
        assertEquals("跟妈妈说在图书馆，其实在网吧。", row(a, 0, R.id.tv_content));
    }

    @Test
    public void matchListValueChoosesFile() {
        // The value "a" is not numeric but still selects a topic, as do "11" and "21".
        String[][] cases = {{"a", "这一年你最大的变化是什么？"}, {"11", "上厕所遇到过最尴尬的事？"}, {"21", "坚持健身是什么体验？"}};
        for (String[] c : cases) {
            assertEquals(c[1], text(start(MatchListActivity.class, "value", c[0]), R.id.tv_name));
        }
    }

    @Test
    public void kuai3ListsLotteriesAndOpensDetail() {
        Kuai3Activity a = start(Kuai3Activity.class);
        assertEquals("十一选五", text(a, R.id.tv_title_desc));
        // Eighteen lotteries are listed, with first and last names fixing the order; tapping row 0
        // must pass both the display name and its value to DetailActivity.
        assertEquals(18, count(a));
        assertEquals("北京11选5", row(a, 0, R.id.tv_name));
        assertEquals("新疆11选5", row(a, 17, R.id.tv_name));
        Intent next = tapRow(a, 0);
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("北京11选5", next.getStringExtra("name"));
        assertEquals("bj11x5", next.getStringExtra("value"));
    }

    @Test
    public void emptyShowsNoticesOrFavourites() {
        // The type extra picks the screen: 1 shows notices, 2 favourites, each with its empty
        // message.
        EmptyActivity a = start(EmptyActivity.class, "type", "1");
        assertEquals("系统通知", text(a, R.id.tv_title_desc));
        assertEquals("暂时没有通知哦", text(a, R.id.tv_name));
        a = start(EmptyActivity.class, "type", "2");
        assertEquals("我的收藏", text(a, R.id.tv_title_desc));
        assertEquals("暂时没有收藏哦", text(a, R.id.tv_name));
    }

    @Test
    public void feedbackSubmits() {
        FeedBackActivity a = start(FeedBackActivity.class);
        assertEquals("意见反馈", text(a, R.id.tv_title_desc));
        Spinner spinner = a.findViewById(R.id.spinner);
        // The spinner offers exactly three categories in this order.
        assertEquals(3, spinner.getAdapter().getCount());
        assertEquals("功能异常", spinner.getAdapter().getItem(0));
        assertEquals("数据异常", spinner.getAdapter().getItem(1));
        assertEquals("其他建议", spinner.getAdapter().getItem(2));
        ((EditText) a.findViewById(R.id.et_desc)).setText("闪退");
        ((EditText) a.findViewById(R.id.et_contact)).setText("13800000000");
        // Submit is the title bar's right button; success shows a toast and finishes the activity.
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackNeedsDescriptionThenContact() {
        // Contact is filled but description empty, so the description toast comes first; then
        // description is filled and contact cleared to reach the contact check, and neither
        // attempt may finish the activity.
        FeedBackActivity a = start(FeedBackActivity.class);
        ((EditText) a.findViewById(R.id.et_contact)).setText("13800000000");
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_desc)).setText("闪退");
        ((EditText) a.findViewById(R.id.et_contact)).setText("");
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void settingClearsCacheAndKeepsPushOff() {
        SettingActivity a = start(SettingActivity.class);
        assertEquals("系统设置", text(a, R.id.tv_title_desc));
        // rl_2 clears the cache; clicking the switch turns it on, and clicking row rl_1 must set
        // it back off.
        a.findViewById(R.id.rl_2).performClick();
        assertEquals("清除成功！", ShadowToast.getTextOfLatestToast());
        Switch push = a.findViewById(R.id.switch1);
        push.performClick();
        assertTrue(push.isChecked());
        a.findViewById(R.id.rl_1).performClick();
        assertFalse(push.isChecked());
    }

    @Test
    public void wzNewsShowsArticle() {
        WzNewsActivity a = start(WzNewsActivity.class, "title", "高考放榜", "name", "教育频道",
                "content", "<p>今年<b>分数线</b>公布</p>");
        assertEquals("资讯详情", text(a, R.id.tv_title_desc));
        assertEquals("高考放榜", text(a, R.id.tv_news_title));
        assertEquals("教育频道", text(a, R.id.tv_name));
        // The HTML tags are dropped when the content is shown, leaving only its text.
        assertEquals("今年分数线公布", text(a, R.id.tv_content).trim());
    }

    @Test
    public void musicPlayerSetsUpSong() {
        // An empty image extra is passed; the player must take the title and path yet stay in its
        // normal state until started.
        MusicPlayerActivity a = start(MusicPlayerActivity.class, "url", "/sdcard/song.mp3", "name", "晴天", "image", "");
        JZVideoPlayerStandard player = a.findViewById(R.id.videoplayer);
        assertEquals("晴天", player.titleTextView.getText().toString());
        assertEquals("/sdcard/song.mp3", player.getCurrentUrl().toString());
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
    }

    @Test
    public void musicPlayerBackLeavesFullscreenFirstAndPauseReleases() {
        // Player floors are read through static JZVideoPlayerManager calls, so completeAll first
        // clears anything an earlier test left.
        JZVideoPlayerManager.completeAll();
        ActivityController<MusicPlayerActivity> c = build(MusicPlayerActivity.class,
                "url", "/sdcard/song.mp3", "name", "晴天", "image", "");
        MusicPlayerActivity a = c.get();
        JZVideoPlayerStandard player = a.findViewById(R.id.videoplayer);
        player.startButton.performClick();
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
        // CLICK_QUIT_FULLSCREEN_TIME is zeroed before the back press and again before pause. The
        // first back press must only leave fullscreen: the activity stays, the second floor is
        // empty and preparation continues.
        player.fullscreenButton.performClick();
        JZVideoPlayer.CLICK_QUIT_FULLSCREEN_TIME = 0;
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(null, JZVideoPlayerManager.getSecondFloor());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
        JZVideoPlayer.CLICK_QUIT_FULLSCREEN_TIME = 0;
        // Pausing must return the player to its normal state and clear the first floor, after
        // which a back press finishes the activity.
        c.pause();
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
        assertEquals(null, JZVideoPlayerManager.getFirstFloor());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    private static AppDetailActivity appDetail() {
        return appDetailController().get();
    }

    private static ActivityController<AppDetailActivity> appDetailController() {
        // The size extra 25600 is expected to show as "25.6 MB " with a trailing space; the image
        // extras are empty and the download URL is on localhost.
        return build(AppDetailActivity.class, "name", "学习通", "logo", "/logo.png", "size", "25600",
                "tips", "免费", "left_image", "", "right_image", "", "content", "在线学习平台", "url", "http://localhost/a.apk");
    }

    @Test
    public void appDetailShowsApp() {
        AppDetailActivity a = appDetail();
        assertEquals("应用详情", text(a, R.id.tv_title_desc));
        assertEquals("学习通", text(a, R.id.tv_name));
        assertEquals("25.6 MB ", text(a, R.id.tv_size));
        assertEquals("免费", text(a, R.id.tv_tip));
        assertEquals("在线学习平台", text(a, R.id.tv_content));
    }

    @Test
    public void appDownloadWithStorageRefusedShowsTips() {
        AppDetailActivity a = appDetail();
        a.findViewById(R.id.tv_down).performClick();
        // The download click must ask for WRITE_EXTERNAL_STORAGE; the recorded code and
        // permissions are handed back with a denial, as if the user refused.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", request.requestedPermissions[0]);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Idling lets the refusal's dialog appear before it is read; its message must mention
        // 读写存储.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        assertTrue(((TextView) tips.findViewById(android.R.id.message)).getText().toString().contains("读写存储"));
    }

    @Test
    public void appDownloadAnswerAfterRotationIsDropped() {
        ActivityController<AppDetailActivity> c = appDetailController();
        c.get().findViewById(R.id.tv_down).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(c.get()).getLastRequestedPermission();
        // The request comes from the first activity but the answer reaches the recreated one; any
        // PermissionFragment restored there has no listener, so it only removes itself, leaving no
        // XPermission fragment and an activity still running.
        AppDetailActivity a = c.recreate().get();
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, a.getSupportFragmentManager().findFragmentByTag("XPermission"));
        assertFalse(a.isFinishing());
    }
}
