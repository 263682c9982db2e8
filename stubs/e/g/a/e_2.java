package e.g.a;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Stand-in: Glide's entry point under its minified name, handing on to the real Glide. The request
 * managers it gives are the app's GlideRequestManager, made by the app's Glide module.
 */
public final class e_2 {
    public final Glide glide;

    public e_2(Glide glide) {
        this.glide = glide;
    }

    public static j_2 a(View view) {
        return (j_2) Glide.with(view);
    }

    public static j_2 a(Fragment fragment) {
        return (j_2) Glide.with(fragment);
    }
}
