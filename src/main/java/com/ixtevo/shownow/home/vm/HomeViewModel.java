/*
 * Holds home screen state and turns the keyword, advertisement, show and city requests into
 * LiveData. Keywords, banners and shows each have their own LiveData. itemsLiveData is a mediator
 * that rebuilds one flat list whenever any of the three changes: keyword item first, then banner
 * item, then shows. Shows are paged through pagination: page 0 clears the stored list, later pages
 * append, and hasMore records whether the last page came back full. Every subscription is added to
 * the base class's composite disposable.
 */
package com.ixtevo.shownow.home.vm;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.home.banner.model.BannerItem;
import app.home.banner.model.KeywordItem;
import app.util.LogUtil;
import com.weltavan.framework.base.BaseViewModel;
import com.weltavan.moretickets.core.entity.PaginationEn;
import com.ixtevo.shownow.base.App;
import com.ixtevo.shownow.home.entity.BannerEn;
import com.ixtevo.shownow.home.entity.ShowEn;
import com.ixtevo.shownow.home.model.HomeModel;
import com.ixtevo.shownow.location.entity.ProvinceEn;
import com.ixtevo.shownow.search.entity.KeywordEn;

import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends BaseViewModel<HomeModel> {

    /**
     * Created eagerly, so getMModel is non-null unless setMModel stores null.
     */
    public HomeModel model = new HomeModel();

    public final MutableLiveData<ProvinceEn> cityLiveData = new MutableLiveData();

    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData();

    public MutableLiveData<Boolean> pageEndLiveData = new MutableLiveData();

    /**
     * Starts true; loadMarketShows updates it only after a successful page.
     */
    public boolean hasMore = true;

    public final MediatorLiveData<List<Object>> itemsLiveData = new MediatorLiveData<>();

    public final MutableLiveData<KeywordItem> keywordsLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<ShowEn>> showsLiveData = new MutableLiveData<>();

    public final MutableLiveData<BannerItem> bannersLiveData = new MutableLiveData<>();
    public final MutableLiveData<BannerEn> popBannerLiveData = new MutableLiveData<>();

    public final PaginationEn pagination = new PaginationEn(0, 0, 0, 0, 15, null);

    public final boolean isHasMore() {
        return this.hasMore;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final MutableLiveData<Boolean> getPageEndLiveData() {
        return this.pageEndLiveData;
    }

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return this.loadingLiveData;
    }

    public final MediatorLiveData<List<Object>> getItemsLiveData() {
        return this.itemsLiveData;
    }

    public final MutableLiveData<BannerEn> getPopBannerLiveData() {
        return this.popBannerLiveData;
    }

    public final MutableLiveData<ProvinceEn> getCityLiveData() {
        return this.cityLiveData;
    }

    public final void loadMarketShows() {
        HomeModel model = this.getMModel();
        if (model == null) {
            Intrinsics.throwNpe();
        }

        // Only reads the page index and never advances it; moving to the next page is up to the
        // caller.
        Disposable disposable = model.getMarketShows(pagination.getPage(), pagination.getLength()).subscribe(showEns -> {
            // A reload from page 0 empties the stored list in place before new results are
            // appended.
            if (pagination.getPage() == 0) {
                List<ShowEn> shows = showsLiveData.getValue();
                if (shows != null) {
                    shows.clear();
                }
            }
            // Both flags are set to true on success and on failure alike.
            loadingLiveData.setValue(true);
            pageEndLiveData.setValue(true);

            //放入实体中
            List list = showEns.getData();
            if (list != null) {
                List<ShowEn> shows = showsLiveData.getValue();
                if (shows != null) {
                    shows.addAll(list);
                    // Setting the same list object back still notifies the mediator, which calls
                    // mergeItems and rebuilds the home items.
                    showsLiveData.setValue(shows);
                }
            }
            //判断是否还有下一页
            setHasMore((showEns.getData() != null && showEns.getData().size() == pagination.getLength()));
        }, throwable -> {
            // On error, hasMore and the stored shows stay as they were.
            App.Companion.getInstance().getRxErrorHandler().getErrorHandler().reportError((Throwable) throwable);
            LogUtil.log("getMarketShows:", throwable.getMessage());
            //更新loading状态
            loadingLiveData.setValue(true);
            pageEndLiveData.setValue(true);
        });
        DisposableKt.addTo(disposable, this.getCompositeDisposable());
    }

    public static final void mergeItems(HomeViewModel viewModel) {
        // Reuses and clears the mediator's own list, then refills it in fixed order. A null
        // current value skips the rebuild entirely.
        List list = viewModel.itemsLiveData.getValue();
        if (list == null) {
            return;
        }
        list.clear();
        KeywordItem keywords = viewModel.keywordsLiveData.getValue();
        if (keywords != null) {
            list.add(keywords);
        }
        BannerItem banners = viewModel.bannersLiveData.getValue();
        if (banners != null) {
            list.add(banners);
        }
        List<ShowEn> shows = viewModel.showsLiveData.getValue();
        if (shows != null) {
            list.addAll(shows);
        }
        viewModel.itemsLiveData.setValue(list);
    }

    public final void loadLanguageCity(ProvinceEn provinceEn) {
        HomeModel model = this.getMModel();
        if (model == null) {
            Intrinsics.throwNpe();
        }

        Disposable disposable = model.languageCity(provinceEn).subscribe((city) -> {
            // postValue can be called from any thread. The error handler ignores failures, so the
            // city keeps its previous value.
            cityLiveData.postValue(city);
        }, LanguageCityErrorHandler.INSTANCE);
        DisposableKt.addTo(disposable, this.getCompositeDisposable());
    }

    public final void loadDefaultCity() {

        HomeModel model = this.getMModel();
        if (model == null) {
            Intrinsics.throwNpe();
        }

        Disposable disposable = model.defaultCity().subscribe((city) -> {
            cityLiveData.postValue(city);
        }, DefaultCityErrorHandler.INSTANCE);
        DisposableKt.addTo(disposable, getCompositeDisposable());
    }

    public final void loadAdvertises() {

        HomeModel model = this.getMModel();
        if (model == null) {
            Intrinsics.throwNpe();
        }
        Disposable disposable = model.advertises().subscribe(
                (adEn) -> {

                    BannerItem item = new BannerItem(adEn.getBanners());
                    bannersLiveData.setValue(item);

                    HomeModel homeModel = getMModel();
                    // The model's time rules pick the pop-up banner, which is null when nothing
                    // should show.
                    popBannerLiveData.setValue(homeModel != null ? homeModel.getPopBanner(adEn.getPops()) : null);
                },
                (throwable) -> {
                    // On failure, a banner item with no data is published, so the merged list
                    // still rebuilds.
                    bannersLiveData.setValue(new BannerItem(null));
                    LogUtil.log(throwable.getMessage());
                });
        DisposableKt.addTo(disposable, getCompositeDisposable());
    }

    /**
     * 加载首页自定义关键词
     */
    public final void loadKeywords() {
        HomeModel model = this.getMModel();
        if (model == null) {
            Intrinsics.throwNpe();
        }
        // Always fetches the first 20 keywords; there is no paging here.
        Disposable disposable = model.getKeywords(0, 20).subscribe(
                (data) -> {
                    if (data != null) {
                        keywordsLiveData.setValue(new KeywordItem(data));
                    }
                }, (throwable) -> {
                    // A failure publishes an empty keyword item, whereas a null success result
                    // leaves the previous value.
                    keywordsLiveData.setValue(new KeywordItem(new ArrayList<KeywordEn>()));
                });

        DisposableKt.addTo(disposable, getCompositeDisposable());
    }

    @Override
    public void setMModel(HomeModel homeModel) {
        model = homeModel;
    }

    @Override
    public HomeModel getMModel() {
        return model;
    }

    public HomeViewModel() {
        // Seeding the keywords, items and shows gives mergeItems a non-null list to fill. Without
        // an items list it returns early and publishes nothing. Banners start unset and are
        // skipped until loaded.
        ArrayList<KeywordEn> keywords = new ArrayList<KeywordEn>();
        this.keywordsLiveData.setValue(new KeywordItem(keywords));
        this.itemsLiveData.setValue(new ArrayList<>());
        this.showsLiveData.setValue(new ArrayList<>());
        // The keyword and banner sources use SourceObserver with types 0 and 1, and the shows
        // source uses an inline observer. All three call mergeItems.
        this.itemsLiveData.addSource(this.keywordsLiveData, new SourceObserver(0, this));
        this.itemsLiveData.addSource(this.showsLiveData, new Observer<List<ShowEn>>() {
            @Override
            public void onChanged(List<ShowEn> shows) {
                mergeItems(HomeViewModel.this);
            }
        });

        this.itemsLiveData.addSource(this.bannersLiveData, new SourceObserver(1, this));
    }

    public final PaginationEn getPagination() {
        return this.pagination;
    }
}
