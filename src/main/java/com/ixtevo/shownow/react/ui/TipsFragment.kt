/*
 * Shows a dialog with a content message and left and right action buttons, built from a
 * serializable TipEn that newInstance places in the arguments. onCreate reads the TipEn before
 * onViewCreated fills the three text views and attaches a TipsClickListener to each button. The
 * click listener reads the fragment's listener fields when a click happens, so the setters work
 * whether they are called before or after the dialog is shown. The listeners are plain fields and
 * are not kept in the arguments, so they are null after the fragment is recreated.
 */
package com.ixtevo.shownow.react.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.weltavan.moretickets.core.widgets.dialog.BaseDialogFragment
import com.ixtevo.shownow.R

import java.io.Serializable

class TipsFragment : BaseDialogFragment() {

    lateinit var tipMsg: TipEn
    internal var onLeftClickListener: OnLeftActionListener?=null
    internal var onRightClickListener: OnRightActionListener?=null
    companion object{
        const val BUNDLE_TIPS="tips"
        @JvmStatic
        fun newInstance(tip: TipEn):TipsFragment{
            val fragment = TipsFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_TIPS,tip)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.dialog_tips,container,false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // tipMsg must already have been set from the arguments in onCreate; if it was not, the
        // lateinit read throws here.
        view.findViewById<TextView>(R.id.tvContent).text = tipMsg.content
        view.findViewById<TextView>(R.id.tvLeftAction).text = tipMsg.leftTips
        view.findViewById<TextView>(R.id.tvRightAction).text = tipMsg.rightTips
        // Kind 0 sends clicks to the left listener and kind 1 to the right one; TipsClickListener
        // throws for any other value.
        view.findViewById<TextView>(R.id.tvLeftAction).setOnClickListener(TipsClickListener(0,this))
        view.findViewById<TextView>(R.id.tvRightAction).setOnClickListener(TipsClickListener(1,this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tipMsg  = it.getSerializable(BUNDLE_TIPS) as TipEn
        }
    }

    fun setLeftActionListener(onLeftClickListener:OnLeftActionListener?){
        this.onLeftClickListener = onLeftClickListener
    }

    fun setRightActionListener(onRightClickListener:OnRightActionListener?){
        this.onRightClickListener = onRightClickListener
    }


     /**
      * Serializable so it can be stored in the arguments Bundle. Each text defaults to an empty
      * string and may be set to null.
      */
     class TipEn: Serializable {
        var content: String? = ""
        var leftTips: String? = ""
        var rightTips: String? = ""

    }

    /**
     * Left and right use separate interfaces, so each setter accepts only its own button's handler
     * type.
     */
    interface OnLeftActionListener{
        fun onClick()
    }
    interface OnRightActionListener{
        fun onClick()
    }

}
