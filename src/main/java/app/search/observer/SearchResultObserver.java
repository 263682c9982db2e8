/*
 * Updates a search result fragment each time its observed result list changes, then reports the
 * search to Sensors analytics. An empty list shows an inflated empty-state view whose message is
 * the search_show_empty string formatted with the current keyword. A non-empty list hides that
 * view and hands the list to the fragment's adapter. The fragment is reached only through its
 * static accessors and state methods.
 */
package app.search.observer;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.search.ui.SearchResultFragment;

import app.payment.analytics.AnalyticsSettings;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchResultObserver<T> implements Observer {
    public final SearchResultFragment fragment;

    public SearchResultObserver(SearchResultFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object t) {
        // The value must be a non-null List; null fails on isEmpty and any other type fails the
        // cast.
        List homeData = (List) t;
        if (homeData.isEmpty()) {
            View emptyView = View.inflate(SearchResultFragment.contextOf(fragment), R.layout.layout_search_empty, null);
            TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
            String format = SearchResultFragment.contextOf(fragment).getResources().getString(R.string.search_show_empty);
            String keyword = SearchResultFragment.keywordOf(fragment);
            // A null keyword is formatted as an empty string, so the message never shows the word
            // null.
            Object[] args = {keyword == null ? "" : keyword};
            String formatData = String.format(format, args);
            // The formatted text is parsed as HTML, so markup in the string resource is rendered
            // styled.
            tvEmpty.setText(Html.fromHtml(formatData));
            fragment.showStateEmpty(emptyView);
        } else {
            fragment.hideStateEmpty();
            // notifyDataSetChanged redraws every row after the whole item list is replaced.
            SearchResultFragment.adapterOf(fragment).setItems(homeData);
            SearchResultFragment.adapterOf(fragment).notifyDataSetChanged();
        }

        String keywords = SearchResultFragment.keywordOf(fragment);
        boolean isResultEmpty = homeData.isEmpty();
        String from = AnalyticsSettings.apiSecret;
        try {
            JSONObject properties = new JSONObject();
            properties.put("keywords", keywords);
            properties.put("isResultEmpty", isResultEmpty);
            properties.put("from", from);
            // The event is sent on every change, empty or not, with the keyword and the
            // empty-result flag.
            SensorsDataAPI.sharedInstance().track("search_show", properties);
        } catch (JSONException e) {
            // A JSONException is thrown on unchanged through rethrow, even though onChanged
            // declares no checked exception.
            throw rethrow(e);
        }
    }

    // Rethrows the exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
