/*
 * Shows lottery draw records from a list of AllInfoBean.DataBean, one item_detail row per draw,
 * with each draw's comma-separated opencode drawn as small round TextView balls. getView reuses
 * recycled rows through a ViewHolder kept in the view tag. It fills in the issue number and the
 * first ten characters of opentime, then empties the ball containers and rebuilds them. The type
 * string passed to the constructor picks the splitting rule. Most named types split the final
 * token into a blue ball and a red ball, and dlt splits the second-to-last token and adds the last
 * one in red. Any other type gets a single row, or two rows when it has more than ten numbers.
 */
package com.velririx.sxm.tjy.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.bean.AllInfoBean;

import java.util.List;

/**
 * Keeps no state besides the three constructor values, so every ball in a row is created again
 * from the list item on each getView call.
 */
public class AllDetailAdapter extends BaseAdapter{

    /**
     * Used to inflate rows, to create every ball TextView and to read the white color and ball
     * drawables.
     */
    private Context mContext;
    /**
     * Selects the layout branch in getView. It is compared with equals for most names and with
     * contains for 6j1 and x7, and it must not be null because getView calls type.equals on it
     * first. Nothing in this class reassigns it after construction.
     */
    private String type;
    /**
     * Stored as the reference the caller passes in. If the caller changes the list later, the rows
     * show it only after the caller calls notifyDataSetChanged.
     */
    private List<AllInfoBean.DataBean> items;

    /**
     * All three values are kept exactly as given; none of them is checked here.
     */
    public AllDetailAdapter(Context mContext, List<AllInfoBean.DataBean> items, String type) {
        this.mContext = mContext;
        this.items = items;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the AdapterView shows no rows and never asks for an
        // item.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Does no bounds check of its own and relies on callers asking only for positions below
        // getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the draw once the list
        // is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A brand-new row is inflated once, and its four child views are looked up and cached in
        // the tag so recycled rows skip findViewById.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_detail,null);
            holder = new ViewHolder();
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.ll = convertView.findViewById(R.id.ll);
            holder.ll2 = convertView.findViewById(R.id.ll2);
            convertView.setTag(holder);
        } else {
            // A recycled row still holds the balls from whatever draw it showed last; they are
            // cleared below before new ones are added.
            holder = (ViewHolder) convertView.getTag();
        }

        // Reads straight from the list; every later step assumes expect, opentime and opencode are
        // non-null.
        AllInfoBean.DataBean dataBean = items.get(position);

        // Wraps the issue value in fixed text on both sides.
        holder.tv_num.setText("第" + dataBean.expect + "期");
        // Keeps only the first ten characters, so opentime must have at least ten or substring
        // throws StringIndexOutOfBoundsException.
        holder.tv_time.setText(dataBean.opentime.substring(0, 10));

        // For example, "01,02,03,04,05,06+07" gives six tokens and the last one is "06+07". An
        // empty opencode still gives one empty token.
        String[] split = dataBean.opencode.split(",");

        // Recycled rows would otherwise keep the previous draw's balls and append new ones after
        // them.
        holder.ll.removeAllViews();
        // Hidden on every bind so that a row reused from the two-row case does not keep showing
        // its old second row; only the more-than-ten branch shows it again.
        holder.ll2.setVisibility(View.GONE);

        // One LayoutParams instance is shared by every ball created in this call. The 10 pixel
        // left margin spaces the balls apart.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 0, 0, 0);

        // Branches are tested in order and the first match wins, so a type that satisfies an
        // earlier equals never reaches the contains tests below.
        if (type.equals("ssq")) {
            // Trace for "01,02,03,04,05,06+07": the last token is "06+07", so the first two
            // characters give "06" and index 3 onward gives "07". The character at index 2 is
            // skipped whatever it is, so the last token needs at least three characters.
            String lastBlue = split[split.length - 1].substring(0, 2);
            String firstRed = split[split.length - 1].substring(3);
            // Every token except the last becomes a blue ball; in the trace that is 01 through 05.
            for (int i = 0; i < split.length - 1; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(split[i]);
                // setWidth and setHeight take pixels, so each ball is a fixed 70 by 70 pixel
                // square whatever the screen density, while the 12 text size is in sp.
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                // The single-argument getDrawable is used, which ignores the theme.
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));

                textView.setLayoutParams(lp);

                holder.ll.addView(textView);
            }

            // The part before the separator in the last token is appended as one more blue ball,
            // "06" in the trace.
            TextView textView = new TextView(mContext);
            textView.setText(lastBlue);
            textView.setWidth(70);
            textView.setHeight(70);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));
            textView.setLayoutParams(lp);
            holder.ll.addView(textView);

            // The part after the separator becomes the row's only red ball, "07" in the trace,
            // giving seven balls in total.
            TextView textView2 = new TextView(mContext);
            textView2.setText(firstRed);
            textView2.setWidth(70);
            textView2.setHeight(70);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView2.setGravity(Gravity.CENTER);
            textView2.setTextColor(mContext.getResources().getColor(R.color.white));
            textView2.setBackground(mContext.getResources().getDrawable(R.drawable.ball_red));
            textView2.setLayoutParams(lp);
            holder.ll.addView(textView2);

        } else if (type.equals("qlc")) {

            // Same rule as ssq: two characters, a skipped separator, then the rest of the last
            // token.
            String lastBlue = split[split.length - 1].substring(0, 2);
            String firstRed = split[split.length - 1].substring(3);
            for (int i = 0; i < split.length - 1; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(split[i]);
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));

                textView.setLayoutParams(lp);

                holder.ll.addView(textView);
            }

            TextView textView = new TextView(mContext);
            textView.setText(lastBlue);
            textView.setWidth(70);
            textView.setHeight(70);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));
            textView.setLayoutParams(lp);
            holder.ll.addView(textView);

            TextView textView2 = new TextView(mContext);
            textView2.setText(firstRed);
            textView2.setWidth(70);
            textView2.setHeight(70);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView2.setGravity(Gravity.CENTER);
            textView2.setTextColor(mContext.getResources().getColor(R.color.white));
            textView2.setBackground(mContext.getResources().getDrawable(R.drawable.ball_red));
            textView2.setLayoutParams(lp);
            holder.ll.addView(textView2);

        } else if (type.equals("gdszfc")) {

            // Same two-character split of the last token as ssq, with identical styling.
            String lastBlue = split[split.length - 1].substring(0, 2);
            String firstRed = split[split.length - 1].substring(3);
            for (int i = 0; i < split.length - 1; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(split[i]);
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));

                textView.setLayoutParams(lp);

                holder.ll.addView(textView);
            }

            TextView textView = new TextView(mContext);
            textView.setText(lastBlue);
            textView.setWidth(70);
            textView.setHeight(70);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));
            textView.setLayoutParams(lp);
            holder.ll.addView(textView);

            TextView textView2 = new TextView(mContext);
            textView2.setText(firstRed);
            textView2.setWidth(70);
            textView2.setHeight(70);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView2.setGravity(Gravity.CENTER);
            textView2.setTextColor(mContext.getResources().getColor(R.color.white));
            textView2.setBackground(mContext.getResources().getDrawable(R.drawable.ball_red));
            textView2.setLayoutParams(lp);
            holder.ll.addView(textView2);

        } else if (type.equals("gxklsc")) {
            // Same rule again; any change to the ssq layout has to be repeated in each of these
            // copies.
            String lastBlue = split[split.length - 1].substring(0, 2);
            String firstRed = split[split.length - 1].substring(3);
            for (int i = 0; i < split.length - 1; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(split[i]);
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));

                textView.setLayoutParams(lp);

                holder.ll.addView(textView);
            }

            TextView textView = new TextView(mContext);
            textView.setText(lastBlue);
            textView.setWidth(70);
            textView.setHeight(70);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));
            textView.setLayoutParams(lp);
            holder.ll.addView(textView);

            TextView textView2 = new TextView(mContext);
            textView2.setText(firstRed);
            textView2.setWidth(70);
            textView2.setHeight(70);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView2.setGravity(Gravity.CENTER);
            textView2.setTextColor(mContext.getResources().getColor(R.color.white));
            textView2.setBackground(mContext.getResources().getDrawable(R.drawable.ball_red));
            textView2.setLayoutParams(lp);
            holder.ll.addView(textView2);

        } else if (type.equals("dlt")) {
            // Here the second-to-last token is split. For "01,02,03,04,05+06,07", "05+06" gives
            // "05" and "06", and the final token "07" is handled separately.
            String lastBlue = split[split.length - 2].substring(0, 2);
            String firstRed = split[split.length - 2].substring(3);
            // Stops two tokens short, so only 01 through 04 become plain blue balls.
            for (int i = 0; i < split.length - 2; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(split[i]);
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));

                textView.setLayoutParams(lp);

                holder.ll.addView(textView);
            }

            TextView textView = new TextView(mContext);
            textView.setText(lastBlue);
            textView.setWidth(70);
            textView.setHeight(70);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));
            // Not added yet; all three extra balls are appended together once they are built.
            textView.setLayoutParams(lp);

            TextView textView2 = new TextView(mContext);
            textView2.setText(firstRed);
            textView2.setWidth(70);
            textView2.setHeight(70);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView2.setGravity(Gravity.CENTER);
            textView2.setTextColor(mContext.getResources().getColor(R.color.white));
            textView2.setBackground(mContext.getResources().getDrawable(R.drawable.ball_red));
            textView2.setLayoutParams(lp);

            TextView textView3 = new TextView(mContext);
            // The final token is shown whole in red and is not split.
            textView3.setText(split[split.length - 1]);
            textView3.setWidth(70);
            textView3.setHeight(70);
            textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView3.setGravity(Gravity.CENTER);
            textView3.setTextColor(mContext.getResources().getColor(R.color.white));
            textView3.setBackground(mContext.getResources().getDrawable(R.drawable.ball_red));
            textView3.setLayoutParams(lp);

            // Resulting order: blue 05, red 06, red 07, after the four blue balls from the loop,
            // which is eight balls in all.
            holder.ll.addView(textView);
            holder.ll.addView(textView2);
            holder.ll.addView(textView3);

        } else if (type.contains("6j1")) {
            // contains, not equals, so any type name that includes 6j1 takes this branch. The
            // separator sits at index 1, so for "1,2,3,4,5,6+7" the last token gives "6" and "7".
            String lastBlue = split[split.length - 1].substring(0, 1);
            String firstRed = split[split.length - 1].substring(2);

            // Tokens before the last one become blue balls, 1 through 5 in that example.
            for (int i = 0; i < split.length - 1; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(split[i]);
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));

                textView.setLayoutParams(lp);

                holder.ll.addView(textView);
            }

            TextView textView = new TextView(mContext);
            textView.setText(lastBlue);
            textView.setWidth(70);
            textView.setHeight(70);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));
            textView.setLayoutParams(lp);
            holder.ll.addView(textView);

            TextView textView2 = new TextView(mContext);
            textView2.setText(firstRed);
            textView2.setWidth(70);
            textView2.setHeight(70);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView2.setGravity(Gravity.CENTER);
            textView2.setTextColor(mContext.getResources().getColor(R.color.white));
            textView2.setBackground(mContext.getResources().getDrawable(R.drawable.ball_red));
            textView2.setLayoutParams(lp);
            holder.ll.addView(textView2);

        } else if (type.equals("hljfcp62")) {
            // Uses the same one-character split as the 6j1 branch, but only on an exact name
            // match.
            String lastBlue = split[split.length - 1].substring(0, 1);
            String firstRed = split[split.length - 1].substring(2);

            for (int i = 0; i < split.length - 1; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(split[i]);
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));

                textView.setLayoutParams(lp);

                holder.ll.addView(textView);
            }

            // The single character before the separator is the last blue ball.
            TextView textView = new TextView(mContext);
            textView.setText(lastBlue);
            textView.setWidth(70);
            textView.setHeight(70);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));
            textView.setLayoutParams(lp);
            holder.ll.addView(textView);

            // Everything after index 2 is the red ball, so a red part longer than one character is
            // kept whole.
            TextView textView2 = new TextView(mContext);
            textView2.setText(firstRed);
            textView2.setWidth(70);
            textView2.setHeight(70);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView2.setGravity(Gravity.CENTER);
            textView2.setTextColor(mContext.getResources().getColor(R.color.white));
            textView2.setBackground(mContext.getResources().getDrawable(R.drawable.ball_red));
            textView2.setLayoutParams(lp);
            holder.ll.addView(textView2);

        } else if (type.contains("x7")) {
            // Matched with contains, so any remaining type that includes x7 gets the ssq-style
            // two-character split.
            String lastBlue = split[split.length - 1].substring(0, 2);
            String firstRed = split[split.length - 1].substring(3);
            for (int i = 0; i < split.length - 1; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(split[i]);
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));

                textView.setLayoutParams(lp);

                holder.ll.addView(textView);
            }

            // Blue ball from the first two characters of the last token.
            TextView textView = new TextView(mContext);
            textView.setText(lastBlue);
            textView.setWidth(70);
            textView.setHeight(70);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));
            textView.setLayoutParams(lp);
            holder.ll.addView(textView);

            // Red ball from the text after index 3 of the last token.
            TextView textView2 = new TextView(mContext);
            textView2.setText(firstRed);
            textView2.setWidth(70);
            textView2.setHeight(70);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView2.setGravity(Gravity.CENTER);
            textView2.setTextColor(mContext.getResources().getColor(R.color.white));
            textView2.setBackground(mContext.getResources().getDrawable(R.drawable.ball_red));
            textView2.setLayoutParams(lp);
            holder.ll.addView(textView2);

        } else if (split.length > 10){
            // Half of the tokens, rounded up, go on the first row. With 20 tokens num is 10,
            // giving ten and ten; with 11 tokens num is 6, giving six and five.
            int num = (split.length + 1) / 2;

            // This is the only branch that shows the second row, and it needs no type match at
            // all.
            holder.ll2.setVisibility(View.VISIBLE);
            // ll2 is left untouched while it is hidden, so it can still hold balls from an earlier
            // bind; those are removed before refilling it.
            holder.ll2.removeAllViews();

            // Indexes 0 to num minus 1 fill the first row, all of them in blue.
            for (int i = 0; i < num; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(split[i]);
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));
                textView.setLayoutParams(lp);

                if (i < num) {
                    holder.ll.addView(textView);
                }

            }

            // the second row holds at most num numbers
            for (int i = num; i < split.length; i++) {
                // Starts where the first row stopped, so each token appears exactly once across
                // the two rows.
                TextView textView = new TextView(mContext);
                textView.setText(split[i]);
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));
                textView.setLayoutParams(lp);

                // With 11 tokens the loop offers five balls and num is 6, so all five are added.
                if (holder.ll2.getChildCount() < num) {
                    holder.ll2.addView(textView);
                }

            }

        } else {

            // Types that match no name and have ten or fewer tokens show every token in one blue
            // row. An empty opencode gives one empty ball.
            for (int i = 0; i < split.length; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(split[i]);
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_blue));
                textView.setLayoutParams(lp);

                if (i < split.length) {
                    holder.ll.addView(textView);
                }

            }

        }

        // The same row view is returned whether it was inflated or recycled, now holding the new
        // draw's text and balls.
        return convertView;
    }

     /**
      * Caches the four child views of an item_detail row. It is stored as the row's tag and read
      * back on reuse.
      */
     static class ViewHolder{

        /**
         * These hold the issue-number text and the trimmed opentime text.
         */
        private TextView tv_num,tv_time;
        /**
         * ll always holds the balls; ll2 is shown only as the second row for long opencode values
         * of unnamed types.
         */
        private LinearLayout ll,ll2;

    }
}
