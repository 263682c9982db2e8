package app.location.cell

import android.view.View
import app.R
import app.click.DebouncedClickListener

/** Runs block on a click, but not again within interval milliseconds of the last click. */
fun <T : View> T.throttleClicks(interval: Long = 600L, block: (T) -> Unit) {
    setTag(R.id.min_click_interval, interval)
    // Replaces any earlier click listener on the view.
    setOnClickListener(DebouncedClickListener(this, block))
}
