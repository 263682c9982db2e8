package e.g.a;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/** Stand-in: Glide's entry point under its minified name; hands on to the real Glide. */
public final class e_2 {
    private e_2() {
    }

    public static j_2 a(View view) {
        return new j_2(Glide.with(view));
    }

    public static j_2 a(Fragment fragment) {
        return new j_2(Glide.with(fragment));
    }
}
