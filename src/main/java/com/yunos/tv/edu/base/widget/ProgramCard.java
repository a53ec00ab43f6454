/*
 * Shows a program's poster with a single-line title laid over its bottom edge, and opens the
 * program on click. updateLook recomputes the alpha whenever the program, the disabled flag or the
 * blacklist flag changes. Clicks and getTrackName share one name built from the control name and
 * index.
 */
package com.yunos.tv.edu.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yunos.tv.edu.base.activity.ChildBaseActivity;
import com.yunos.tv.edu.base.entity.program.Program;
import com.yunos.tv.edu.base.entity.program.ProgramHistory;
import com.yunos.tv.edu.base.ut.UtTracker;
import com.yunos.tv.edu.business.image.KImageView;
import com.yunos.tv.edu.business.manager.PlayManager;
import com.yunos.tv.edu.bundle.other.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A program's card: its poster with the title below it. A click opens the program and is
 * tracked under the card's control name and index. A blacklisted history entry is dimmed unless
 * the card ignores the blacklist.
 */
public class ProgramCard extends FrameLayout implements View.OnClickListener {

    private final KImageView poster;
    private final TextView title;
    private Program program;
    private int index;
    /**
     * Prefix of the tracking names: with index 3, a click is reported as "program_3" under the
     * event "click_program".
     */
    private String controlName = "program";
    private boolean ignoreBlackList;
    private boolean disabled;

    public ProgramCard(Context context) {
        this(context, null);
    }

    public ProgramCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        poster = new KImageView(context);
        poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(poster, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setId(R.id.program_card_title);
        title.setSingleLine();
        title.setTextColor(Color.WHITE);
        // Semi-transparent so the white text stays readable over the poster; the padding is in raw
        // pixels.
        title.setBackgroundColor(0xAA000000);
        title.setPadding(8, 4, 8, 4);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(this);
    }

    public void setSize(int width, int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Without layout params yet, plain ViewGroup params are set; otherwise a layout is
        // requested only when a size actually changed.
        if (lp == null) {
            setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else if (lp.width != width || lp.height != height) {
            lp.width = width;
            lp.height = height;
            requestLayout();
        }
    }

    public void setData(Program program) {
        this.program = program;
        // program must not be null, as its name and picture are read here.
        show(program.name, program.picUrl);
    }

    /** Shows a title and a poster. */
    protected void show(String name, String picUrl) {
        // Subclasses may call show directly; the look is then based on whatever program is
        // currently stored.
        title.setText(name);
        poster.setImageUrl(picUrl);
        updateLook();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setControlName(String controlName) {
        this.controlName = controlName;
    }

    public void setIgnoreBlackList(boolean ignore) {
        this.ignoreBlackList = ignore;
        updateLook();
    }

    /** A disabled card is dimmed and does not open its program. */
    public void setDisable(boolean disable) {
        this.disabled = disable;
        updateLook();
    }

    private void updateLook() {
        // A blacklisted ProgramHistory or any disabled card draws at 40% opacity; ignoreBlackList
        // lifts only the first.
        boolean blocked = !ignoreBlackList && program instanceof ProgramHistory && ((ProgramHistory) program).isBlackList();
        setAlpha(disabled || blocked ? 0.4f : 1f);
    }

    /** The card as exposure tracking reports it: control name, index and id. */
    public String getTrackName() {
        // With index 2 and program id "42" this gives "program_2:42"; without a program,
        // "program_2".
        return controlName + "_" + index + (program != null ? ":" + program.programId : "");
    }

    @Override
    public void onClick(View v) {
        // Only a missing program or the disabled flag stops a click; a dimmed blacklisted card
        // still opens.
        if (program == null || disabled) {
            return;
        }
        Map<String, String> props = new HashMap<String, String>();
        props.put("ControlName", controlName + "_" + index);
        props.put("video_id", program.programId);
        props.put("video_name", program.name);
        String page = getContext() instanceof ChildBaseActivity ? ((ChildBaseActivity) getContext()).getPageName() : "";
        UtTracker.commitEvent(page, "click_" + controlName, props);
        // The detail page is opened with the same page name the event was reported under.
        PlayManager.openDetail(getContext(), page, program.programId, program.name, null, 0, 0L, null, false);
    }
}
