/*
 * Hosts an AgentWeb web view in a fragment whose title bar has back, close and share buttons.
 * onViewCreated reads the url, title, banner and share flag from the arguments, builds the
 * AgentWeb inside the root view with the chrome and page clients below, and loads the share
 * channels from the activity-scoped WebviewViewModel. Those clients set the back button and
 * divider visibility through updateNavVisibility, fill the title bar from the page title and log
 * load times. Pause, resume and destroy are forwarded to AgentWeb's webLifeCycle, and
 * onDestroyView also clears the reference.
 */
package com.ixtevo.shownow.widget.hybrid.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.weltavan.framework.base.BaseFragment
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.ixtevo.shownow.R
import com.ixtevo.shownow.react.ReactParams
import com.ixtevo.shownow.widget.hybrid.vm.WebviewViewModel
import com.chenenyu.router.Router
import app.ui.web.observer.FragmentDataSource
import app.ui.web.observer.ListChangedObserver

open class AgentWebFragment  : BaseFragment(), FragmentDataSource, View.OnClickListener  {

    /**
     * Null until onViewCreated builds it and again after onDestroyView, so every use checks for
     * null first.
     */
    private var agentWeb: AgentWeb? = null

    private lateinit var viewModel: WebviewViewModel

    var title : String? = null

    /**
     * Only 1 shows the share button and asks the model to load share channels; any other value
     * hides it.
     */
    var supportShare = 0

    var shareChannels = ArrayList<String>(0)

    /**
     * Sent as the share image URL; a missing "banner" argument leaves it empty.
     */
    private var bannerUrl: String? = ""
    private var url: String? = ""


    companion object {
        @JvmStatic
        fun setShareChannels(fragment: AgentWebFragment, shareChannels: ArrayList<String>) {
            fragment.shareChannels = shareChannels
        }

        /**
         * The back arrow and vLine take the given visibility, while view_line2 takes the opposite,
         * e.g. GONE hides the arrow and vLine and shows view_line2.
         */
        fun updateNavVisibility(fragment: AgentWebFragment, visible: Int) {
            // Progress can still arrive once the fragment's view is gone.
            if (fragment.view == null) return
            fragment.requireView().findViewById<ImageView>(R.id.ivBack).visibility = visible
            //返回键隐藏 设置分割线隐藏
            fragment.requireView().findViewById<View>(R.id.vLine).visibility = visible

            fragment.requireView().findViewById<View>(R.id.view_line2).visibility =
                if(visible == View.GONE) View.VISIBLE else View.GONE


        }

        /**
         * A null bundle leaves arguments unset, so onViewCreated keeps the empty url and a share
         * flag of 0.
         */
        fun newInstance(bundle: Bundle?): AgentWebFragment {
            val fragment = AgentWebFragment()
            bundle?.let { fragment.arguments = it }
            return fragment
        }

    }

    class AgentWebCallback : AbsAgentWebSettings() {
        override fun bindAgentWebSupport(agentWeb: AgentWeb) {}
    }

    private val agentWebCallback: IAgentWebSettings<*> = AgentWebCallback()

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        // Shows the back arrow whenever the web history can go back, re-checked on every progress
        // step.
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            AgentWebFragment.updateNavVisibility(
                this@AgentWebFragment,
                if (view.canGoBack()) View.VISIBLE else View.GONE
            )
        }

        // A non-empty page title wins, cut to 25 characters plus "..." (a 30-character title shows
        // its first 25). Otherwise the title argument is used, shortened in place; the result has
        // 28 characters, so a later call cuts it to the same text. If both are empty, the text is
        // left unchanged.
        override fun onReceivedTitle(view: WebView, title: String?) {
            super.onReceivedTitle(view, title)
            if (this@AgentWebFragment.view?.findViewById<TextView>(R.id.tvTitle) != null) {
                var textTitle = title
                if (!TextUtils.isEmpty(textTitle)) {
                    if (textTitle!!.length > 25) {
                        textTitle = textTitle.substring(0, 25) + "..."
                    }
                    requireView().findViewById<TextView>(R.id.tvTitle)!!.text = textTitle
                } else if (!TextUtils.isEmpty(this@AgentWebFragment.title)) {
                    if (this@AgentWebFragment.title!!.length > 25) {
                        this@AgentWebFragment.title = this@AgentWebFragment.title!!.substring(0, 25)
                        this@AgentWebFragment.title += "..."
                    }
                    requireView().findViewById<TextView?>(R.id.tvTitle)!!.text =
                        this@AgentWebFragment.title
                }
            }
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            Log.d("console", consoleMessage?.message())
            return super.onConsoleMessage(consoleMessage)
        }
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        // Start time in ms per URL, set by onPageStarted; a page that finishes with no recorded
        // start logs only its URL.
        private val startTimes = HashMap<String, Long>()
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (startTimes[url] != null) {
                Log.i(tag, " page mUrl1:$url  used time:" + (System.currentTimeMillis() - startTimes[url]!!))
            } else {
                Log.i(tag, " page mUrl2:$url")
            }
            // Logs cookies both for the URL that just finished and for the URL the fragment was
            // opened with, which differ after in-page navigation.
            Log.i(tag, " url cookie:" + AgentWebConfig.getCookiesByUrl(url))
            Log.i(tag, " mUrl cookie:" + AgentWebConfig.getCookiesByUrl(getUrl()))
        }

        // Keeps the back arrow hidden on the fragment's own start URL even when history exists,
        // and shows it elsewhere only if the web view can go back.
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            startTimes[url] = System.currentTimeMillis()
            AgentWebFragment.updateNavVisibility(
                this@AgentWebFragment,
                if (url != getUrl() && view.canGoBack()) View.VISIBLE else View.GONE
            )
        }
    }

    /**
     * Back first steps back in web history and finishes the activity only when AgentWeb reports
     * nothing to go back to; with no AgentWeb the tap does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                val temp: AgentWeb? = agentWeb
                if (temp != null) {
                    if (!temp.back()) {
                        if (activity != null) {
                            requireActivity().finish()
                        }
                    }
                }
            }
            R.id.ivClose -> {
                if (activity != null) {
                    requireActivity().finish()
                }
            }
            // Builds the bundle for the "share" route: the title bar text with a fixed prefix, a
            // string resource as the content, the banner as the image, the start URL and the
            // current channel list.
            R.id.ivWebShare -> if (activity != null) {
                val bundle = Bundle()
                bundle.putString(
                    "title",
                    "【StageLine】" + requireView().findViewById<TextView>(R.id.tvTitle)?.text?.toString()
                )
                bundle.putString("content", getString(R.string.common_share_content))
                bundle.putString("imageUrl", bannerUrl)
                bundle.putString("url", url)
                bundle.putStringArrayList("shareChannels", shareChannels);
                Router.build("share").with(bundle).go(context)

            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_layout_agentweb, container, false)
    }

    override fun onDestroyView() {
        // A view made again later gets its own AgentWeb, so this one's web view is destroyed.
        agentWeb?.webLifeCycle?.onDestroy()
        agentWeb = null
        super.onDestroyView()
    }

    /**
     * After onDestroyView has run, agentWeb is already null, so this only acts when the view was
     * never torn down first.
     */
    override fun onDestroy() {
        if (agentWeb != null) {
            agentWeb!!.webLifeCycle.onDestroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (agentWeb != null) {
            agentWeb!!.webLifeCycle.onPause()
        }
        super.onPause()
    }


    override fun onResume() {
        if (agentWeb != null) {
            agentWeb!!.webLifeCycle.onResume()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the share channel list and the throttle timestamps live as
        // long as the activity and are shared with other users of the same provider.
        viewModel = ViewModelProviders.of(activity!!).get(WebviewViewModel::class.java)
        if (arguments != null) {
            // Missing keys fall back to an empty url and banner and a share flag of 0; title may
            // stay null.
            url = arguments?.getString(ReactParams.URL.key) ?: ""
            title = arguments?.getString("title")
            bannerUrl = arguments?.getString("banner") ?: ""
            supportShare = arguments?.getInt("supportShare") ?: 0
        }
        requireView().findViewById<ImageView>(R.id.ivBack)!!.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivWebShare)!!.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivWebShare)!!.visibility =
            if (supportShare == 1) View.VISIBLE else View.GONE
        // The web view fills the root view (-1 is MATCH_PARENT). The clients defined above are
        // attached before createAgentWeb, so the first page load already reports to them. The url
        // is loaded as it stands, even when it is empty.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                view as ViewGroup,
                ViewGroup.LayoutParams(-1, -1)
            ) //传入AgentWeb的父控件。
            .useDefaultIndicator(-1, 2) // 使用默认进度条
            .setAgentWebWebSettings(agentWebCallback)
            .setWebViewClient(webViewClient)
            .setWebChromeClient(webChromeClient)
            .interceptUnkownUrl()
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .createAgentWeb()
            .ready()
            .go(url)

        // The fragment itself is the observer's data source; the model is told whether share
        // channels are wanted only after the observer is registered, so the first result is not
        // missed.
        viewModel.shareChannels.observe(this, ListChangedObserver<Any>(this))
        viewModel.loadShareChannels(1 == supportShare)
    }



    /**
     * Returns AgentWeb's own answer, or false when no AgentWeb exists, so the caller can handle
     * the key itself.
     */
    override fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        val temp = agentWeb
        var handleKeyEvent = false
        if (temp != null) {
            handleKeyEvent = temp.handleKeyEvent(keyCode, event)
        }
        return handleKeyEvent
    }

    /**
     * Has no cache and looks the id up on every call; it returns null once the view is gone.
     */
    open fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    open fun `_$_clearFindViewByIdCache`() {}

    fun getAgentWeb(): AgentWeb? {
        return agentWeb
    }

    fun getUrl(): String? {
        return url
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onViewCreated has assigned the
     * lateinit model.
     */
    fun getViewModel(): WebviewViewModel {
        return viewModel
    }
}
