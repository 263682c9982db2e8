/*
 * Sends a click to TipsFragment's left listener for kind 0 or its right listener for kind 1,
 * ignoring unset listeners. Any other kind throws NullPointerException.
 */
package com.ixtevo.shownow.react.ui

import android.view.View

class TipsClickListener(private val kind:Int,private val fragment: TipsFragment) :View.OnClickListener {

    override fun onClick(v: View?) {
        when {
            kind==0->{
                fragment.onLeftClickListener?.onClick()
            }
            kind==1->{
                fragment.onRightClickListener?.onClick()
            }
            else->{
                throw NullPointerException()
            }
        }

    }
}
