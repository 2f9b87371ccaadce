/*
 * Builds one banner page by inflating the page layout and starting a Glide load of the url into
 * its image view, using the given options and transformation.
 */
package com.torderix.metro.bwtadui.cycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.torderix.metro.bwtadui.R;

/**
 * 工厂模式创建ImageView视图
 */
public class ViewFactory {
    public static View getImageView(Context context, String url,Transformation transformation,
                                    RequestOptions options) {
        // Inflated with no parent, so the adapter can add the page to the ViewPager itself.
        View view = LayoutInflater.from(context).inflate(R.layout.bwtad_cycleview_banner, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.im_cycle);
        Glide.with(context).load(url).apply(options).transform(transformation).into(imageView);
        return view;
    }
}
