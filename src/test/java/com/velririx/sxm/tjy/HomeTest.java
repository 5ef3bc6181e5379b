/*
 * Drives the home screen in Robolectric, from its bottom bar and back button through each of its
 * five fragment pages, and checks every list against the same JSON files the app reads. setUp
 * launches the activity with the app's own launcher intent and then drains the main looper so the
 * fragments exist. The page helper finds a fragment's view, and task, topic and zuowen turn a JSON
 * file into the expected rows. rows then compares each adapter row and clicks it, checking that
 * the web page opens with that row's URL. The controller is kept so tearDown and the recreate test
 * can move the same activity through its lifecycle.
 */
package com.velririx.sxm.tjy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velririx.sxm.tjy.activity.HomeActivity;
import com.velririx.sxm.tjy.activity.MyWebActivity2;
import com.velririx.sxm.tjy.bean.TaskListBean;
import com.velririx.sxm.tjy.bean.TopicListBean;
import com.velririx.sxm.tjy.bean.ZuoWenListBean;
import com.velririx.sxm.tjy.fragment.*;
import com.velririx.sxm.tjy.utils.LocalJsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** HomeActivity: bottom bar, back-to-leave, the five pages' lists and tabs, and the web page a row opens. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velririx.sxm.tjy.activity")
public class HomeTest {
    /**
     * Application context used both to build the launch intent and to read the JSON files that
     * give the expected rows.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept beside the activity so tearDown can end it and recreate can rebuild it; a is reassigned
     * after a recreate.
     */
    private ActivityController<HomeActivity> c;
    private HomeActivity a;

    @Before
    public void setUp() {
        // setup() runs create, start, resume and visible, so the fragments are attached before the
        // test body runs.
        c = Robolectric.buildActivity(HomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        a = c.get();
        // Runs work posted to the main looper during startup, such as fragment transactions and
        // adapter fills, before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Leaving the screen cancels its unfinished Glide loads, so none stays in Glide's engine for the next test. */
    @After
    public void tearDown() {
        c.pause().stop().destroy();
    }

    /**
     * Returns the root view of the first attached fragment of the given type, or null when none of
     * that type is attached.
     */
    private View page(Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    private static String title(View p) {
        return ((TextView) p.findViewById(R.id.tv_title_desc)).getText().toString();
    }

    /**
     * Reads the named file through LocalJsonUtils and parses it into the given bean class, which
     * is the same path the screens use.
     */
    private <T> T json(String name, Class<T> type) {
        return LocalJsonUtils.JsonToObject(LocalJsonUtils.getJson(app, name), type);
    }

    /**
     * Builds the expected rows as title, description, read count with its suffix and URL, then
     * hands them to rows for the list with that id.
     */
    private void task(View p, int id, String name) {
        List<String[]> e = new ArrayList<>();
        for (TaskListBean.DataBean.ListBean b : json(name, TaskListBean.class).data.list)
            e.add(new String[]{b.title, b.desc, b.readNum + "人阅读", b.detailUrl});
        rows(p.findViewById(id), e);
    }

    /**
     * Topic rows wrap the title in '#' on both sides and show the join count with its suffix; for
     * a title T the first column is "#T#".
     */
    private void topic(View p, int id, String name) {
        List<String[]> e = new ArrayList<>();
        for (TopicListBean.DataBean.ListBean b : json(name, TopicListBean.class).data.list)
            e.add(new String[]{"#" + b.title + "#", b.intro, b.joinNum + "人参与", b.detailUrl});
        rows(p.findViewById(id), e);
    }

    /**
     * Composition rows show the word-count description in the third column and take their link
     * from the url field.
     */
    private void zuowen(View p, String name) {
        List<String[]> e = new ArrayList<>();
        for (ZuoWenListBean.DataBean.ListBean b : json(name, ZuoWenListBean.class).data.list)
            e.add(new String[]{b.title, b.content, b.wordCountDesc, b.url});
        rows(p.findViewById(R.id.list_view), e);
    }

    /**
     * Each entry holds three displayed texts and the URL the click must pass; for example a row
     * {"A","B","3…","u"} must open the web page with extra url = "u".
     */
    private void rows(ListView lv, List<String[]> e) {
        // At least two rows are required, so an empty or single-item parse can't pass unnoticed.
        assertTrue(e.size() > 1);
        assertEquals(e.size(), lv.getAdapter().getCount());
        int[] ids = {R.id.tv_title, R.id.tv_desc, R.id.tv_read};
        for (int i = 0; i < e.size(); i++) {
            // A null convertView makes the adapter inflate and bind a fresh row for this position.
            View row = lv.getAdapter().getView(i, null, lv);
            for (int k = 0; k < 3; k++)
                assertEquals(e.get(i)[k], ((TextView) row.findViewById(ids[k])).getText().toString());
            lv.performItemClick(row, i, i);
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the activity its own click started.
            Intent in = shadowOf(a).getNextStartedActivity();
            assertEquals(MyWebActivity2.class.getName(), in.getComponent().getClassName());
            assertEquals(e.get(i)[3], in.getStringExtra("url"));
        }
    }

    /**
     * The buttons are clicked in page order 1 to 4 and then home; the expected item is (i + 1) %
     * 5, so the last click (i = 4) must bring back page 0.
     */
    private void bottomBar() {
        ViewPager vp = a.findViewById(R.id.vp);
        int[] rb = {R.id.rb_part_time_job, R.id.rb_message, R.id.rb_fourth, R.id.rb_personal, R.id.rb_home};
        for (int i = 0; i < rb.length; i++) {
            a.findViewById(rb[i]).performClick();
            assertEquals((i + 1) % 5, vp.getCurrentItem());
        }
        // A false result means the pager does not consume a touch-down, which is what shows that
        // swiping between pages is turned off.
        assertFalse(vp.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0)));
    }

    @Test
    public void bottomBarSwitchesPagesAndSwipingIsOff() {
        bottomBar();
    }

    @Test
    public void backTwiceLeaves() {
        a.onBackPressed();
        assertEquals("再按一次离开", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void secondBackAfterMoreThanTwoSecondsOnlyToastsAgain() {
        a.onBackPressed();
        // With 2001 ms between presses, the second press only shows a second toast and the
        // activity stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        a.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
        // Measured from the second press, a gap of exactly 2000 ms still counts as the confirming
        // press, so the third press finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homePageShowsBannerAndFourLists() throws InterruptedException {
        View p = page(HomeFragment.class);
        assertEquals(app.getString(R.string.app_name), title(p));
        // The banner view's first child is taken to be its ViewPager, and that pager should hold
        // four pages.
        ViewPager banner = (ViewPager) ((ViewGroup) p.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());
        ImageView first = (ImageView) banner.getChildAt(0);
        // Glide loads off the main thread, so the test sleeps in real time for up to 5 s, draining
        // the main looper every 50 ms until the first banner image gets a drawable.
        for (long end = System.currentTimeMillis() + 5000; first.getDrawable() == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(first.getDrawable());
        task(p, R.id.list_view, "作业帮成长学院首页.json");
        task(p, R.id.list_view2, "作业帮择校解读首页.json");
        topic(p, R.id.list_view3, "作业帮热门话题.json");
        topic(p, R.id.list_view4, "作业帮精选话题.json");
    }

    @Test
    public void bookAndParentPages() {
        View p = page(SecondFragment.class);
        assertEquals("书单专栏", title(p));
        task(p, R.id.list_view, "作业帮阅读主题.json");
        p = page(FourthFragment.class);
        assertEquals("家长社群", title(p));
        task(p, R.id.list_view, "作业帮家长热议.json");
    }

    @Test
    public void compositionTabsSwitchLists() {
        View p = page(ThirdFragment.class);
        TabLayout tab = p.findViewById(R.id.tab);
        assertEquals("满文作文", title(p));
        zuowen(p, "作业帮作文中.json");
        assertEquals("高", tab.getTabAt(1).getText());
        // Selecting the second tab must swap the same ListView to the other file's rows, and
        // selecting the first tab must bring the first file's rows back.
        tab.getTabAt(1).select();
        zuowen(p, "作业帮作文高.json");
        tab.getTabAt(0).select();
        zuowen(p, "作业帮作文中.json");
    }

    @Test
    public void moreTabsSwitchLists() {
        View p = page(PersonalFragment.class);
        TabLayout tab = p.findViewById(R.id.tab);
        assertEquals("更多内容", title(p));
        task(p, R.id.list_view, "作业帮成长学院.json");
        tab.getTabAt(1).select();
        task(p, R.id.list_view, "作业帮择校解读.json");
        tab.getTabAt(0).select();
        task(p, R.id.list_view, "作业帮成长学院.json");
    }

    @Test
    public void webPageLoadsRowUrlAndBackFinishes() {
        ListView lv = page(HomeFragment.class).findViewById(R.id.list_view);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent in = shadowOf(a).getNextStartedActivity();
        // The intent taken from the row click is used to build the web activity, so this checks
        // the extra that actually reaches the WebView.
        MyWebActivity2 w = Robolectric.buildActivity(MyWebActivity2.class, in).setup().get();
        assertEquals(in.getStringExtra("url"), shadowOf((WebView) w.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertFalse(w.isFinishing());
        w.findViewById(R.id.tv_title_left).performClick();
        assertTrue(w.isFinishing());
    }

    @Test
    public void recreatedActivityKeepsPagesAndBottomBar() {
        // recreate destroys the activity and builds a new one from saved state; a must point at
        // the new instance because every helper reads through it.
        a = c.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("家长社群", title(page(FourthFragment.class)));
        task(page(SecondFragment.class), R.id.list_view, "作业帮阅读主题.json");
        bottomBar();
    }
}
