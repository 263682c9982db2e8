package com.ixtevo.shownow.vupdate

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.api.ApiService
import app.network.ApiClient
import app.util.LogUtil
import com.ixtevo.shownow.base.App
import com.ixtevo.shownow.vupdate.manager.UpdateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Reads the version file and, when it names a newer version than the installed one, shows the
 * update dialog (once, however often the check runs). The check ends with its owner's lifecycle.
 */
class UpdateHelper : LifecycleObserver {
    /**
     * Cleared, not disposed, on destroy, so the helper can still take new checks afterwards.
     */
    private val disposables = CompositeDisposable()

    fun checkForUpdate(fragmentManager: FragmentManager) {
        val client = ApiClient.getInstance()
        // Any failure, including an unreadable version file, is only logged. No dialog is shown
        // and nothing retries.
        client.retrofit().create(ApiService::class.java).fetchAppVersion(client.clientFactory.versionUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ update ->
                if (UpdateUtils.isShouldUpdate(App.getInstance(), update.updateVersion)
                    && fragmentManager.findFragmentByTag(TAG) == null && !fragmentManager.isStateSaved) {
                    // The tag check keeps a second dialog from stacking when checks overlap.
                    // show() throws once the manager's state is saved, so a late answer shows
                    // nothing.
                    UpdateDialog.newInstance(update).show(fragmentManager, TAG)
                }
            }, { error -> LogUtil.logError(TAG, error.toString()) })
            .addTo(disposables)
    }

    /**
     * Runs only if this helper was added as an observer to a lifecycle; otherwise nothing ends the
     * request early.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.clear()
    }

    companion object {
        const val TAG = "UpdateDialog"
    }
}
