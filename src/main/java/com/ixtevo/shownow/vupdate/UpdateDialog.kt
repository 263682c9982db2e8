/*
 * Shows a non-cancelable version update dialog built from an UpdateEn passed as a serializable
 * argument. It picks the poster image matching the current language. UpdateUtils decides from the
 * lowest allowed version whether the update is forced. A forced update hides the cancel button and
 * keeps the dialog open when the action is tapped. The action opens the Play Store on the "google"
 * flavor and otherwise hands the update to VersionUpdateAutoDetachManager.
 */
package com.ixtevo.shownow.vupdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.glide.ImageLoader
import app.notification.CurrencyHelper
import app.location.cell.throttleClicks as singleClick
import com.weltavan.moretickets.core.widgets.dialog.BaseDialogFragment
import com.ixtevo.shownow.AppEnvironment
import com.ixtevo.shownow.R
import com.ixtevo.shownow.base.App
import com.ixtevo.shownow.vupdate.manager.UpdateEn
import com.ixtevo.shownow.vupdate.manager.UpdateUtils
import com.ixtevo.shownow.vupdate.manager.VersionUpdateAutoDetachManager

class UpdateDialog : BaseDialogFragment() {
    private val ivPoster get() = requireView().findViewById<ImageView>(R.id.ivPoster)!!
    private val tvUpdateAction get() = requireView().findViewById<TextView>(R.id.tvUpdateAction)!!
    private val tvCancel get() = requireView().findViewById<TextView>(R.id.tvCancel)!!

    companion object {
        const val BUNDLE_UPDATE = "update"

        @JvmStatic
        fun newInstance(updateEn: UpdateEn) = UpdateDialog().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_UPDATE, updateEn)
            }
        }
    }

    /**
     * This is 0 when the dialog has no context at first access, which makes the image corners
     * square.
     */
    private val mRadius by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen.content_radius) ?: 0
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.common_dialog_update, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives a null update, which counts as not forced and skips the update
        // manager later.
        val update = arguments?.getSerializable(BUNDLE_UPDATE) as UpdateEn?
        val shouldUpdate = if (update != null) UpdateUtils.isShouldUpdate(App.getInstance(), update.lowestVersion) else false
        tvUpdateAction.singleClick {
            // A forced update only changes the button text and stays open, so the user cannot
            // dismiss it; otherwise the dialog closes before the store or manager is opened.
            if (shouldUpdate) {
                tvUpdateAction.text = getString(R.string.common_version_update_title)
            } else {
                dismissAllowingStateLoss()
            }
            if (AppEnvironment.getFlavor() == "google") {
                try {
                    val uri = Uri.parse("market://details?id=${mContext.packageName}")
                    val goMarket = Intent(Intent.ACTION_VIEW).apply {
                        data = uri
                    }
                    // Pins the intent to the Play Store app; if that app is absent, startActivity
                    // throws ActivityNotFoundException and the catch opens the web page instead.
                    goMarket.`package` = "com.android.vending"
                    startActivity(goMarket)
                } catch (e: ActivityNotFoundException) {
                    // The fallback intent has no package, so any browser or handler for the https
                    // link can open it.
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=${mContext.packageName}")
                    val goMarket = Intent(Intent.ACTION_VIEW).apply {
                        data = uri
                    }
                    startActivity(goMarket)
                }
            } else {
                if (update != null) {
                    VersionUpdateAutoDetachManager.attachToLifeCycle(fragmentManager, update)
                }
            }
        }
        // Only en_US, zh_CN and zh_TW have dedicated images; every other language, or a null
        // result, uses the generic updateImageUrl.
        val language = CurrencyHelper.getLanguage(CurrencyHelper.INSTANCE, null, 1)
        val updateUrl = if (language == "en_US")
            update?.updateImageUrlEN
        else if (language == "zh_CN")
            update?.updateImageUrlCN
        else if (language == "zh_TW")
            update?.updateImageUrlTW
        else update?.updateImageUrl
        // A null URL becomes an empty string, so the loader still runs and the poster stays
        // without an image.
        ImageLoader.Companion.forView(ivPoster).load(updateUrl ?: "").roundedCorners(mRadius).dontAnimate().into(ivPoster)
        // Cancel is shown only for a non-forced update.
        tvCancel.visibility = if (shouldUpdate) View.GONE else View.VISIBLE
        tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // Together with the line above, this blocks outside taps and the back button, so the
        // dialog closes only through its own buttons.
        isCancelable = false
    }

    override fun onDestroyView() {
        // Swaps the lambdas that capture this fragment for the shared tracking listeners before
        // the view is torn down.
        tvUpdateAction.setOnClickListener(ButtonClickListener.updateActionListener)
        tvCancel.setOnClickListener(ButtonClickListener.cancelListener)
        super.onDestroyView()
    }
}
