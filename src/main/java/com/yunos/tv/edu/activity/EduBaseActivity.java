package com.yunos.tv.edu.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ut.mini.IUTPageTrack;
import com.yunos.tv.edu.base.mtop.MtopClient;
import com.yunos.tv.edu.base.utils.AppMonitorUtil;
import com.yunos.tv.edu.base.utils.RequestTask;
import com.yunos.tv.edu.ui.app.widget.FocusTextView;
import com.yunos.tv.edu.ui.app.widget.LinearLayout;
import com.yunos.tv.edu.ui.app.widget.style.DataEmptyException;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the style pages: the layout named by {@link #getLayoutName()}, and the page's data from
 * the gateway (the answer's data under the key "data") bound into the style views by their data
 * paths, then handed to {@link #onRootViewBinded(Map)}. A style view whose data is empty is hidden.
 */
public class EduBaseActivity extends BaseActivity implements IUTPageTrack {

    /** The gateway API that gives a style page's data by the page's layout name. */
    public static final String API_PAGE_DATA = "mtop.yunos.alitv.child.page.data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutName must name an existing layout; an unknown name gives id 0, which
        // setContentView cannot inflate.
        setContentView(getResources().getIdentifier(getLayoutName(), "layout", getPackageName()));
        AppMonitorUtil.onLoadStart(getPageName());
        // Runs after setContentView, because binding walks the views under the content frame.
        refreshPage();
    }

    /** The name of the page's layout resource. */
    protected String getLayoutName() {
        return null;
    }

    /** Called once the page's data is bound into its views. */
    public void onRootViewBinded(Map<String, Object> data) {
    }

    /** Loads the page's data again and binds it. */
    public void refreshPage() {
        showLoading();
        executeTask(new RequestTask<Map<String, Object>>(this) {
            @Override
            public Map<String, Object> doRequest() throws Exception {
                Map<String, String> params = new HashMap<String, String>();
                params.put("pageName", getLayoutName());
                Map<String, Object> data = new HashMap<String, Object>();
                // The answer sits under the key "data", so the style views' data paths start from
                // there.
                data.put("data", JSON.parseObject(MtopClient.callForData(API_PAGE_DATA, "1.0", params, false, false)));
                return data;
            }

            @Override
            public void onPostResult(boolean resultState, Map<String, Object> data) {
                hideLoading();
                bindView(findViewById(android.R.id.content), data);
                onRootViewBinded(data);
            }

            @Override
            public void onException(Exception e) {
                // A failed load is recorded, then the empty view replaces the loading one.
                AppMonitorUtil.onLoadFail(getPageName(), e);
                showEmptyView();
            }
        });
    }

    /**
     * Depth first, every view gets the whole page data, not a part of it.
     */
    private static void bindView(View view, Object data) {
        if (view instanceof FocusTextView) {
            ((FocusTextView) view).bindData(data);
        }
        if (view instanceof LinearLayout) {
            try {
                ((LinearLayout) view).bindData(data);
                // Shown again on success, since an earlier refresh may have hidden it.
                view.setVisibility(View.VISIBLE);
            } catch (DataEmptyException e) {
                view.setVisibility(View.GONE);
                // A hidden layout's children are not visited, so they keep whatever they held
                // before.
                return;
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                bindView(((android.view.ViewGroup) view).getChildAt(i), data);
            }
        }
    }
}
