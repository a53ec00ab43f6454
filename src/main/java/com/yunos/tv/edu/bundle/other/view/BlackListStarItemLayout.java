/*
 * One entry in a blacklisted cartoon star list: a StarCard with an edit overlay. In edit mode,
 * Enter or D-pad center removes the star from the blacklist. Removal goes through UserDataManager,
 * and operationCallback then passes the star id to the listener. There is no add mode, so
 * setEditMode applies to every item.
 */
package com.yunos.tv.edu.bundle.other.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.yunos.tv.edu.base.callback.DataCallback;
import com.yunos.tv.edu.base.entity.CartoonStar;
import com.yunos.tv.edu.base.exception.BaseException;
import com.yunos.tv.edu.base.userdata.UserDataManager;
import com.yunos.tv.edu.base.utils.ResourceUtils;
import com.yunos.tv.edu.base.widget.StarCard;
import com.yunos.tv.edu.bundle.other.AppResourceIds;
import com.yunos.tv.edu.ui.app.widget.FrameLayout;

public class BlackListStarItemLayout extends FrameLayout {

    private View editLayout;

    private BlackListStarOperationListener operationListener;

    private StarCard starCard;

    private CartoonStar cartoonStar;

    private boolean editMode = false;

    public BlackListStarItemLayout(Context context) {
        super(context);
    }

    public BlackListStarItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlackListStarItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The index is passed to the card as given. The card comes from onFinishInflate, which
     * therefore has to have run first.
     */
    public void bindData(CartoonStar cartoonStar, int index) {
        this.cartoonStar = cartoonStar;
        starCard.setData(this.cartoonStar);
        starCard.setIndex(index);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Uses the same scheme as the program item, pressing on down and removing on up. Key
        // events are consumed only in edit mode with a bound star.
        if (editMode && cartoonStar != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    setPressed(true);
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (isPressed()) {
                        setPressed(false);
                        UserDataManager.getInstance().removeStarFromBlackList(cartoonStar.starId, operationCallback);
                    }
                }
            } else {
                setPressed(false);
                return super.dispatchKeyEvent(event);
            }
            return true;
        }
        // Outside edit mode any pending press is cleared before normal dispatch.
        setPressed(false);
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both children are looked up by id once after inflation, and bindData and setEditMode use
        // them directly.
        starCard = (StarCard) findViewById(AppResourceIds.ViewIds.card);
        editLayout = findViewById(AppResourceIds.ViewIds.edit_layout);
        starCard.setSize(ResourceUtils.getDimensionPixelSize(AppResourceIds.DimenIds.child_blacklist_card_width),
                ResourceUtils.getDimensionPixelSize(AppResourceIds.DimenIds.child_blacklist_card_height));
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        if (editLayout != null) {
            // The overlay grows to 105% on focus and returns to 100% when focus is lost.
            editLayout.setScaleX(gainFocus ? 1.05f : 1.0f);
            editLayout.setScaleY(gainFocus ? 1.05f : 1.0f);
        }
    }

    public void setEditMode(boolean edit) {
        // Shows or hides the overlay and passes the same flag to the card's setDisable.
        this.editMode = edit;
        editLayout.setVisibility(edit ? VISIBLE : GONE);
        starCard.setDisable(edit);
    }

    public void setNotifyOperationListener(BlackListStarOperationListener listener) {
        this.operationListener = listener;
    }

    private DataCallback<String, Integer> operationCallback = new DataCallback<String, Integer>() {

        // Runs for success and failure alike, and only the star id is passed on.
        @Override
        public void onResult(boolean success, String type, Integer data, BaseException exception) {
            if (operationListener != null && cartoonStar != null) {
                operationListener.onStarOperationDone(cartoonStar.starId);
            }
        }

    };

    public interface BlackListStarOperationListener {
        void onStarOperationDone(String starId);
    }
}
