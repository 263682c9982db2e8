/*
 * Handles the answer to the storage request. When access is granted and a poster bitmap exists, it
 * inserts a new image entry into MediaStore, writes the bitmap there as a JPEG and shows a toast
 * saying whether that worked.
 */
package app.share.poster

import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import app.toast.message.ToastHelper
import com.ixtevo.shownow.R
import com.ixtevo.shownow.share.poster.ui.PosterActivity
import io.reactivex.functions.Consumer

/** Saves the poster to the gallery once storage may be written, and says how it went. */
class PosterSaveObserver(private val activity: PosterActivity) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        val poster = activity.posterBitmap
        // A denial and a missing bitmap both end in the failure toast, with nothing written.
        if (!granted || poster == null) {
            ToastHelper.INSTANCE.show(activity.getString(R.string.poster_save_failed))
            return
        }
        val values = ContentValues().apply {
            // The millisecond timestamp gives each save its own file name.
            put(MediaStore.Images.Media.DISPLAY_NAME, "poster_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val resolver = activity.contentResolver
        // saved is false when insert or openOutputStream returns null. Otherwise it is compress's
        // result at quality 90, and use closes the stream afterwards.
        val saved = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
            resolver.openOutputStream(uri)?.use { poster.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } ?: false
        ToastHelper.INSTANCE.show(activity.getString(if (saved) R.string.poster_saved else R.string.poster_save_failed))
    }
}
