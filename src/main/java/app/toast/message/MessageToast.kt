/*
 * A Toast subclass whose setText writes into a TextView found in the view passed to setView.
 * setView must run first, because before that the field is null and setText throws
 * NullPointerException.
 */
package app.toast.message

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

internal open class MessageToast(application: Application): Toast(application) {

    private var messageView: TextView? = null

    override fun setText(text: CharSequence) {
        messageView!!.text = text
    }

    override fun setView(view: View) {
        super.setView(view)
        // Checks the view itself first, then its android.R.id.message child, then the first
        // TextView in a depth-first scan; if none matches, it throws.
        messageView = when {
            view is TextView -> view
            view.findViewById<View?>(android.R.id.message) is TextView -> {
                view.findViewById<View?>(android.R.id.message) as TextView
            }
            view is ViewGroup -> {
                findTextView(view)
            }
            else -> {
                null
            }
        } ?: throw IllegalArgumentException("The layout must contain a TextView")
    }

    /**
     * Returns the first TextView in child order, searching each nested group fully before moving
     * to later siblings.
     */
    private fun findTextView(group: ViewGroup): TextView? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if(child is TextView) {
                return child
            } else if(child is ViewGroup) {
                val textView = findTextView(child)
                if(textView != null) {
                    return textView
                }
            }
        }

        // No TextView found
        return null
    }
}
