/*
 * Generic counterpart of BaseActivity for CoreMultiViewActivity subclasses with any IViewModel
 * type. registerFromPage and trackPage go straight to CellFormatter, with this activity as the
 * tracked page. Each resume reports a page view after the superclass's onResume. The context
 * handed to the superclass is wrapped first.
 */
package com.weltavan.framework.base;

import android.content.Context;

import com.weltavan.moretickets.core.base.IViewModel;
import com.weltavan.moretickets.core.base.impl.CoreMultiViewActivity;

import app.location.cell.CellFormatter;
import app.tracking.PageTracker;
import app.notification.CurrencyHelper;

import org.json.JSONObject;

public abstract class BaseMultiViewActivity<VM extends IViewModel> extends CoreMultiViewActivity<VM> implements PageTracker {
    @Override
    public void registerFromPage(String screenUrl) {
        CellFormatter.registerFromPage(screenUrl);
    }

    @Override
    public void trackPage(JSONObject properties, String tag, String toPageUrl, String sourceType) {
        CellFormatter.trackPage(this, properties, tag, toPageUrl, sourceType);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // newBase is passed through CurrencyHelper.wrapContext before it is attached, so this
        // activity's base is the wrapper and not the raw context.
        super.attachBaseContext(CurrencyHelper.wrapContext(newBase));
    }

    @Override
    public void onResume() {
        super.onResume();
        // tracks the page with the default tag and optional arguments
        CellFormatter.trackPage$default(this, new JSONObject(), null, null, null, 14, null);
    }
}
