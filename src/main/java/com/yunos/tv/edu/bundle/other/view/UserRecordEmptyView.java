/*
 * Displays a tip title plus a horizontal list of recommended programs for when there is no play
 * record. After inflation, onFinishInflate looks up the child views and attaches a single adapter
 * that builds program cards. setData pushes programs into that adapter and shows or hides the
 * recommendation title. An item click is forwarded to the clicked card's own click handler. The
 * child views are only looked up in onFinishInflate, so setData and setTipText must be called
 * after inflation.
 */
package com.yunos.tv.edu.bundle.other.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.base.entity.program.Program;
import com.yunos.tv.edu.base.utils.ResourceUtils;
import com.yunos.tv.edu.base.widget.ProgramCard;
import com.yunos.tv.edu.bundle.other.AppResourceIds;
import com.yunos.tv.edu.business.adapter.BaseCardAdapter;
import com.yunos.tv.edu.ui.app.widget.AdapterView;
import com.yunos.tv.edu.ui.app.widget.HListView;
import com.yunos.tv.edu.ui.app.widget.LinearLayout;

import java.util.List;

public class UserRecordEmptyView extends LinearLayout {

    private HListView recommendList;//空播放记录时的推荐列表

    private List<Program> programs;

    private TextView tipTitle;//提示标题

    private TextView recommendTitle;//推荐标题

    /**
     * Created once in onFinishInflate and kept for the view's lifetime; setData swaps its items
     * rather than replacing the adapter.
     */
    private ProgramCardAdapter adapter;

    public UserRecordEmptyView(Context context) {
        super(context);
    }

    public UserRecordEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserRecordEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The three ids must exist in the inflated layout, because the casts and later calls rely
        // on these views being present.
        recommendList = (HListView) findViewById(AppResourceIds.ViewIds.empty_listview);
        tipTitle = (TextView) findViewById(AppResourceIds.ViewIds.tip_title);
        recommendTitle = (TextView) findViewById(AppResourceIds.ViewIds.empty_recommend_title);
        adapter = new ProgramCardAdapter(getContext());
        recommendList.setAdapter(adapter);
        // The gap between cards comes from a dimension resource, converted to pixels for the
        // current screen.
        recommendList.setSpacing(ResourceUtils.getDimensionPixelSize(AppResourceIds.DimenIds.edu_base_edu_dp_16));
        recommendList.setOnItemClickListener(onItemClickListener);
    }

    public void setData(List<Program> pro) {
        // A null or empty list only hides the recommendation title, and the adapter is not
        // touched. Any programs from an earlier call stay in the list.
        if (pro != null && pro.size() > 0) {
            programs = pro;
            // The list passed in is held by reference and not copied, and notifyDataSetChanged
            // makes the list rebind its cards.
            adapter.setItems(programs);
            adapter.notifyDataSetChanged();
            recommendTitle.setVisibility(VISIBLE);
        } else {
            recommendTitle.setVisibility(GONE);
        }
    }


    private class ProgramCardAdapter extends BaseCardAdapter<Program> {

        public ProgramCardAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View ret = convertView;

            if (ret == null) {
                // Passing recommendList with attachToRoot false gives the card the list's layout
                // params without adding it to the list.
                ret = mInflater.inflate(AppResourceIds.LayoutIds.program_card, recommendList, false);
            }
            // The cast assumes the program_card layout's root view is a ProgramCard.
            ProgramCard card = (ProgramCard) ret;
            card.setSize(ResourceUtils.getDimensionPixelSize(AppResourceIds.DimenIds.child_userrecord_card_width), ResourceUtils.getDimensionPixelSize(AppResourceIds.DimenIds.child_userrecord_card_height));
            card.setData(getItem(position));
            // Gives the card its position in the list, so it knows which item it shows.
            card.setIndex(position);
            return ret;
        }
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setTipText(int resId) {
        tipTitle.setText(resId);
    }

    /**
     * Logs the position, then triggers the tapped card's own click listener through callOnClick. A
     * null view is skipped.
     */
    protected AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Logger.d("UserRecordEmptyView", "onItemClick position:" + position);
            if(view != null) {
                view.callOnClick();
            }
        }
    };
}
