package e.g.a.o.l.b;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.security.MessageDigest;

import e.g.a.o.h_2;

/** Stand-in: Glide's RoundedCorners under its minified name; hands on to the real one. */
public final class r implements h_2 {
    private final RoundedCorners corners;

    public r(int roundingRadius) {
        corners = new RoundedCorners(roundingRadius);
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        return corners.transform(context, resource, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        corners.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r && corners.equals(((r) other).corners);
    }

    @Override
    public int hashCode() {
        return corners.hashCode();
    }
}
