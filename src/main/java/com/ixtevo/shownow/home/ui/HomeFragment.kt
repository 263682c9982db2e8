/*
 * Shows the home screen: a search bar, a site city label, a floating menu, and a list that mixes
 * keywords, shows and banners, with pull to refresh and load more. onViewCreated wires every view,
 * builds HomeAnimHelper and the adapter, starts the loads in initCityData, then observes the
 * HomeViewModel LiveData through observer classes that each receive this fragment. Taps go to
 * HomeClickHandler, which picks its action by mode. mHomeAnimHelper is shared by the scroll
 * listener, the click handler and the companion, so it must be set in onViewCreated before any of
 * them runs. A chosen city comes back through onActivityResult with request code 16 and the
 * "cityName" preference.
 */
package com.ixtevo.shownow.home.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.weltavan.framework.base.BaseMvvmFragment
import com.weltavan.framework.constant.PageComponentEnum
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.ixtevo.shownow.R
import com.ixtevo.shownow.base.App
import com.ixtevo.shownow.home.adapter.HomeBannerViewBinder
import com.ixtevo.shownow.home.adapter.HomeKeywordViewBinder
import com.ixtevo.shownow.home.adapter.HomeShowViewBinder
import com.ixtevo.shownow.home.entity.ShowEn
import com.ixtevo.shownow.home.vm.HomeViewModel
import com.ixtevo.shownow.location.entity.ProvinceEn
import com.ixtevo.shownow.react.ReactRouter
import com.ixtevo.shownow.track.ScreenTrackEnum
import com.ixtevo.shownow.user.User
import com.ixtevo.shownow.widget.recyclerview.SmartRefreshHeader
import app.payment.analytics.AnalyticsSettings
import app.kit.base.util.PreferenceUtil as PreferenceHelper
import app.main.feature.home.ui.anim.HomeAnimHelper
import app.main.feature.home.ui.CityObserver
import app.main.feature.home.ui.HeaderStateListener
import app.main.feature.home.ui.ItemsObserver
import app.main.feature.home.ui.LoadMoreListener
import app.main.feature.home.ui.PopBannerObserver
import app.main.feature.home.ui.RefreshListener
import app.home.banner.model.BannerItem
import app.home.banner.model.KeywordItem
import com.chenenyu.router.AbsRouter
import com.chenenyu.router.Router
import app.framework.ui.common.statusbar.StatusBarUtil
import app.customer.service.CustomerServiceLauncher as LoginRouter
import me.drakeet.multitype.MultiTypeAdapter
import org.json.JSONObject

class HomeFragment : BaseMvvmFragment<HomeViewModel>() {
    /**
     * Six menu views in a fixed order, from ivMine to tvCustomer; the same list is handed to
     * HomeAnimHelper.
     */
    private lateinit var mMenuViews: MutableList<View>
    /**
     * 首页数据适配器
     */
    private lateinit var mAdapter: MultiTypeAdapter

    /**
     * 首页动画
     */
    private lateinit var mHomeAnimHelper: HomeAnimHelper

    /**
     * Created on first use and reused for both reads of the saved "cityName" JSON.
     */
    private val gson: Gson by lazy { Gson() }


    /**
     * 创建 ViewModel
     */
    override fun createViewModel(): HomeViewModel {
        // Scoped to this fragment, so the same HomeViewModel instance lasts as long as the
        // fragment, across recreated views.
        return ViewModelProviders.of(this).get(HomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Fits the ivStatusBar placeholder to the status bar, using the application context.
        HomeAnimHelper.StatusBarHelper.fitStatusBar(App.getInstance(),requireView().findViewById(R.id.ivStatusBar))

        // Each HomeClickHandler mode maps to one action: 0 search, 1 site city, 2 order list, 3
        // user center, 4 customer service.
        requireView().findViewById<TextView>(R.id.etSearch)
            .setOnClickListener(HomeClickHandler(0, this))
        requireView().findViewById<TextView>(R.id.tvSite)
            .setOnClickListener(HomeClickHandler(1, this))
        requireView().findViewById<ImageView>(R.id.ivOrderList)
            .setOnClickListener(HomeClickHandler(2, this))
        requireView().findViewById<ImageView>(R.id.ivMine)
            .setOnClickListener(HomeClickHandler(3, this))
        requireView().findViewById<ImageView>(R.id.ivCustomService)
            .setOnClickListener(HomeClickHandler(4, this))

        // HomeMenuClickListener modes are 0 for the shadow, 1 for the float menu and 2 for the
        // close button.
        requireView().findViewById<ConstraintLayout>(R.id.clMenuShadow).setOnClickListener(HomeMenuClickListener(0,this))

        mMenuViews = ArrayList()
        mMenuViews.add(requireView().findViewById(R.id.ivMine))
        mMenuViews.add(requireView().findViewById(R.id.ivCustomService))
        mMenuViews.add(requireView().findViewById(R.id.ivOrderList))
        mMenuViews.add(requireView().findViewById(R.id.tvMine))
        mMenuViews.add(requireView().findViewById(R.id.tvOrder))
        mMenuViews.add(requireView().findViewById(R.id.tvCustomer))

        // Menu items start at scale 0, so they are laid out but not drawn.
        for (view in mMenuViews) {
            view.scaleX = 0f
            view.scaleY = 0f
        }

        // The close button starts hidden the same way as the menu items.
        requireView().findViewById<ImageView>(R.id.ivFloatClose).scaleX = 0f
        requireView().findViewById<ImageView>(R.id.ivFloatClose).scaleY = 0f

        requireView().findViewById<ImageView>(R.id.ivFloatMenu)
            .setOnClickListener(HomeMenuClickListener(1, this))
        requireView().findViewById<ImageView>(R.id.ivFloatClose)
            .setOnClickListener(HomeMenuClickListener(2, this))

        val searchCardView = requireView().findViewById<View>(R.id.cvSearch)
        val searchBg = requireView().findViewById<View>(R.id.vSearchBg)
        val tvSite = requireView().findViewById<TextView>(R.id.tvSite)
        val ivFloatMenu = requireView().findViewById<ImageView>(R.id.ivFloatMenu)
        val ivFloatClose = requireView().findViewById<ImageView>(R.id.ivFloatClose)
        val clMenuShadow = requireView().findViewById<ConstraintLayout>(R.id.clMenuShadow)
        mHomeAnimHelper = HomeAnimHelper(
            searchCardView,
            searchBg,
            tvSite,
            ivFloatMenu,
            ivFloatClose,
            clMenuShadow,
            mMenuViews
        )
        requireView().findViewById<RecyclerView>(R.id.rvShowList).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                mHomeAnimHelper.onListScrolled(dy)

                // The check is exact: only a progress of exactly 1f gives a light status bar, and
                // any other value, such as 0.5f, turns it off. It runs on every scroll event,
                // after the helper has taken the new dy.
                if (mHomeAnimHelper.menuProgress == 1f) {
                    StatusBarUtil.setLightStatusBar(mContext, true)
                } else
                    StatusBarUtil.setLightStatusBar(mContext, false)
            }
        })

        //列表容器设置
        requireView().findViewById<RecyclerView>(R.id.rvShowList).setHasFixedSize(true)
        // The same RecyclerView found again; setHasFixedSize was already applied on the line
        // above.
        val rvShowList = requireView().findViewById<RecyclerView>(R.id.rvShowList)
        rvShowList.layoutManager = LinearLayoutManager(mContext)

        // Each register call binds an item class to its view binder, so the item list can mix
        // KeywordItem, ShowEn and BannerItem in any order.
        this.mAdapter = MultiTypeAdapter()
        //data map type
        this.mAdapter.register(KeywordItem::class.java, HomeKeywordViewBinder())
        // mark the home screen for tracking
        AnalyticsSettings.apiKey = ScreenTrackEnum.HOME.pageTitle
        this.mAdapter.register(ShowEn::class.java, HomeShowViewBinder())
        this.mAdapter.register(BannerItem::class.java, HomeBannerViewBinder())

        rvShowList.adapter = mAdapter

        //刷新配置
        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefreshLayout).setEnableOverScrollDrag(false)
        // Load more is on and, below, set to trigger automatically near the list end; over-scroll
        // drag is off.
        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefreshLayout).setEnableLoadMore(true)
        // A finish duration of 0 closes the refresh header right away once the refresh ends.
        requireView().findViewById<SmartRefreshHeader>(R.id.srlRefreshHeader).setFinishDuration(0)
        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefreshLayout)
            .setOnRefreshListener(RefreshListener(this))
        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefreshLayout).setEnableAutoLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefreshLayout)
            .setOnLoadMoreListener(LoadMoreListener(this))
        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefreshLayout)
            .setOnMultiPurposeListener(HeaderStateListener(this))

        // LiveData keeps its latest value and gives it to an observer added later, so results
        // posted by these loads before the observers below are attached still arrive.
        initCityData()

        //Observer
        val homeViewModel = viewModel!!
        // Observers are tied to the view's lifecycle, so a view made again does not add them twice.
        homeViewModel.itemsLiveData.observe(viewLifecycleOwner, ItemsObserver(this))
        homeViewModel.loadingLiveData.observe(viewLifecycleOwner, HomeRefreshObserver(0 ,this))
        homeViewModel.pageEndLiveData.observe(viewLifecycleOwner, HomeRefreshObserver(1 ,this))
        homeViewModel.cityLiveData.observe(viewLifecycleOwner, CityObserver(this))
        homeViewModel.popBannerLiveData.observe(viewLifecycleOwner, PopBannerObserver(this))
    }

    /**
     * Starts the keyword, show and advert loads, then picks the city. A blank saved value, or any
     * exception while parsing or loading, falls back to loadDefaultCity. For example, a stored
     * "cityName" that is not valid ProvinceEn JSON makes Gson throw, and the default city is
     * loaded instead.
     */
    private fun initCityData() {
        viewModel?.loadKeywords()
        viewModel?.loadMarketShows()
        viewModel?.loadAdvertises()
        try {
            val json = PreferenceHelper.getPreferences(mContext).getString("cityName", "")
            if (json.isNullOrBlank()) {
                viewModel!!.loadDefaultCity()
            } else {
                val city = gson.fromJson(json, ProvinceEn::class.java)
                viewModel!!.loadLanguageCity(city)
            }
        } catch (e: Exception) {
            viewModel!!.loadDefaultCity()
        }
    }


    /**
     * Ignores any result that is not RESULT_OK, so a cancelled city chooser leaves the label
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // 16 is the request code set by HomeClickHandler mode 1 on the city_choose route.
            16 -> {
                val newCityName = PreferenceHelper.getPreferences(mContext)
                    .getString("cityName", "")
                val chooseCity = gson.fromJson(newCityName, ProvinceEn::class.java)
                val tvCity = requireView().findViewById<TextView>(R.id.tvSite)
                // Joins the city and country names with a comma and no space; for example, name
                // "Paris" and countryName "France" give "Paris,France".
                tvCity.text = chooseCity.name + "," + chooseCity.countryName
            }
        }
    }

    /**
     * One listener class serves five views; mode selects the branch, and any other mode does
     * nothing. Modes 2 to 4 log a click_home_menu_item event with the item title, then close the
     * menu through mHomeAnimHelper.
     */
    private class HomeClickHandler(private val mode: Int, private val fragment: HomeFragment) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            when (mode) {
                0 -> {
                    Router.build("show_search")
                        .go(fragment.mContext)

                }
                1 -> {

                    // The label text is read at click time, so the tracked name is whatever the
                    // label shows at that moment.
                    val cityName =
                        fragment.requireView().findViewById<TextView>(R.id.tvSite).text.toString()

                    val properties = JSONObject()
                    properties.put("siteCityName", cityName)
                    properties.put("siteCityOID", "")
                    SensorsDataAPI.sharedInstance()
                        .track("click_site_city", properties)

                    // open the city chooser for a result
                    val route = Router.build("city_choose") as AbsRouter
                    // Setting a non-negative request code makes the branch below use
                    // startActivityForResult, so the result comes back to this fragment's
                    // onActivityResult.
                    route.request.requestCode = 16
                    val intentRoute = route
                    val intent = intentRoute.buildIntent(fragment)
                    // A null intent means nothing is started and no transition is applied.
                    if (intent != null) {
                        val activityOptions = intentRoute.request.activityOptions
                        if (intentRoute.request.requestCode < 0) {
                            fragment.startActivity(intent, activityOptions)
                        } else {
                            fragment.startActivityForResult(intent, intentRoute.request.requestCode, activityOptions)
                        }
                        // Transition animations are applied only when both are set (>= 0) and the
                        // fragment is still attached to an activity.
                        if (intentRoute.request.enterAnim >= 0 && intentRoute.request.exitAnim >= 0 && fragment.activity != null) {
                            fragment.activity?.overridePendingTransition(intentRoute.request.enterAnim, intentRoute.request.exitAnim)
                        }
                    }

                }
                2 -> {//hometop menu

                    val properties = JSONObject()
                    properties.put("itemTitle", PageComponentEnum.ORDER_LIST.title)
                    SensorsDataAPI.sharedInstance()
                        .track("click_home_menu_item", properties)

                    ReactRouter.INSTANCE.routerToRN(PageComponentEnum.ORDER_LIST).go(fragment.mContext)
                    fragment.mHomeAnimHelper.close()
                }
                3 -> {

                    val properties = JSONObject()
                    properties.put("itemTitle", PageComponentEnum.USER_CENTER.title)
                    SensorsDataAPI.sharedInstance()
                        .track("click_home_menu_item", properties)

                    ReactRouter.INSTANCE.routerToRN(PageComponentEnum.USER_CENTER)
                        .go(fragment.mContext)

                    fragment.mHomeAnimHelper.close()
                }
                4 -> {//online customer

                    val properties = JSONObject()
                    properties.put("itemTitle", PageComponentEnum.ONLINE_CUSTOMER.title)
                    SensorsDataAPI.sharedInstance()
                        .track("click_home_menu_item", properties)


                    // The login check runs only when a context exists. A logged-in user needs an
                    // AppCompatActivity, or an IllegalArgumentException is thrown before the menu
                    // closes; a user who is not logged in is routed to the login page instead.
                    val context = fragment.mContext
                    if (context != null) {
                        if (User.currentUser.isLogin()) {
                            if (context !is AppCompatActivity) {
                                throw IllegalArgumentException("activity must be AppCompatActivity")
                            }
                            LoginRouter(context).start( "YOUR_CUSTOMER_SERVICE_APP_ID",
                                User.currentUser.cellphone,
                                User.currentUser.userId)
                        } else {
                            ReactRouter.INSTANCE.routerToRN(PageComponentEnum.USER_LOGIN)
                                .go(context)

                        }
                    }

                    // Runs even when the context was null, so the menu still closes.
                    fragment.mHomeAnimHelper.close()
                }
            }
        }
    }


    companion object {
        /**
         * Gives Java callers static access to the private helper; it throws
         * UninitializedPropertyAccessException if onViewCreated has not run yet.
         */
        @JvmStatic
        fun getAnimHelperFrom(fragment: HomeFragment) = fragment.mHomeAnimHelper

        fun newInstance() =
            HomeFragment().apply {
                // Sets an empty Bundle so that arguments is non-null in onCreate.
                arguments = Bundle()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
