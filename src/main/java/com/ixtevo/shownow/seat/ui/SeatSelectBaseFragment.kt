/*
 * Hosts the seat-picking screen for its subclasses: a web view showing a seat map page above a
 * bottom ticket list, both driven by an activity-scoped SeatViewModel. onViewCreated wires the
 * toolbar, list, web view bridge and a one-time number popup, then initObserver subscribes to the
 * view model's LiveData to update labels, load the map page for the checked session, send counts
 * and zone highlights through VrJsBridge, and show a zone popup for presale tickets. Picking a
 * ticket through invoke or tipMessageLiveData selects it and opens the order confirm page. A
 * Handler chain shows and hides a tag banner on timers.
 */
package com.ixtevo.shownow.seat.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.LogUtil
import app.framework.ui.common.statusbar.StatusBarUtil
import app.notification.CurrencyHelper
import app.location.cell.throttleClicks as clicks
import app.location.cell.throttleClicks as onClick
import com.weltavan.framework.base.BaseMultiViewFragment
import com.weltavan.framework.constant.PageComponentEnum
import com.weltavan.framework.util.UriParse
import com.weltavan.framework.widget.MultiStateView
import com.weltavan.moretickets.core.base.MultiViewState
import com.just.agentweb.AgentWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.ixtevo.shownow.AppEnvironment
import com.ixtevo.shownow.R
import com.ixtevo.shownow.home.entity.ShowEn
import com.ixtevo.shownow.react.ReactRouter
import com.ixtevo.shownow.seat.adapter.SeatBottomAdapter
import com.ixtevo.shownow.seat.dialog.SeatLimitDialog
import seat.popup.observers.SeatZonePopup
import com.ixtevo.shownow.seat.entity.SeatZone
import com.ixtevo.shownow.seat.entity.SessionEn
import com.ixtevo.shownow.seat.entity.TicketEn
import com.ixtevo.shownow.seat.jsbridge.VrJsBridge
import com.ixtevo.shownow.seat.vm.SeatViewModel
import com.ixtevo.shownow.user.User
import com.webkit.helper.WebViewHelper

import java.lang.ref.WeakReference

import org.json.JSONObject

import seat.ui.runnables.JsBridgeTask
import seat.ui.runnables.ListHeightTask
import seat.ui.runnables.LoadUrlTask
import seat.ui.runnables.PopupAnimationListener
import seat.ui.runnables.SeatPopupCallback

/**
 * 选座页抽象基类
 */
abstract class SeatSelectBaseFragment : BaseMultiViewFragment<SeatViewModel>(), (Int) -> Unit {

    /**
     * Shared delay for the delayed posts below: showing the number popup, highlighting the first
     * zone and running JsBridgeTask each wait this long after being scheduled.
     */
    protected val delayMillis = 1000L

    /**
     * Subclasses may override these: trackPage is sent as fromPage to the order confirm page, and
     * htmlPath is appended to the web base URL to form the seat map page loaded for each checked
     * session.
     */
    open val trackPage: String = "show_pick_seat"
    open val htmlPath: String = "guojizhan.html"

    /**
     * Created in onViewCreated; the scroll listener and the tickets observer read it, so it must
     * be assigned before the list scrolls or initObserver runs, or the lateinit access throws.
     */
    lateinit var adapter: SeatBottomAdapter

    /**
     * Set only when the first-time number popup is inflated; onStop uses it to cancel the pending
     * show, so a non-null value also means flNumberPop exists.
     */
    protected var popupRunnable: Runnable? = null
    /**
     * Created on first use by showTagText; it holds the fragment weakly so queued tag messages do
     * not keep a finished fragment reachable.
     */
    private val mHandler: AnimationHandler by lazy { AnimationHandler(this) }
    protected var layoutManager: LinearLayoutManager? = null
    /**
     * Null until the web view is found in onViewCreated; callers use safe calls, so messages to
     * the page are dropped while it is null.
     */
    var vrJsBridge: VrJsBridge? = null
        private set
    /**
     * Created on the first presale tickets update and reused; whether it is showing decides if the
     * first zone is highlighted and if default zone tickets reload.
     */
    private var popup: SeatZonePopup? = null
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val firstPosition = layoutManager?.findFirstVisibleItemPosition()
            val selectedPosition = adapter.selectedPosition
            // Writes the first visible row into ticketCountLiveData, whose observer calls
            // onSessionSelected. Skipped when that row equals the adapter's selected position or
            // is -1 (no visible item); for example, scrolling until row 3 is on top while 2 is
            // selected writes 3.
            if (firstPosition != selectedPosition && firstPosition != -1) {
                viewModel?.ticketCountLiveData?.value = firstPosition
            }
        }
    }

    companion object {
        /**
         * Message what codes for AnimationHandler: SHOW springs the tag banner in, HIDE fades it
         * out.
         */
        const val TAG_TIME_ANIM_SHOW = 0x101
        const val TAG_TIME_ANIM_HIDE = 0x102
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.seat_fragment_seat_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setLightStatusBar(mContext, true)
        // The system status bar height is looked up by its framework resource name and applied as
        // the toolbar's top padding, so the toolbar content clears the status bar.
        val statusBarHeight = with(mContext!!) {
            resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
        }
        findViewById<Toolbar>(R.id.toolbar)!!.setPadding(0, statusBarHeight, 0, 0)
        findViewById<ImageView>(R.id.ivBack)!!.clicks { onBackPressed() }

        // Presale mode is fixed when the adapter is built and defaults to false when there is no
        // view model.
        val isPresale = viewModel?.isPresale ?: false
        adapter = SeatBottomAdapter(isPresale, this)
        layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvBottom)!!.apply {
            layoutManager = this@SeatSelectBaseFragment.layoutManager
            setHasFixedSize(false)
            adapter = this@SeatSelectBaseFragment.adapter
            // ListHeightTask is posted so it runs on a later main-thread turn, not during
            // onViewCreated.
            post(ListHeightTask(this@SeatSelectBaseFragment))
        }
        findViewById<RecyclerView>(R.id.rvBottom)!!.addOnScrollListener(scrollListener)
        findViewById<AgentWebView>(R.id.multiStateView)?.let {
            it.isHorizontalScrollBarEnabled = false
            //禁用硬件加速
            it.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            WebViewHelper.getInstance().setup(it)
            // The bridge is created before initObserver so observers that call vrJsBridge reach
            // it; it is exposed to page scripts under the name android.
            vrJsBridge = VrJsBridge(it, viewModel)
            it.addJavascriptInterface(vrJsBridge, "android")
        }
        initObserver()
        // The number popup stub is inflated only on the first visit as reported by the view model;
        // tapping it fades it out, and it first appears after delayMillis through
        // PopupShowRunnable.
        if (viewModel?.isFirstSeatNumberPop(mContext) == true) {
            view.findViewById<ViewStub>(R.id.vsNumberPop).inflate()
            findViewById<FrameLayout>(R.id.flNumberPop)!!.onClick {
                val animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out)
                animation.setAnimationListener(PopupAnimationListener(`SeatSelectBaseFragment$initPopup$1`(this)))
                findViewById<FrameLayout>(R.id.flNumberPop)!!.startAnimation(animation)
            }
            val flNumberPop = findViewById<FrameLayout>(R.id.flNumberPop)!!
            popupRunnable = PopupShowRunnable(flNumberPop)
            findViewById<FrameLayout>(R.id.flNumberPop)!!.postDelayed(popupRunnable, delayMillis)
        }
        initExtraViews()
        // The three texts share SeatSelectClickAction and are told apart by its first argument, 0,
        // 1 or 2.
        findViewById<TextView>(R.id.tvTimeSelect)!!.clicks(block = SeatSelectClickAction(0, this))
        findViewById<TextView>(R.id.tvTicketsNumber)!!.clicks(block = SeatSelectClickAction(1, this))
        findViewById<TextView>(R.id.showInfo)!!.clicks(block = SeatSelectClickAction(2, this))
    }

    /**
     * Called at the end of onViewCreated, after all observers are registered, for views a subclass
     * adds.
     */
    abstract fun initExtraViews()

    /**
     * Called with each value of ticketCountLiveData, including rows written by the list's scroll
     * listener.
     */
    abstract fun onSessionSelected(adapterPosition: Int)

    /**
     * The fragment itself is the adapter's (Int) -> Unit callback, passed in when the adapter is
     * built; the index goes to onSeatPicked so subclasses override that instead.
     */
    override fun invoke(index: Int) {
        onSeatPicked(index)
    }

    /**
     * Selects the ticket at tag first, so the session, ticket and React bundle read below reflect
     * it. The pick_seat event is always tracked; show fields are added only when show info exists,
     * ticket fields only when both a checked session and a selected ticket exist.
     */
    open fun onSeatPicked(tag: Int) {
        viewModel?.selectTicket(tag)
        val selectedShow: ShowEn? = viewModel?.showInfoLiveData?.value
        val selectedSession: SessionEn? = viewModel?.getCheckedSession()
        val selectedTicket: TicketEn? = viewModel?.getSelectedTicket()
        //神策代码埋点
        val jsonObject = JSONObject()
        selectedShow?.let {
            jsonObject.put("showOID", it.showId)
            jsonObject.put("showName", it.showName)
        }
        if (selectedSession != null && selectedTicket != null) {
            jsonObject.put("showSessionOID", selectedSession.showSessionId)
            jsonObject.put("showTime", selectedSession.sessionTime)
            jsonObject.put("ticketOID", selectedTicket.ticketId)
            jsonObject.put("seatPlanOID", selectedTicket.seatPlanId)
            // Zone name, row and end seat number are joined with no separator.
            jsonObject.put("zone", selectedTicket.zoneName + selectedTicket.row + selectedTicket.endSeatNo)
            jsonObject.put("qty", selectedTicket.qty)
            // The original price is tracked as it is, cents included.
            jsonObject.put("originalPrice", selectedTicket.originalPrice)
            jsonObject.put("compensatedPrice", selectedTicket.compensatePrice)
            jsonObject.put("price", selectedTicket.price)
        }
        SensorsDataAPI.sharedInstance().track("pick_seat", jsonObject)

        // Opens the order confirm page with request code 1001, passing the selection bundle and
        // trackPage as the source page.
        val rnRouter = ReactRouter.INSTANCE.routerToRN(PageComponentEnum.ORDER_CONFIRM)
        rnRouter.setRequestCode(1001)
        rnRouter.addStringData("choseTicketInfo", viewModel?.buildReactBundle())
        rnRouter.addStringData("fromPage", trackPage)
        rnRouter.navigation(mContext)
    }

    /**
     * Runs the tag banner cycle: SHOW springs the banner in and, when the spring ends, queues HIDE
     * five seconds later; HIDE fades it out and TagResetListener moves it back.
     */
    class AnimationHandler(fragment: SeatSelectBaseFragment) : Handler() {

        private val fragmentRef: WeakReference<SeatSelectBaseFragment> = WeakReference(fragment)

        override fun handleMessage(msg: Message?) {
            if (msg == null) return
            val fragment = fragmentRef.get()
            fragment?.run {
                // Messages arriving after the fragment is detached are ignored, since the view
                // lookups below need its view.
                if (!isAdded) return
                when (msg.what) {
                    TAG_TIME_ANIM_SHOW -> {
                        showTagSpring(DynamicAnimation.OnAnimationEndListener { _, _, _, _ ->
                            val hideTimerMessage = obtainMessage(TAG_TIME_ANIM_HIDE)
                            sendMessageDelayed(hideTimerMessage, 5000L)
                        })
                    }
                    TAG_TIME_ANIM_HIDE -> {
                        fadeOutTag(TagResetListener(fragment))
                    }
                }
            }
        }

        /**
         * Resets the container's translation once the fade ends, so the next SHOW springs from the
         * start position again.
         */
        class TagResetListener(private val fragment: SeatSelectBaseFragment) : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                val flView = fragment.findViewById<FrameLayout>(R.id.flytTagContainer)!!
                flView.translationX = 0f
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        }
    }

    /**
     * 展示浮层
     * @param content String
     */
    fun showTagText(content: String?) {
        // Null or blank text shows nothing and schedules nothing. Otherwise the text is set now
        // and the banner springs in five seconds later through AnimationHandler.
        if (content.isNullOrBlank()) return
        val tvSeatSelectTag = findViewById<TextView>(R.id.tvSeatSelectTag)!!
        tvSeatSelectTag.text = content
        val message = mHandler.obtainMessage(TAG_TIME_ANIM_SHOW).apply {
            obj = content
        }
        mHandler.sendMessageDelayed(message, 5000)
    }

    /**
     * The fade lasts one second; without fillAfter the view is drawn at full alpha again once it
     * ends, and the listener, when given, is told of its start and end.
     */
    fun fadeOutTag(listener: Animation.AnimationListener?) {
        val fadeOut = AlphaAnimation(1f, 0f).apply {
            duration = 1000
            if (listener != null) {
                setAnimationListener(listener)
            }
        }
        findViewById<FrameLayout>(R.id.flytTagContainer)!!.startAnimation(fadeOut)
    }

    /**
     * The limit comes from the show's limitation, or 3 when show info or its limitation is
     * missing.
     */
    fun showLimitDialog() {
        SeatLimitDialog.create(mContext, fragmentManager!!).also {
            it.limit = viewModel?.showInfoLiveData?.value?.limitation ?: 3
            it.setListener(this, 272)
        }.show()
    }

    /**
     * Scoped to the host activity, so fragments of one activity share the same SeatViewModel;
     * throws if the fragment is not attached.
     */
    override fun createViewModel(): SeatViewModel =
        ViewModelProviders.of(activity!!).get(SeatViewModel::class.java)

    /**
     * Registers every observer with the fragment as lifecycle owner; returns without observing
     * anything when there is no view model.
     */
    open fun initObserver() {
        val vm = viewModel ?: return
        // Each show info update refreshes the title, the session label and the ticket count label.
        vm.showInfoLiveData.observe(this, Observer<ShowEn> {
            findViewById<TextView>(R.id.tvTitle)?.text = it.showName
            findViewById<TextView>(R.id.tvTimeSelect)?.text = it.latestShowTime
            getTicketCount(vm)
        })
        // 通知VR页面选中第一张票所在的区域
        val selectFirstZone: () -> Unit = {
            if (popup?.isShowing != true) {
                // After delayMillis, highlights the first ticket's zone only if the scrolled-to
                // row is still null or 0, so a scroll in the meantime skips it; nothing is
                // scheduled while the zone popup is showing.
                findViewById<AgentWebView>(R.id.multiStateView)!!.postDelayed({
                    val position = viewModel?.ticketCountLiveData?.value
                    if (position == null || position == 0) {
                        vrJsBridge?.highLightZone(
                            viewModel?.getTicketAt(0)?.zoneCode,
                            viewModel?.getTicketAt(0)?.price
                        )
                    }
                }, delayMillis)
            }
        }
        val showEmpty: () -> Unit = {
            findViewById<MultiStateView>(R.id.msvBottom)!!.getView(MultiStateView.ViewState.EMPTY)
                ?.findViewById<TextView>(R.id.tvEmpty)
                ?.let {
                    // The empty text is formatted with the current quantity.
                    it.text = String.format(mContext!!.resources.getString(R.string.seat_empty), vm.qty)
                }
            findViewById<MultiStateView>(R.id.msvBottom)!!.setViewState(MultiStateView.ViewState.EMPTY)
        }
        // With row 0 or no row recorded, the first zone is highlighted; otherwise the list scrolls
        // back to the top.
        val showContent: () -> Unit = {
            findViewById<MultiStateView>(R.id.msvBottom)!!.setViewState(MultiStateView.ViewState.CONTENT)
            val position = viewModel?.ticketCountLiveData?.value ?: 0
            if (position != 0) {
                findViewById<RecyclerView>(R.id.rvBottom)!!.scrollToPosition(0)
            } else {
                selectFirstZone()
            }
        }
        vm.ticketsLiveData.observe(this, Observer<List<TicketEn>> { list ->
            LogUtil.log("tickets size :${list.size}")
            // The adapter gets the new list before the empty or content state is chosen.
            adapter.updateTickets(vm.qty, list)
            if (list.isEmpty()) {
                showEmpty()
            } else {
                showContent()
            }
        })
        // Each checked session dismisses the zone popup and reloads the map page with session,
        // show, currency and language parameters.
        vm.checkedSessionLiveData.observe(this, Observer<Int> {
            popup?.dismiss()
            val uriParse = UriParse.parse("${AppEnvironment().getWebUrl()}$htmlPath").apply {
                addParameter("showSessionOID", viewModel?.getCheckedSession()?.showSessionId, false)
                addParameter("showOID", viewModel?.getShowId(), false)
                addParameter("currency", CurrencyHelper.getCurrency(CurrencyHelper.INSTANCE, null, 1), false)
                addParameter("language", CurrencyHelper.getLanguage(CurrencyHelper.INSTANCE, null, 1), false)
            }
            // token不写入日志
            LogUtil.log("url:$uriParse")
            // The token is added after the URL is logged, so the log line leaves it out.
            uriParse.addParameter("token", User.currentUser.accessToken, false)
            val url = uriParse.toString()
            // The load is posted to the web view's queue; nothing loads when the web view is no
            // longer found.
            findViewById<AgentWebView>(R.id.multiStateView)?.post(LoadUrlTask(`SeatSelectBaseFragment$UrlLoader`(this), url))
        })
        // Each value is a ticket id: it is selected in the view model and the order confirm page
        // opens as in onSeatPicked, but without the tracking event.
        vm.tipMessageLiveData.observe(this, Observer<String> {
            viewModel?.selectTicketById(it)
            val rnRouter = ReactRouter.INSTANCE.routerToRN(PageComponentEnum.ORDER_CONFIRM)
            rnRouter.setRequestCode(1001)
            rnRouter.addStringData("choseTicketInfo", viewModel?.buildReactBundle())
            rnRouter.addStringData("fromPage", trackPage)
            rnRouter.navigation(mContext)
        })
        vm.zoneLiveData.observe(this, Observer<SeatZone> {
            // Any zone update switches the toolbar to its alternate style.
            updateToolbarStyle(true)
        })
        vm.presaleTicketsLiveData.observe(this, Observer<List<TicketEn>> {
            // The popup is built once, with the bottom panel's height at that moment; later
            // updates reuse it, show it at the bottom centre of rootView when hidden, and refresh
            // its content.
            if (popup == null) {
                popup = SeatZonePopup(mContext, viewModel!!, findViewById<ConstraintLayout>(R.id.rlBottom)!!.height)
                popup!!.callback = SeatPopupCallback(this)
            }
            if (!popup!!.isShowing) {
                popup!!.showAtLocation(
                    findViewById<ConstraintLayout>(R.id.rootView),
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                    0,
                    0
                )
            }
            popup!!.refresh()
        })
        vm.ticketCountLiveData.observe(this, Observer<Int> {
            onSessionSelected(it)
        })
        // On a quantity change the count label and the page's ticket count are updated; after
        // delayMillis JsBridgeTask gets the id of the ticket at the index equal to the new value,
        // or null if there is none.
        vm.qtyLiveData.observe(this, Observer<Int> {
            vrJsBridge?.changeTicketCount(getTicketCount(vm).toString())
            val ticketId = vm.getTicketAt(it)?.ticketId
            findViewById<AgentWebView>(R.id.multiStateView)!!.postDelayed(JsBridgeTask(`SeatSelectBaseFragment$TicketObserver`(this), ticketId), delayMillis)
        })
        // While the zone popup is open, default zone tickets are reloaded; the ticket count is
        // sent to the page either way.
        vm.sessionCountLiveData.observe(this, Observer<Int> {
            if (popup?.isShowing == true) {
                SeatViewModel.`loadDefaultZoneTickets$default`(viewModel!!, null, 1)
            }
            val count = getTicketCount(vm)
            vrJsBridge?.changeTicketCount(count.toString())
        })
        // A second observer on the same LiveData sets the session label to the name at the checked
        // index, or null when sessions are not loaded.
        vm.checkedSessionLiveData.observe(this, Observer<Int> {
            findViewById<TextView>(R.id.tvTimeSelect)!!.text =
                viewModel?.sessionsLiveData?.value?.get(it)?.sessionName
        })
        vm.viewStateLiveData.observe(this, Observer<MultiViewState> { viewState ->
            showViewState(viewState)
            // The bottom panel is shown only in the main state and removed from layout in every
            // other state.
            if (viewState == MultiViewState.STATE_MAIN) {
                findViewById<ConstraintLayout>(R.id.rlBottom)!!.visibility = View.VISIBLE
            } else {
                findViewById<ConstraintLayout>(R.id.rlBottom)!!.visibility = View.GONE
            }
        })
        // Each value goes to showTagText, so null or blank values show no banner.
        vm.getShowIdLiveData().observe(this, Observer<String> {
            showTagText(it)
        })
    }

    /**
     * Updates the ticket count label and returns the quantity. Above 1 the plural format is used,
     * so 2 gives the plural text while 1 or 0 uses ticket_selected; the label is skipped when the
     * view is gone.
     */
    fun getTicketCount(model: SeatViewModel): Int {
        val qty = model.qty
        findViewById<TextView>(R.id.tvTicketsNumber)?.let {
            val formatResId = if (qty > 1) R.string.seat_tickets_format_plural else R.string.ticket_selected
            val formattedText = String.format(getString(formatResId), qty)
            it.text = formattedText
        }
        return qty
    }

    /**
     * true applies the top toolbar background, the white arrow, gray_1 texts and the 000000 back
     * icon with setLightStatusBar false; false restores the transparent toolbar, black arrow,
     * gray_2 and gray_9 texts and setLightStatusBar true, matching onViewCreated.
     */
    fun updateToolbarStyle(statusTheme: Boolean) {
        if (statusTheme) {
            StatusBarUtil.setLightStatusBar(mContext, false)
            findViewById<Toolbar>(R.id.toolbar)!!.setBackgroundResource(R.drawable.seat_bg_seat_toolbar_top)
            findViewById<TextView>(R.id.tvTimeSelect)!!.apply {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.seat_ic_arrow_down_white, 0)
                setTextColor(ContextCompat.getColor(this@SeatSelectBaseFragment.mContext!!, R.color.seat_gray_1))
            }
            findViewById<TextView>(R.id.tvTitle)!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.seat_gray_1))
            findViewById<ImageView>(R.id.ivBack)!!.setImageResource(R.drawable.seat_ic_back_000000)
        } else {
            StatusBarUtil.setLightStatusBar(mContext, true)
            findViewById<Toolbar>(R.id.toolbar)!!.setBackgroundColor(Color.TRANSPARENT)
            findViewById<TextView>(R.id.tvTimeSelect)!!.apply {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.seat_ic_arrow_down_black, 0)
                setTextColor(ContextCompat.getColor(this@SeatSelectBaseFragment.mContext!!, R.color.seat_gray_2))
            }
            findViewById<TextView>(R.id.tvTitle)!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.seat_gray_9))
            findViewById<ImageView>(R.id.ivBack)!!.setImageResource(R.drawable.seat_ic_back_wrong)
        }
    }

    /**
     * Springs the tag container along X to the tag text's width. A damping ratio of 0.5 lets it
     * overshoot and settle, and stiffness 50 makes the motion slow; returns quietly when the
     * container is missing.
     */
    private fun showTagSpring(listener: DynamicAnimation.OnAnimationEndListener?) {
        val flView = findViewById<FrameLayout>(R.id.flytTagContainer) ?: return
        val flowAnim = SpringAnimation(
            flView,
            DynamicAnimation.TRANSLATION_X,
            findViewById<TextView>(R.id.tvSeatSelectTag)!!.width.toFloat()
        )
        flowAnim.spring.dampingRatio = 0.5f
        flowAnim.spring.stiffness = 50f
        listener?.run { flowAnim.addEndListener(this) }
        flowAnim.start()
    }

    /**
     * The web view is destroyed with the fragment's view, while it can still be found, so its page
     * and bridge stop, and the popup window is dismissed so it does not outlive the fragment.
     */
    override fun onDestroyView() {
        findViewById<AgentWebView>(R.id.multiStateView)?.destroy()
        popup?.dismiss()
        super.onDestroyView()
    }

    /**
     * Cancels the delayed number popup show when the fragment stops before delayMillis has passed;
     * the popup view exists whenever popupRunnable is set.
     */
    override fun onStop() {
        popupRunnable?.run {
            findViewById<FrameLayout>(R.id.flNumberPop)!!.removeCallbacks(this)
        }
        super.onStop()
    }

    /**
     * Makes the view visible before starting popup_show so the animation can be seen.
     */
    class PopupShowRunnable(private val mView: View) : Runnable {
        override fun run() {
            mView.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(mView.context, R.anim.popup_show)
            mView.startAnimation(animation)
        }
    }

    /** The view of that id in the fragment's view, as the decompiled Java callers name the lookup. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * 从当前Fragment的根view中查找view
     */
    protected fun <T : View> findViewById(id: Int): T? = view?.findViewById(id)
}
