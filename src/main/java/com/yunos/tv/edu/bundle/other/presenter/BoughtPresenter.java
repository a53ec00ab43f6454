package com.yunos.tv.edu.bundle.other.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.bundle.other.activity.BoughtActivity;
import com.yunos.tv.edu.bundle.other.adapter.BoughtPackageAdapter;
import com.yunos.tv.edu.bundle.other.adapter.RecentlyUsedAdapter;
import com.yunos.tv.edu.bundle.other.entity.BoughtPackage;
import com.yunos.tv.edu.ui.app.widget.FocusButton;
import com.yunos.tv.edu.ui.app.widget.focus.listener.OnItemSelectedListener;

/**
 * Builds and binds the bought-package cards and handles their focus and clicks: a card or its
 * renew button opens the order screen of that package.
 */
public class BoughtPresenter {
    static final String TAG = "BoughtPresenter";
    /**
     * Named explicitly in openOrder, so the order intent reaches only this class in the package
     * packageName.
     */
    static final String ORDER_ACTIVITY = "com.yunos.tv.edu.bundle.other.activity.OrderQRCodeActivity";
    /** order_type of a package (monthly) order. */
    static final String ORDER_TYPE_PACKAGE = "5";

    private final Context context;
    private final BoughtActivity view;
    private BoughtPackageAdapter adapter;
    private final String packageName;
    private final String pageName;
    private final String utFrom;
    /** The package whose renew button was pressed last; focus returns to that button. */
    private String renewedId;

    /** Tells the presenter when the focus moves between a card's content and its renew button. */
    public final OnItemSelectedListener itemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(View v, int position, boolean isSelected, View parent) {
            // Only a card's content view changes its selected state. Selection events from other
            // views, such as the renew button, are ignored here.
            if (v != null && v.getId() == R.id.pay_pkg_card_content) {
                onItemFocusChanged(v, isSelected);
            }
        }
    };

    public BoughtPresenter(Context context, BoughtActivity view, BoughtPackageAdapter adapter, String packageName,
            String pageName, String utFrom) {
        this.context = context;
        this.view = view;
        this.adapter = adapter;
        this.packageName = packageName;
        this.pageName = pageName;
        this.utFrom = utFrom;
    }

    /**
     * shouldKeepSelection reads this adapter, so replacing it changes which positions match
     * renewedId.
     */
    public void setAdapter(BoughtPackageAdapter adapter) {
        this.adapter = adapter;
    }

    /** A card of the layout, tagged with its holder. */
    public View createItemView(ViewGroup parent, int layoutId, Object extra, LayoutInflater inflater) {
        // attachToRoot is false: parent only supplies layout params, and the caller adds the card.
        View card = inflater.inflate(layoutId, parent, false);
        // bindItem casts this tag back, so a card must come from here to be bound.
        card.setTag(new RecentlyUsedAdapter.ViewHolder(card));
        return card;
    }

    public void bindItem(int position, View card, String title, String desc, String picUrl) {
        // A card whose tag is not a ViewHolder throws ClassCastException here.
        RecentlyUsedAdapter.ViewHolder holder = (RecentlyUsedAdapter.ViewHolder) card.getTag();
        holder.title.setText(title);
        holder.desc.setText(desc);
        holder.poster.setImageUrl(picUrl);
    }

    public String formatLeftDays(int leftDays) {
        // Zero or negative days show the expired text. For example, 3 fills the left-days string
        // with 3.
        return leftDays > 0 ? context.getString(R.string.bought_left_days, leftDays) : context.getString(R.string.bought_expired);
    }

    public void setupContentView(View content) {
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content's tag must be a PackageTag set by the binder. A missing tag throws
                // here.
                onPkgClick(v, ((PackageTag) v.getTag()).position);
            }
        });
    }

    public void setupRenewButton(FocusButton renewButton) {
        renewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RenewTag tag = (RenewTag) v.getTag();
                // Recorded before opening the order, so shouldKeepSelection can return focus to
                // this button when the screen comes back.
                renewedId = tag.id;
                openOrder(tag.id);
            }
        });
    }

    /** The focused card shows its renew button; the others hide it. */
    public void onPkgFocusChanged(View card, boolean hasFocus, int position) {
        View renew = card == null ? null : card.findViewById(R.id.renew_button);
        if (renew != null) {
            // INVISIBLE rather than GONE keeps the button's space, so the card does not reflow as
            // focus moves.
            renew.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Only the card whose renew was pressed keeps its inner focus (on the renew button). */
    public boolean shouldKeepSelection(int position) {
        // The count check covers an adapter that shrank after the renew was pressed. Items at
        // these positions must be BoughtPackage.
        return renewedId != null && position < adapter.getCount()
                && renewedId.equals(((BoughtPackage) adapter.getItem(position)).getId());
    }

    public void onItemFocusChanged(View content, boolean hasFocus) {
        if (content != null) {
            // The selected state drives the content's selected look.
            content.setSelected(hasFocus);
        }
    }

    public void onPkgClick(View content, int position) {
        PackageTag tag = (PackageTag) content.getTag();
        Logger.d(TAG, pageName + " open package " + tag.id + " " + tag.name + " from " + utFrom);
        openOrder(tag.id);
    }

    /** Opens the order screen of the package. */
    private void openOrder(String pkgId) {
        // Uri.encode keeps characters such as & or = in the id from splitting the query. For
        // example, "a&b" becomes "a%26b".
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("yunostv_child://order?order_id=" + Uri.encode(pkgId) + "&order_type=" + ORDER_TYPE_PACKAGE));
        // The explicit class keeps any other app that handles the scheme from taking this intent.
        intent.setClassName(packageName, ORDER_ACTIVITY);
        // Started from the activity, so no new-task flag is needed.
        view.startActivity(intent);
    }

    /** What a card's content carries to open its package. */
    public class PackageTag {
        public final RecentlyUsedAdapter.ViewHolder holder;
        public String bizType;
        public Object extra;
        public int position;
        public String id;
        public String name;

        public PackageTag(RecentlyUsedAdapter.ViewHolder holder) {
            this.holder = holder;
        }
    }

    /** The package a renew button renews. */
    public class RenewTag {
        /**
         * Set by the binder. The click listener reads only id.
         */
        public String id;
        public String name;
        public int leftDays;
    }
}
