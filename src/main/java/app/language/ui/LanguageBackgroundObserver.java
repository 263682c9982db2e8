/*
 * LiveData observer that loads an emitted image URL into the language dialog's top ImageView
 * through ImageLoader's Glide request manager, making the view visible first.
 */
package app.language.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestBuilder;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.language.LanguageDialog;

import app.glide.ImageLoader;

import i.j.b.Intrinsics;

/**
 * 收到图片地址后加载到顶部图片
 */
public final class LanguageBackgroundObserver<T>
        implements Observer<T> {
    public final LanguageDialog dialog;

    public LanguageBackgroundObserver(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(T t) {
        // The emitted value is cast to String, so the LiveData must carry a URL string. A null or
        // empty URL leaves the ImageView and its visibility untouched.
        String url = (String)t;
        if (!TextUtils.isEmpty(url)) {
            // requireView throws if the dialog has no view, so this must only fire while that view
            // exists.
            ImageView imageView = (ImageView)dialog.requireView().findViewById(R.id.ivTop);
            Intrinsics.a(imageView, "ivTop");
            imageView.setVisibility(View.VISIBLE);
            ImageLoader imageLoader = ImageLoader.Companion.forFragment(dialog);
            RequestBuilder<Drawable> requestBuilder = imageLoader.requestManager.load(url);
            Intrinsics.a(requestBuilder, "requestManager.load(url)");
            // The request built from the URL is stored on the loader before into is called, and
            // into then targets ivTop.
            imageLoader.requestBuilder = requestBuilder;
            imageLoader.into(imageView);
        }
    }

}
