/*
 * Walks a view tree for the program cards currently on screen and commits one "exposure" event
 * that lists their track names under the page's name.
 */
package com.yunos.tv.edu.base.ut;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.yunos.tv.edu.base.activity.ChildBaseActivity;
import com.yunos.tv.edu.base.widget.ProgramCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports which cards the child sees: every shown card under a view that lies on the screen.
 */
public class UtExposureTracker {

    public static void trackExposure(View root) {
        if (root == null || !UtTracker.enabled) {
            return;
        }
        List<String> shown = new ArrayList<String>();
        // As text the list reads like "[program_0:12, program_1:34]"; nothing is sent when no card
        // is visible.
        collect(root, shown);
        if (shown.isEmpty()) {
            return;
        }
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("exposure", String.valueOf(shown));
        // A context that is not a ChildBaseActivity reports an empty page name.
        String page = root.getContext() instanceof ChildBaseActivity ? ((ChildBaseActivity) root.getContext()).getPageName() : "";
        UtTracker.commitEvent(page, "exposure", properties);
    }

    private static void collect(View view, List<String> out) {
        // A hidden or fully off-screen view is skipped together with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // A card counts as a leaf, so its own children are not searched.
        if (view instanceof ProgramCard) {
            out.add(((ProgramCard) view).getTrackName());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
