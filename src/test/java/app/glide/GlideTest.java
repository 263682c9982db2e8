/*
 * Checks that an ImageLoader made for a view builds its load with the generated
 * GlideRequestManager and GlideRequestBuilder, and that the calls chained on the loader end up in
 * the request options.
 */
package app.glide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GlideTest {
    @Test
    public void aViewsLoaderBuildsItsRequestThroughTheGeneratedApi() {
        // A set-up Robolectric activity hosts the image view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView image = new ImageView(activity);
        activity.setContentView(image);
        ImageLoader loader = ImageLoader.Companion.forView(image).load("https://mainsite.example/a.png").roundedCorners(8).dontAnimate();
        assertTrue(loader.requestManager instanceof GlideRequestManager);
        assertTrue(loader.requestBuilder instanceof GlideRequestBuilder);
        BaseRequestOptions<?> options = loader.requestBuilder;
        // roundedCorners(8) must give a center crop followed by 8-pixel rounded corners as one
        // Bitmap transformation, and dontAnimate must set the GIF DISABLE_ANIMATION option to
        // true.
        assertEquals(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(8)), options.getTransformations().get(Bitmap.class));
        assertEquals(Boolean.TRUE, options.getOptions().get(GifOptions.DISABLE_ANIMATION));
    }
}
