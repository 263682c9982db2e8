package app.share.poster

import androidx.lifecycle.Observer
import com.ixtevo.shownow.share.ShareChannel
import com.ixtevo.shownow.share.poster.ui.PosterActivity

/** Shows the channels the poster can be shared on. */
class PosterListObserver(private val activity: PosterActivity) : Observer<List<ShareChannel>> {
    override fun onChanged(channels: List<ShareChannel>?) {
        // Null clears the list rather than keeping the old channels.
        activity.channelAdapter.channels = channels ?: emptyList()
    }
}
