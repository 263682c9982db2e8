/*
 * Turns screen arguments into observable state for the poster screen. loadFromBundle reads an
 * order summary from a nested bundle into a PosterEn, and a list of channel names into
 * ShareChannel values. It publishes each result through its LiveData. The model is created in the
 * constructor and can be replaced with setModel. loadFromBundle uses setValue, so it has to run on
 * the main thread.
 */
package com.ixtevo.shownow.share.poster.vm;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.weltavan.framework.ext.IntOrFallback;
import com.weltavan.moretickets.core.base.impl.CoreViewModel;
import com.ixtevo.shownow.share.ShareChannel;
import com.ixtevo.shownow.share.poster.entity.PosterEn;
import com.ixtevo.shownow.share.poster.model.PosterModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class PosterViewModel extends CoreViewModel<PosterModel> {
    public PosterModel posterModel;
    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<PosterEn> orderInfo;
    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<List<ShareChannel>> shareChannels;

    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<List<ShareChannel>> getShareChannels() {
        return this.shareChannels;
    }

    @NotNull
    public final MutableLiveData<PosterEn> getOrderInfo() {
        return orderInfo;
    }


    public final void loadFromBundle(@Nullable Bundle bundle) {
        // With no bundle neither LiveData is touched, so observers keep whatever was published
        // earlier.
        if (bundle == null) {
            return;
        }
        Bundle it = bundle.getBundle("orderShareInfo");
        PosterEn posterEn;
        // A missing nested bundle publishes null rather than an empty entity, so observers must
        // handle null.
        if (it == null) {
            posterEn = null;
        } else {
            posterEn = new PosterEn();
            posterEn.setShowName(it.getString("showName", ""));
            posterEn.setSessionTime(it.getString("sessionTime", ""));
            posterEn.setZoneInfo(it.getString("zoneInfo", ""));
            posterEn.setShowImgUrl(it.getString("showImgUrl", ""));

            // Quantity text is parsed with the framework's toIntWithNull, defaulting to 0
            String qtyInfo = it.getString("qtyInfo", "");
            IntOrFallback toIntWithNull = new IntOrFallback(qtyInfo, 0);
            Object defaultQty = 0;
            posterEn.setQtyInfo(((Number) (qtyInfo != null ? toIntWithNull.invoke(qtyInfo) : defaultQty)).intValue());

            posterEn.setReceiver(it.getString("receiver", ""));
            posterEn.setCellphone(it.getString("cellphone", ""));
            posterEn.setAddress(it.getString("address", ""));
            // Discount is read as a double and cast, which truncates toward zero: 8.9 becomes 8
            // and -0.5 becomes 0.
            posterEn.setDiscount((int) it.getDouble("discount", 0.0));
            posterEn.setCurrency(it.getString("currency", ""));
            posterEn.setQrCodeUrl(it.getString("qrCodeUrl", ""));
            posterEn.setTitle(it.getString("title", ""));
            posterEn.setContent(it.getString("content", ""));
            posterEn.setShareUrl(it.getString("shareUrl", ""));
        }
        orderInfo.setValue(posterEn);
        // Names are resolved by constant identifier. Unrecognised ones are dropped, while
        // duplicates and the original order are kept: [WEIBO, UNKNOWN, WEIBO] yields [WEIBO,
        // WEIBO]. A missing or empty list publishes an empty list, never null.
        ArrayList<String> names = bundle.getStringArrayList("shareChannels");
        List<ShareChannel> channels;
        if (names == null || names.isEmpty()) {
            channels = new ArrayList<>(0);
        } else {
            channels = new ArrayList<>(0);
            for (String name : names) {
                ShareChannel channel = ShareChannel.finder.findByName(name);
                if (channel != null) {
                    channels.add(channel);
                }
            }
        }
        shareChannels.setValue(channels);
    }

    public PosterModel getModel() {
        return this.posterModel;
    }

    public void setModel(PosterModel posterModel) {
        this.posterModel = posterModel;
    }

    /**
     * Both LiveData stay without a value until loadFromBundle runs.
     */
    public PosterViewModel() {
        this.orderInfo = new MutableLiveData<PosterEn>();
        this.shareChannels = new MutableLiveData<List<ShareChannel>>();
        this.posterModel = new PosterModel();
    }

}
