/*
 * Shows one page of a guide pager. newInstance stores a GuideEn in the arguments, onCreate reads
 * it back into guideEn, and onViewCreated fills the image, title and description from that entry's
 * resource ids. The action text is visible only when the entry sets isShowAction. Tapping it
 * changes the status bar, writes false under "sp_guide" in the settings preferences, and reports
 * the pager's current page to the host through OnGuideListener.
 */
package com.ixtevo.shownow.guide

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.notification.SettingsPrefs
import app.framework.ui.common.statusbar.StatusBarUtil
import com.weltavan.framework.base.BaseFragment
import com.ixtevo.shownow.R
import com.ixtevo.shownow.base.App
import com.ixtevo.shownow.home.entity.GuideEn

class GuideFragment: BaseFragment() {

    // Set only when the host context implements OnGuideListener. It is cleared in onDetach
    // so the fragment keeps no reference to a detached host.
    private var listener: OnGuideListener? = null
    /**
     * Assigned in onCreate only when arguments exist, so the fragment must be built through
     * newInstance; reading it before that throws.
     */
    lateinit var guideEn: GuideEn
    /**
     * Each getter runs findViewById again on every access through requireView(), so these work
     * only while the fragment has a view, between onCreateView and onDestroyView.
     */
    private val ivGuide get() = requireView().findViewById<ImageView>(R.id.ivGuide)!!
    private val tvTitle get() = requireView().findViewById<TextView>(R.id.tvTitle)!!
    private val tvDesc get() = requireView().findViewById<TextView>(R.id.tvDesc)!!
    private val tvActionNow get() = requireView().findViewById<TextView>(R.id.tvActionNow)!!


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves listener null, and the action tap then only updates the status bar
        // and the preference.
        when (context) {
            is OnGuideListener -> listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnGuideListener {
        fun onGuideFinished(position: Int)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ivGuide.setImageResource(guideEn.guideRes)
        tvTitle.text = getString(guideEn.title)
        tvDesc.text = getString(guideEn.desc)
        tvActionNow.visibility = if (guideEn.isShowAction) View.VISIBLE else View.GONE
        tvActionNow.setOnClickListener {
            StatusBarUtil.setLightStatusBar(mContext, false)
            // Remember that the guide has been finished
            SettingsPrefs.getSettingsPrefs(App.getInstance()).edit().putBoolean("sp_guide", false).apply()
            // Assumes the page's root view sits directly inside the ViewPager; the position sent
            // is the pager's current item at tap time, not an index stored in this page.
            listener?.onGuideFinished((requireView().parent as ViewPager).currentItem)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // If KEY_GUIDE is missing, getSerializable returns null and the non-null cast throws.
            guideEn = getSerializable(KEY_GUIDE) as GuideEn
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_guide, container, false)
    }

    companion object {
        const val KEY_GUIDE: String = "guide"

        /**
         * The entry is stored as a Serializable under KEY_GUIDE, so it survives fragment
         * recreation and onCreate can read it back.
         */
        fun newInstance(guideEn: GuideEn): GuideFragment {
            val fragment = GuideFragment()
            val bundle = Bundle()
            bundle.apply {
                putSerializable(KEY_GUIDE, guideEn)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

}
