/*
 * Loads an image by URI through Fresco's image pipeline and hands the decoded bitmap to a
 * callback. Every outcome ends in a call to the single success method. A usable bitmap is passed
 * as it is, while a null or recycled bitmap, a failure or a cancellation all pass null. The
 * callbacks run on the UI thread.
 */
package com.torderix.metro.tabindicator.util;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class BwtAdFrescoUtil {

    /**
     * The only callback; callers must treat a null argument as "no image".
     */
    public interface OnBitmapLoadListener {
        void success(Bitmap bitmap);
    }

    public static void loadBitmap(Uri imgUri, final OnBitmapLoadListener loadListener) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imgUri).build();
        ImagePipeline imagePipeline = ImagePipelineFactory.getInstance().getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, null);
        // Fresco releases the decoded image once onNewResultImpl returns, so a listener that keeps
        // the bitmap beyond that call needs its own copy.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    loadListener.success(bitmap);
                } else {
                    loadListener.success(null);
                }
            }

            @Override
            public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // The parent handling runs first, then the listener gets null just as it does on
                // failure.
                super.onCancellation(dataSource);
                loadListener.success(null);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                loadListener.success(null);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
