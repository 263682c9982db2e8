package e.g.a.o;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/** Stand-in: Glide's Transformation (of bitmaps) under its minified name. */
public interface h_2 extends Transformation<Bitmap> {
}
