/*
 * Wraps a member card in a layout that, once inflated, attaches a click listener to its
 * member_card_content child. A click first hands the layout's bound data to DataBindClickHandler.
 * It then works out the card's slot from its index among the parent's children and reads type,
 * package and extra fields from the bound data as a map. When the hosting Context is an
 * IUTPageTrack, it commits a click_kubao_vip_pit event with those values merged into the page
 * properties.
 */
package com.yunos.tv.edu.bundle.other.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ut.mini.IUTPageTrack;
import com.yunos.tv.edu.base.ut.UtTracker;
import com.yunos.tv.edu.ui.app.widget.LinearLayout;
import com.yunos.tv.edu.ui.app.widget.style.inflater.InflaterStyle;
import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.manager.DataBindClickHandler;

import java.util.Map;

public class EduMemberItemLayout extends LinearLayout {

    private static String TAG = "EduMemberItemLayout";

    public EduMemberItemLayout(Context context) {
        super(context);
    }

    public EduMemberItemLayout(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public EduMemberItemLayout(Context context, android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EduMemberItemLayout(Context context, android.util.AttributeSet attrs, InflaterStyle widgetStyle, boolean requireLayoutParams) {
        super(context, attrs, widgetStyle, requireLayoutParams);
    }

    public EduMemberItemLayout(Context context, android.util.AttributeSet attrs, InflaterStyle widgetStyle) {
        super(context, attrs, widgetStyle);
    }

    @Override
    public void onFinishInflate() {
        // super runs first so the inflated children exist before init looks one up by id.
        super.onFinishInflate();
        init();
    }

    private void init() {
        // Requires a child with id member_card_content; if it is missing, cardContent is null and the
        // next line throws during inflation.
        View cardContent = findViewById(R.id.member_card_content);
        cardContent.setOnClickListener(mCardClickListener);
    }

    protected View.OnClickListener mCardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The handler call sits outside the try, so an exception from it leaves onClick
            // uncaught and the tracking below never runs.
            Object bindData = getBindData();
            DataBindClickHandler.handleDataBindClick(getContext(), bindData);

            try{
                // reported position starts at 3, offset by the index of the clicked card in the parent
                int position = 3;
                if (getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) getParent();
                    for(int i=0; i<parent.getChildCount(); i++) {
                        View child = parent.getChildAt(i);
                        if (null != child) {
                            // Matches by identity: the clicked view is compared with each
                            // sibling's card content, so a card in the third child (i = 2) reports
                            // position 5, and if none matches the position stays 3.
                            if(view == child.findViewById(R.id.member_card_content)){
                                position += i;
                                break;
                            }
                        }
                    }
                }

                // A bindData that is not a Map throws ClassCastException here, which the catch
                // below swallows, so no event is sent.
                Map<String, Object> bindMap = (Map<String, Object>) bindData;

                String type = (String) bindMap.get("type");
                // String.valueOf turns a missing pkgName or pkgId into the text "null" rather than
                // failing.
                String pkg = String.valueOf(bindMap.get("pkgName"));
                String pkgId = String.valueOf(bindMap.get("pkgId"));

                String topicId = "";
                String name = "";
                String programId = "";
                // Without an extra map, topicId, name and programId all stay empty strings.
                if (bindMap.get("extra") instanceof Map) {
                    Map<String, Object> extra = (Map<String, Object>) bindMap.get("extra");
                    // Without a topicId it stays empty, so programId is used as content_id.
                    topicId = extra.get("topicId") == null ? "" : String.valueOf(extra.get("topicId"));
                    name = String.valueOf(extra.get("name"));
                    programId = String.valueOf(extra.get("programId"));
                }

                if (getContext() instanceof IUTPageTrack) {
                    IUTPageTrack pageTrack = (IUTPageTrack) getContext();
                    Map<String, String> pageProperties = pageTrack.getPageProperties();
                    // These puts write into the map returned by getPageProperties, and that same
                    // map is what commitEvent receives.
                    pageProperties.put("p", String.valueOf(position));
                    pageProperties.put("type", type);
                    pageProperties.put("oper_id", pkgId);
                    pageProperties.put("oper_name", pkg);
                    if(!TextUtils.isEmpty(topicId)) {
                        pageProperties.put("content_id", topicId);
                    } else {
                        pageProperties.put("content_id", programId);
                    }
                    pageProperties.put("content_name", name);
                    UtTracker.commitEvent(pageTrack.getPageName(), "click_kubao_vip_pit",
                            pageProperties);
                }
            } catch (Exception e) {
                // Any failure in the tracking block, such as a value of the wrong type in
                // bindData, is only printed, because the click has already been handled above.
                e.printStackTrace();
            }
        }
    };
}
