/*
 * Inflates the splash layout. SPLASH_MILLIS after the view is created, it calls onVideoFinished on
 * the host activity if the host implements OnSplashVideoListener. Any other host is not told.
 */
package com.ixtevo.shownow.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtevo.shownow.R
import com.weltavan.framework.base.BaseFragment

/** Shows the splash for a moment, then tells the host that it has finished. */
class SplashVideoFragment : BaseFragment() {

    interface OnSplashVideoListener {
        fun onVideoFinished()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_splash_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted on the view, so the call runs on the main thread.
        view.postDelayed({ (activity as? OnSplashVideoListener)?.onVideoFinished() }, SPLASH_MILLIS)
    }

    companion object {
        const val SPLASH_MILLIS = 1500L

        fun newInstance() = SplashVideoFragment()
    }
}
