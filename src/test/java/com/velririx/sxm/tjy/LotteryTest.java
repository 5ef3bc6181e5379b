/*
 * Opens each lottery screen, and hosts each of its list fragments, with Robolectric, then compares
 * the rendered rows with JSON-backed values and with fixed expected strings. start passes the
 * "type" extra that LuZhuActivity reads, and host puts a lone fragment into a bare
 * FragmentActivity. text flattens a row into comma-terminated texts so that a whole row fits in
 * one assertion. color, res and drawn check how cells are styled: by their ColorDrawable colour,
 * by a colour resource, or by the mipmap a background was made from. The last tests pin where the
 * size and parity rules cross over and how LuZhu beads are grouped into columns.
 */
package com.velririx.sxm.tjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velririx.sxm.tjy.activity.FreeActivity;
import com.velririx.sxm.tjy.activity.GuanYaActivity;
import com.velririx.sxm.tjy.activity.LongHistoryActivity;
import com.velririx.sxm.tjy.activity.LuZhuActivity;
import com.velririx.sxm.tjy.activity.TodayNumActivity;
import com.velririx.sxm.tjy.activity.TwoSidesActivity2;
import com.velririx.sxm.tjy.adapter.FragmentVpAdapter;
import com.velririx.sxm.tjy.bean.LuZhuBean;
import com.velririx.sxm.tjy.bean.TodayInfoBean;
import com.velririx.sxm.tjy.fragment.BigFragment;
import com.velririx.sxm.tjy.fragment.NumFragment;
import com.velririx.sxm.tjy.fragment.SingleFragment;
import com.velririx.sxm.tjy.utils.LocalJsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** PK10 lottery screens: JSON lists, tabs, 路珠 types, size/parity rules, back. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    /**
     * luZhuType goes in the "type" extra; most screens get null here, and only LuZhuActivity's
     * tests choose a value.
     */
    private static <T extends Activity> T start(Class<T> type, String luZhuType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("type", luZhuType);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title_desc)).getText().toString();
    }

    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * Walks the view tree depth first and appends each TextView's text followed by a comma; other
     * leaf views add nothing. For example, a row holding "7" and a group with "小" and "单" gives
     * "7,小,单,".
     */
    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + ",";
        }
        StringBuilder s = new StringBuilder();
        // The loop condition also guards the cast, so a view that is neither a TextView nor a
        // ViewGroup gives an empty string.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /**
     * Returns the i-th child of the row's R.id.ll container, which counts from zero and skips the
     * issue/time text that comes before it.
     */
    private static View cell(View row, int i) {
        return ((ViewGroup) row.findViewById(R.id.ll)).getChildAt(i);
    }

    /**
     * Throws ClassCastException if the background is not a plain ColorDrawable, so only cells
     * coloured with a solid colour can be checked this way.
     */
    private static int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /**
     * Resolves a colour resource to its ARGB value, so it can be compared with the value read back
     * from a cell's ColorDrawable.
     */
    private static int res(int color) {
        return RuntimeEnvironment.getApplication().getResources().getColor(color);
    }

    /**
     * Gives the resource id the background drawable was inflated from, which tells which mipmap a
     * cell or bead uses.
     */
    private static int drawn(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /**
     * Each call starts a new LuZhuActivity with the given type and returns the bead columns of its
     * first row.
     */
    private static ViewGroup beads(String type) {
        return row(start(LuZhuActivity.class, type).findViewById(R.id.list_view), 0).findViewById(R.id.ll);
    }

    /**
     * Each column is a ViewGroup of beads; only the top bead is taken to check the colour or icon
     * of that column's run.
     */
    private static View bead(ViewGroup ll, int column) {
        return ((ViewGroup) ll.getChildAt(column)).getChildAt(0);
    }

    private static ListView host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view and list exist as soon as
        // this returns.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView().findViewById(R.id.list_view);
    }

    @Test
    public void freeShowsGuanYaSumAndLongHuOfNumJson() {
        FreeActivity a = start(FreeActivity.class, null);
        ListView list = a.findViewById(R.id.list_view);
        assertEquals("冠亚和龙虎", title(a));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("第731201期  09:10,10,小,双,虎,龙,虎,龙,龙,", text(row(list, 0)));
        assertEquals("第731202期  09:30,13,大,单,龙,龙,虎,龙,龙,", text(row(list, 1)));
    }

    @Test
    public void guanYaTabsShowTotalInfoThenItsTwoSides() {
        GuanYaActivity a = start(GuanYaActivity.class, null);
        TabLayout tab = a.findViewById(R.id.tab);
        ViewPager pager = a.findViewById(R.id.viewpager);
        FragmentVpAdapter pages = (FragmentVpAdapter) pager.getAdapter();
        assertEquals("冠亚和", title(a));
        assertEquals(2, tab.getTabCount());
        assertEquals("冠亚和", tab.getTabAt(0).getText().toString());
        assertEquals("冠亚和两面", tab.getTabAt(1).getText().toString());
        // getItem(0) is read for its view, so the adapter must hand back the same attached
        // fragment instance the pager shows.
        ListView total = pages.getItem(0).getView().findViewById(R.id.list_view);
        assertEquals(3, total.getAdapter().getCount());
        assertEquals("7,小,单,出现2次  遗漏0期,", text(row(total, 0)));
        assertEquals("11,小,单,出现5次  遗漏3期,", text(row(total, 1)));
        assertEquals("13,大,单,出现3次  遗漏1期,", text(row(total, 2)));
        tab.getTabAt(1).select();
        // Draining the looper lets the tab selection reach the pager before its current item is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        ListView sides = pages.getItem(1).getView().findViewById(R.id.list_view);
        assertEquals(4, sides.getAdapter().getCount());
        assertEquals("大,出现9次  遗漏1期,", text(row(sides, 0)));
        assertEquals("双,出现8次  遗漏2期,", text(row(sides, 3)));
    }

    @Test
    public void longHistoryShowsLongHuOfLongHistoryJson() {
        LongHistoryActivity a = start(LongHistoryActivity.class, null);
        ListView list = a.findViewById(R.id.list_view);
        assertEquals("龙虎历史", title(a));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("第731198期  08:10,虎,龙,龙,虎,虎,", text(row(list, 0)));
    }

    @Test
    public void luZhuTypesOneToFiveShowTheirJson() {
        // The type extra is 1-based: type t + 1 pairs with names[t], which chooses both the screen
        // title and the JSON file.
        String[] names = {"大小", "单双", "龙虎", "前后", "冠亚和"};
        for (int t = 0; t < 5; t++) {
            LuZhuActivity a = start(LuZhuActivity.class, String.valueOf(t + 1));
            ListView list = a.findViewById(R.id.list_view);
            List<LuZhuBean.ItemsBean> items = LocalJsonUtils.JsonToObject(
                    LocalJsonUtils.getJson(a, "路珠" + names[t] + ".json"), LuZhuBean.class).items;
            assertEquals(names[t] + "路珠", title(a));
            assertEquals(items.size(), list.getAdapter().getCount());
            for (int i = 0; i < items.size(); i++) {
                // The expected row is the item's name followed by each bead string, and each is
                // followed by a comma to match the output of text.
                assertEquals(items.get(i).name + "," + String.join(",", items.get(i).beads) + ",", text(row(list, i)));
            }
        }
    }

    @Test
    public void todayNumTabsShowEachItemsNumbers() {
        TodayNumActivity a = start(TodayNumActivity.class, null);
        TabLayout tab = a.findViewById(R.id.tab);
        ListView list = a.findViewById(R.id.list_view);
        List<TodayInfoBean.ItemsBean> items = LocalJsonUtils.JsonToObject(
                LocalJsonUtils.getJson(a, "todaynum.json"), TodayInfoBean.class).items;
        assertEquals("今日号码", title(a));
        assertEquals(10, items.size());
        assertEquals(10, tab.getTabCount());
        assertEquals("第731201期,3,小,单,", text(row(list, 0)));
        // Walking the tabs backwards makes the first select a real change from the initial tab 0,
        // since selecting the tab already chosen would only count as a reselect.
        for (int t = 9; t >= 0; t--) {
            tab.getTabAt(t).select();
            List<TodayInfoBean.ItemsBean.DataBean> data = items.get(t).data;
            assertEquals(data.size(), list.getAdapter().getCount());
            for (int i = 0; i < data.size(); i++) {
                assertTrue(text(row(list, i)).startsWith("第" + data.get(i).issue + "期," + data.get(i).num + ","));
            }
        }
        // The fifth tab is checked against fixed text as well, so a label or data mismatch shows
        // up, and not only agreement with the JSON.
        tab.getTabAt(4).select();
        assertEquals("第五名", tab.getTabAt(4).getText().toString());
        assertEquals("第731201期,10,大,双,第731202期,4,小,双,第731203期,7,大,单,",
                text(row(list, 0)) + text(row(list, 1)) + text(row(list, 2)));
    }

    @Test
    public void twoSidesShowsLongRunsOfTwoside2Json() {
        TwoSidesActivity2 a = start(TwoSidesActivity2.class, null);
        ListView list = a.findViewById(R.id.list_view);
        assertEquals("双面长龙", title(a));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("亚军,单,连开5期,", text(row(list, 0)));
        assertEquals(R.mipmap.icon_s14, drawn(row(list, 1).findViewById(R.id.tv_result)));
    }

    @Test
    public void numBigSingleFragmentsListNumJsonByType() {
        // All three fragments show the same first draw. For example, 3 shows as small and odd and
        // 10 as big and even, so the borders fall between 5 and 6 for size and between odd and
        // even for parity.
        String[] cells = {"3,7,1,9,10,2,8,5,6,4,", "小,大,小,大,大,小,大,小,大,小,", "单,单,单,单,双,双,双,单,双,双,"};
        Fragment[] fragments = {new NumFragment(), new BigFragment(), new SingleFragment()};
        for (int t = 0; t < 3; t++) {
            ListView list = host(fragments[t]);
            assertEquals(3, list.getAdapter().getCount());
            assertEquals("第731201期  09:10," + cells[t], text(row(list, 0)));
        }
    }

    @Test
    public void sizeAndParityCellsAcrossTheBorders() {
        View num = row(host(new NumFragment()), 0);
        View big = row(host(new BigFragment()), 0);
        View single = row(host(new SingleFragment()), 0);
        // Cell 7 holds 5 and cell 4 holds 10, so each number cell uses the mipmap that matches its
        // value.
        assertEquals(R.mipmap.number_bg_5, drawn(cell(num, 7)));
        assertEquals(R.mipmap.number_bg_10, drawn(cell(num, 4)));
        // Cell 7 (5) and cell 8 (6) sit on either side of the size border and must get different
        // colours.
        assertEquals(res(R.color.holo_blue_bright), color(cell(big, 7)));
        assertEquals(res(R.color.holo_green_dark), color(cell(big, 8)));
        // Cell 0 (3, odd) and cell 4 (10, even) must get the two parity colours.
        assertEquals(res(R.color.holo_red_light), color(cell(single, 0)));
        assertEquals(res(R.color.holo_purple), color(cell(single, 4)));
    }

    @Test
    public void luZhuGroupsRunsIntoColumnsAndColoursByType() {
        ViewGroup daXiao = beads("1");
        // Equal results in a row stack into one column, so this first row has runs of 1, 2, 3 and
        // 2 beads in four columns.
        int[] runs = {1, 2, 3, 2};
        assertEquals(4, daXiao.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(runs[i], ((ViewGroup) daXiao.getChildAt(i)).getChildCount());
        }
        assertEquals(res(R.color.open), color(bead(daXiao, 0)));
        assertEquals(res(R.color.football), color(bead(daXiao, 1)));
        // Types 1 and 2 colour beads from colour resources, type 3 uses icon mipmaps, and type 4
        // uses the plain RED and BLUE constants.
        assertEquals(res(R.color.god), color(bead(beads("2"), 1)));
        assertEquals(R.mipmap.icon_long, drawn(bead(beads("3"), 0)));
        assertEquals(R.mipmap.icon_hu, drawn(bead(beads("3"), 1)));
        assertEquals(Color.RED, color(bead(beads("4"), 0)));
        assertEquals(Color.BLUE, color(bead(beads("4"), 1)));
    }

    @Test
    public void backClosesEachScreen() {
        Class<?>[] screens = {FreeActivity.class, GuanYaActivity.class, LongHistoryActivity.class,
                LuZhuActivity.class, TodayNumActivity.class, TwoSidesActivity2.class};
        for (Class<?> type : screens) {
            // Each screen gets type "1" because LuZhuActivity needs a type to build its list.
            Activity a = start(type.asSubclass(Activity.class), "1");
            a.findViewById(R.id.tv_title_left).performClick();
            assertTrue(type.getSimpleName(), a.isFinishing());
        }
    }
}
