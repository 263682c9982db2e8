/*
 * View model whose platform LiveData is set by WebActivity for trusted hosts and read by
 * JSAgentWebFragment as the bridge's JavaScript name. shareChannels receives the channel list
 * loaded through WebModel. loadShareChannels subscribes to the model and adds the subscription to
 * the base class's composite disposable. It also carries a fixed interval of 1000 and a settable
 * delay.
 */
package com.ixtevo.shownow.widget.hybrid.vm;

import androidx.lifecycle.MutableLiveData;

import com.weltavan.framework.base.BaseViewModel;
import com.weltavan.moretickets.core.entity.ApiResponse;
import com.ixtevo.shownow.widget.hybrid.model.WebModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.List;

public final class WebviewViewModel extends BaseViewModel<WebModel> {

    public WebModel model = new WebModel();
    public final long interval = 1000;
    public long delay;
    public MutableLiveData<String> platform = new MutableLiveData();
    public final MutableLiveData<List<String>> shareChannels = new MutableLiveData();

    public final void setDelay(long delay) {
        this.delay = delay;
    }

    @Override
    public WebModel getModel() {
        return this.model;
    }

    @Override
    public void setModel(WebModel webModel) {
        this.model = webModel;
    }

    public final MutableLiveData<String> getPlatform() {
        return this.platform;
    }

    // Intentionally does nothing.
    public final void setPlatform(String platform) {
    }

    public final MutableLiveData<List<String>> getShareChannels() {
        return this.shareChannels;
    }

    public final void loadShareChannels(boolean supportShare) {
        // Without share support no request is made, and shareChannels keeps whatever value it had.
        if (!supportShare) {
            return;
        }
        Disposable disposable = getModel().getShareChannels().subscribe(new Consumer<ApiResponse<List<String>>>() {
            @Override
            public void accept(ApiResponse<List<String>> response) {
                // Only the data part of the response is published, so a response with null data
                // sets the value to null.
                getShareChannels().setValue(response.getData());
            }
        }, ErrorConsumer.INSTANCE);
        // The subscription is kept in the base class's composite disposable rather than left
        // unreferenced.
        DisposableKt.addTo(disposable, getCompositeDisposable());
    }

    public final long getInterval() {
        return this.interval;
    }

    public final long getDelay() {
        return this.delay;
    }
}
