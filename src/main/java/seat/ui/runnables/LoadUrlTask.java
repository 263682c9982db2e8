/*
 * Runnable that loads its stored URL in the AgentWebView found under R.id.multiStateView in the
 * outer fragment. There is no null check, so that view must exist when this runs.
 */
package seat.ui.runnables;

import com.just.agentweb.AgentWebView;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.seat.ui.SeatSelectBaseFragment$UrlLoader;

public final class LoadUrlTask implements Runnable {
    public final SeatSelectBaseFragment$UrlLoader owner;
    public final String url;

    public LoadUrlTask(SeatSelectBaseFragment$UrlLoader urlLoader, String str) {
        this.owner = urlLoader;
        this.url = str;
    }

    @Override
    public final void run() {
        ((AgentWebView) this.owner.outer._$_findCachedViewById(R.id.multiStateView)).loadUrl(this.url);
    }
}
