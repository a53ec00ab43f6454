/*
 * Header for the child membership page. On a data bind it refreshes the account capsule and, for a
 * logged-in member with remaining days, draws the day count as one tile per digit and shows the
 * formatted expiry time. bindData takes over only when the view's data path resolves to a value,
 * which it treats as a map of strings; otherwise the superclass binds as usual. setCurFocus pushes
 * this layout's selectors onto the root view group before focus moves, so the root draws the
 * highlight with them.
 */
package com.yunos.tv.edu.bundle.other.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.yunos.tv.edu.base.info.UserInfo;
import com.yunos.tv.edu.base.utils.ResourceUtils;
import com.yunos.tv.edu.ui.app.widget.LinearLayout;
import com.yunos.tv.edu.ui.app.widget.style.DataEmptyException;
import com.yunos.tv.edu.ui.app.widget.style.data.DataPathResolver;
import com.yunos.tv.edu.ui.app.widget.style.inflater.InflaterStyle;
import com.yunos.tv.edu.bundle.other.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * @brief 儿童会员header linnerLayout
 */
public class ChileMemberHeaderLinearlayout extends LinearLayout {

    public ChileMemberHeaderLinearlayout(Context context) {
        super(context);
    }

    public ChileMemberHeaderLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChileMemberHeaderLinearlayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public ChileMemberHeaderLinearlayout(Context context, AttributeSet attrs,
            InflaterStyle childStyle) {
        super(context, attrs, childStyle);
    }

    public ChileMemberHeaderLinearlayout(Context context, AttributeSet attrs,
            InflaterStyle childStyle, boolean create) {
        super(context, attrs, childStyle, create);
    }



    /**
     * Only a non-null target installs the selectors, and only the ones that are set. The
     * superclass runs afterwards, so it moves focus with the root already holding them. A null
     * target leaves whatever selectors the root had.
     */
    @Override
    protected void setCurFocus(View view) {
        if (view != null) {
            if (mSelector != null && getRootViewGroup() != null) {
                getRootViewGroup().setSelector(mSelector);
            }
            if (mFollowSelector != null && getRootViewGroup() != null) {
                getRootViewGroup().setFollowSelector(mFollowSelector);
            }
        }
        super.setCurFocus(view);
    }

    /**
     * checkDataBindDataEmpty runs before any view is touched, so any exception it throws leaves
     * the header as it was. Every view looked up below must exist in the inflated layout, or the
     * casts and calls fail.
     */
    @Override
    public void bindData(Object data) throws DataEmptyException {
        String dataPath = this.getViewAttribute().getDataPath();
        int type = DataPathResolver.getDataType(dataPath);
        // Resolves the part of data that the view's data path points at; the type from the same
        // path is handed to the emptiness check.
        Object childData = DataPathResolver.resolve(data, dataPath);
        getViewAttribute().checkDataBindDataEmpty(childData, type);
        if ((null != dataPath) && (childData != null)) {
            if (getPositionManager() != null) {
                getPositionManager().reset();
            }
            // Unchecked cast. Values are still read through String.valueOf, so a non-string value
            // such as a Boolean true still works, and a missing key becomes the text "null".
            Map<String, String> map = (Map<String, String>) childData;
            ChildMemberCapsuleLinearLayout headerLoginLayout = (ChildMemberCapsuleLinearLayout) findViewById(
                    R.id.child_member_header_login_layout);

            // Refreshes the avatar and nickname on every bind, so a login change since inflation
            // shows up.
            headerLoginLayout.updateAccountInfo();

            android.widget.LinearLayout leftDayContainer = (android.widget.LinearLayout) findViewById(R.id.child_member_left_day_layout);
            android.widget.LinearLayout leftDayLayout = (android.widget.LinearLayout) findViewById(R.id.child_member_left_day);
            TextView expireDateView = (TextView) findViewById(R.id.child_member_expire_date);

            //先隐藏并且清空view
            leftDayLayout.removeAllViews();
            // Hiding both parts first means every early exit below leaves them hidden instead of
            // showing stale values. These exits are no right, no login and non-numeric days.
            leftDayContainer.setVisibility(View.GONE);
            expireDateView.setVisibility(View.GONE);

            // hasRight matches a Boolean true or the string "true", but not "TRUE", because equals
            // is case-sensitive. A missing leftDays passes the emptiness test because it becomes
            // "null"; the isDigitsOnly check later rejects it.
            boolean hasRight = map != null && "true".equals(String.valueOf(map.get("hasRight")));
            if (hasRight && !TextUtils.isEmpty(String.valueOf(map.get("leftDays")))) {
                //有会员权益
                if(UserInfo.getInstance().isLogin()){//登录
                    // Only reached when logged in; a logged-out member with a right sees neither
                    // days nor expiry.
                    String leftDays = String.valueOf(map.get("leftDays"));
                    if (!TextUtils.isEmpty(leftDays)) {
                        leftDays = leftDays.trim();
                    }

                    String endTime = String.valueOf(map.get("endTime"));
                    if (!TextUtils.isEmpty(endTime)) {
                        endTime = endTime.trim();
                    }

                    // Every digit tile gets this fixed width and height, so the row grows wider
                    // with the number of digits.
                    int layoutWidth = (int) getContext().getResources().getDimension(R.dimen.cbmember_left_day_layout_width);
                    int layoutHeight = (int) getContext().getResources().getDimension(R.dimen.cbmember_left_day_layout_height);
                    // isDigitsOnly lets "0" through, which draws a single 0 tile. It rejects
                    // signs, decimal points and inner spaces, which leaves the row hidden; outer
                    // spaces were trimmed above.
                    if (!TextUtils.isEmpty(leftDays) && TextUtils.isDigitsOnly(leftDays)) {
                        //有剩余会员天数
                        leftDayContainer.setVisibility(View.VISIBLE);
                        leftDayLayout.setGravity(Gravity.CENTER);
                        // Tile backgrounds depend on position so the digits read as one strip. A
                        // single digit uses the middle piece; two digits use left then right;
                        // three or more use left, one middle per inner digit, then right. Example:
                        // "125" gives 1 on left, 2 on middle and 5 on right.
                        if (leftDays.length() == 1) {
                            LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(layoutWidth,
                                    layoutHeight);
                            pl.gravity = Gravity.CENTER;

                            TextView childMemberLeftDayTv = new TextView(getContext());
                            childMemberLeftDayTv.setIncludeFontPadding(false);
                            childMemberLeftDayTv.setGravity(Gravity.CENTER);
                            // getDimension returns pixels while setTextSize(float) takes sp, so
                            // dividing by density gives back the dimen's size when the font scale
                            // is 1.
                            childMemberLeftDayTv.setTextSize(getContext().getResources().getDimension(R.dimen.text_size_44) / ResourceUtils.getDisplayMetrics().density);
                            childMemberLeftDayTv.setTextColor(getContext().getResources().getColor(R.color.child_member_left_days_color));
                            childMemberLeftDayTv.setBackgroundResource(R.drawable.child_member_left_data_middle);
                            childMemberLeftDayTv.setText(leftDays);

                            leftDayLayout.addView(childMemberLeftDayTv, pl);
                        } else if (leftDays.length() == 2) {
                            {
                                LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(layoutWidth,
                                        layoutHeight);
                                pl.gravity = Gravity.CENTER;

                                TextView childMemberLeftDayTv = new TextView(getContext());
                                childMemberLeftDayTv.setIncludeFontPadding(false);
                                childMemberLeftDayTv.setGravity(Gravity.CENTER);
                                childMemberLeftDayTv.setTextSize(getContext().getResources().getDimension(R.dimen.text_size_44) / ResourceUtils.getDisplayMetrics().density);
                                childMemberLeftDayTv.setTextColor(getContext().getResources().getColor(R.color.child_member_left_days_color));
                                childMemberLeftDayTv.setBackgroundResource(R.drawable.child_member_left_data_left);
                                childMemberLeftDayTv.setText(leftDays.substring(0, 1));

                                leftDayLayout.addView(childMemberLeftDayTv, pl);
                            }

                            {
                                LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(layoutWidth,
                                        layoutHeight);
                                pl.gravity = Gravity.CENTER;

                                TextView childMemberLeftDayTv = new TextView(getContext());
                                childMemberLeftDayTv.setIncludeFontPadding(false);
                                childMemberLeftDayTv.setGravity(Gravity.CENTER);
                                childMemberLeftDayTv.setTextSize(getContext().getResources().getDimension(R.dimen.text_size_44) / ResourceUtils.getDisplayMetrics().density);
                                childMemberLeftDayTv.setTextColor(getContext().getResources().getColor(R.color.child_member_left_days_color));
                                childMemberLeftDayTv.setBackgroundResource(R.drawable.child_member_left_data_right);
                                childMemberLeftDayTv.setText(leftDays.substring(1, 2));

                                leftDayLayout.addView(childMemberLeftDayTv, pl);
                            }
                        } else if (leftDays.length() >= 3) {
                            {
                                LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(layoutWidth,
                                        layoutHeight);
                                pl.gravity = Gravity.CENTER;

                                TextView childMemberLeftDayTv = new TextView(getContext());
                                childMemberLeftDayTv.setIncludeFontPadding(false);
                                childMemberLeftDayTv.setGravity(Gravity.CENTER);
                                childMemberLeftDayTv.setTextSize(getContext().getResources().getDimension(R.dimen.text_size_44) / ResourceUtils.getDisplayMetrics().density);
                                childMemberLeftDayTv.setTextColor(getContext().getResources().getColor(R.color.child_member_left_days_color));
                                childMemberLeftDayTv.setBackgroundResource(R.drawable.child_member_left_data_left);
                                childMemberLeftDayTv.setText(leftDays.substring(0, 1));

                                leftDayLayout.addView(childMemberLeftDayTv, pl);
                            }

                            // Runs from index 1 to length minus 2. For "1234" it adds 2 and 3; for
                            // three digits it runs once.
                            for (int i = 1; i < leftDays.length() - 1; ++i) {
                                LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(layoutWidth,
                                        layoutHeight);
                                pl.gravity = Gravity.CENTER;

                                TextView childMemberLeftDayTv = new TextView(getContext());
                                childMemberLeftDayTv.setIncludeFontPadding(false);
                                childMemberLeftDayTv.setGravity(Gravity.CENTER);
                                childMemberLeftDayTv.setTextSize(getContext().getResources().getDimension(R.dimen.text_size_44) / ResourceUtils.getDisplayMetrics().density);
                                childMemberLeftDayTv.setTextColor(getContext().getResources().getColor(R.color.child_member_left_days_color));
                                childMemberLeftDayTv.setBackgroundResource(R.drawable.child_member_left_data_middle);
                                childMemberLeftDayTv.setText(leftDays.substring(i, i + 1));

                                leftDayLayout.addView(childMemberLeftDayTv, pl);
                            }

                            {
                                LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(layoutWidth,
                                        layoutHeight);
                                pl.gravity = Gravity.CENTER;

                                TextView childMemberLeftDayTv = new TextView(getContext());
                                childMemberLeftDayTv.setIncludeFontPadding(false);
                                childMemberLeftDayTv.setGravity(Gravity.CENTER);
                                childMemberLeftDayTv.setTextSize(getContext().getResources().getDimension(R.dimen.text_size_44) / ResourceUtils.getDisplayMetrics().density);
                                childMemberLeftDayTv.setTextColor(getContext().getResources().getColor(R.color.child_member_left_days_color));
                                childMemberLeftDayTv.setBackgroundResource(R.drawable.child_member_left_data_right);
                                // Always the last character, whatever the length.
                                childMemberLeftDayTv.setText(leftDays.substring(leftDays.length() - 1, leftDays.length()));

                                leftDayLayout.addView(childMemberLeftDayTv, pl);
                            }
                        }

                        //显示过期时间
                        if (!TextUtils.isEmpty(endTime)) {
                            // endTime is parsed with this fixed pattern and rewritten with the
                            // pattern from the child_member_time_expire_format string, which
                            // decides what the user sees.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            SimpleDateFormat sdf_out = new SimpleDateFormat(getResources().getString(R.string.child_member_time_expire_format));
                            // A missing endTime arrives as "null" and fails parsing like any
                            // malformed value; the exception is logged and the expiry line stays
                            // hidden.
                            try {
                                Date date = sdf.parse(endTime);
                                String date_out = sdf_out.format(date);
                                expireDateView.setText(date_out);
                                expireDateView.setVisibility(View.VISIBLE);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } else {
            // Without a data path or resolved data the superclass handles binding, and none of the
            // header views above are refreshed, including the account capsule.
            super.bindData(data);
        }
    }
}
