package e.g.a.o.l.b;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import e.g.a.o.h_2;

/** Stand-in: Glide's CenterCrop under its minified name. */
public final class g_2 extends CenterCrop implements h_2 {
}
