/*
 * One entry in a program blacklist screen, working in add or remove mode as set by bindData. In
 * add mode the button, shown only while the item has focus, adds the program to the blacklist. In
 * remove mode, setEditMode shows an edit overlay, and an Enter or D-pad center press removes the
 * program. Both paths go through UserDataManager and report back via operationCallback to the
 * listener with the mode and program id. bindData and setEditMode use the child views found in
 * onFinishInflate.
 */
package com.yunos.tv.edu.bundle.other.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.yunos.tv.edu.base.callback.DataCallback;
import com.yunos.tv.edu.base.entity.program.Program;
import com.yunos.tv.edu.base.exception.BaseException;
import com.yunos.tv.edu.base.userdata.UserDataManager;
import com.yunos.tv.edu.base.utils.ResourceUtils;
import com.yunos.tv.edu.base.widget.ProgramCard;
import com.yunos.tv.edu.bundle.other.AppResourceIds;
import com.yunos.tv.edu.ui.app.widget.FocusButton;
import com.yunos.tv.edu.ui.app.widget.FrameLayout;

public class BlackListItemLayout extends FrameLayout {

    private View editLayout;

    private BlackListItemOperationListener operationListener;

    private FocusButton button;

    private ProgramCard card;

    private Program program;

    /**
     * addMode comes from bindData and fixes which action this item offers. editMode only takes
     * effect when addMode is false.
     */
    private boolean addMode;
    private boolean editMode = false;

    public BlackListItemLayout(Context context) {
        super(context);
    }

    public BlackListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlackListItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bindData(boolean addMode, Program program, int index) {
        this.addMode = addMode;
        this.program = program;
        card.setData(program);
        card.setIndex(index);
        if (addMode) {
            card.setControlName("history");
        }
        // The button label follows the mode: the add text in add mode and the remove text
        // otherwise.
        button.setText(addMode ? AppResourceIds.StringIds.child_blacklist_button_add : AppResourceIds.StringIds.child_blacklist_button_remove);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only in edit mode with a bound program do Enter and D-pad center become a remove action;
        // every other case is dispatched normally.
        if (editMode && program != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                // The view is pressed on key down and acts on key up only if it is still pressed,
                // so a key up without a matching down here does nothing. Both key events are
                // consumed.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    setPressed(true);
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (isPressed()) {
                        setPressed(false);
                        UserDataManager.getInstance().removeProgramFromBlackList(program.programId, operationCallback);
                    }
                }
            } else {
                // Any other key cancels a pending press before normal dispatch.
                setPressed(false);
                return super.dispatchKeyEvent(event);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        button = (FocusButton) findViewById(AppResourceIds.ViewIds.button);
        card = (ProgramCard) findViewById(AppResourceIds.ViewIds.card);
        card.setIgnoreBlackList(true);
        editLayout = findViewById(AppResourceIds.ViewIds.edit_layout);
        card.setSize(ResourceUtils.getDimensionPixelSize(AppResourceIds.DimenIds.child_blacklist_card_width),
                ResourceUtils.getDimensionPixelSize(AppResourceIds.DimenIds.child_blacklist_card_height));
        // Only the add path is wired to the button click; removal goes through dispatchKeyEvent.
        button.setOnClickListener(addClickListener);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // In add mode the button is visible only while the item has focus. In remove mode its
        // visibility is left as it is.
        if (button != null && addMode) {
            button.setVisibility(gainFocus ? View.VISIBLE : View.INVISIBLE);
        }

        if (editLayout != null) {
            // The edit overlay grows to 105% on focus and returns to 100% when focus is lost.
            editLayout.setScaleX(gainFocus ? 1.05f : 1.0f);
            editLayout.setScaleY(gainFocus ? 1.05f : 1.0f);
        }
    }

    public void setEditMode(boolean edit) {
        // Ignored in add mode, so add items never show the overlay or disable the card.
        if (!addMode) {
            this.editMode = edit;
            editLayout.setVisibility(edit ? VISIBLE : GONE);
            card.setDisable(edit);
        }
    }

    public void setNotifyOperationListener(BlackListItemOperationListener listener) {
        this.operationListener = listener;
    }

    private View.OnClickListener addClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (program != null) {
                if (addMode) {
                    UserDataManager.getInstance().addProgramToBlackList(program.programId, operationCallback);
                }
            }
        }

    };

    /**
     * Runs whether or not the operation succeeded. The listener gets the current mode and program
     * id, not the outcome.
     */
    private DataCallback<String, Integer> operationCallback = new DataCallback<String, Integer>() {

        @Override
        public void onResult(boolean success, String type, Integer data, BaseException exception) {
            if (operationListener != null && program != null) {
                operationListener.onOperationDone(addMode, program.programId);
            }
        }

    };

    public interface BlackListItemOperationListener {
        void onOperationDone(boolean addOperation, String programId);
    }
}
