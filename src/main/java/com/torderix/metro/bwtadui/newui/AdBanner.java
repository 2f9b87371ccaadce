/*
 * Banner view that turns a list of AdvertInfo into BannerEntity slides for BwtBanner and reports
 * ad events through TorderixAdManager.addLogs. A show (code 1) is logged the first time each
 * advert id is scrolled to after setAdData, and a click (code 2) is logged on every click.
 * advertInfos keeps the same order as the slides, so a slide position is also an index into it.
 */
package com.torderix.metro.bwtadui.newui;

import android.content.Context;
import android.util.AttributeSet;

import com.torderix.metro.bwtadui.TorderixAdManager;
import com.torderix.metro.bwtadui.api.entity.AdvertInfo;
import com.torderix.msx.uiwidget.components.banner.BwtBanner;
import com.torderix.msx.uiwidget.entity.BannerEntity;

import java.util.ArrayList;
import java.util.List;

public class AdBanner extends BwtBanner {

    private final List<AdvertInfo> advertInfos = new ArrayList<>();
    /**
     * Advertisement ids already logged as shown since the last setAdData; contains is a linear
     * scan over this list.
     */
    private List<String> mOnEvent = new ArrayList<>();

    public AdBanner(Context context) {
        this(context, null);
    }

    public AdBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clearing mOnEvent makes a new data set log each advert as shown once again; null or empty
     * input passes null to setData.
     */
    public void setAdData(List<AdvertInfo> infos) {
        advertInfos.clear();
        mOnEvent.clear();
        if (infos != null && infos.size() >= 1) {
            advertInfos.addAll(infos);
            List<BannerEntity> bannerEntities = new ArrayList<>();
            for (AdvertInfo advertInfo : advertInfos) {
                BannerEntity bannerEntity = new BannerEntity();
                bannerEntity.setImageUrl(advertInfo.getResourceUploadPatch());
                bannerEntity.setColor(advertInfo.getBgColor());
                // This banner also passes each advert's default image id to its slide.
                bannerEntity.setImageId(advertInfo.getDefaultId());
                bannerEntities.add(bannerEntity);
            }
            this.setData(bannerEntities);
        } else {
            this.setData(null);
        }
    }

    public void setAdPlaying(boolean isPalying) {
        super.setPalying(isPalying);
    }

    @Override
    public void onScrollChange(int oldPosition, int newPosition) {
        // With no adverts, nothing is logged and the superclass is not called either.
        if (advertInfos.isEmpty()) {
            return;
        }
        final AdvertInfo advertInfo = advertInfos.get(newPosition);
        // Example: scrolling from slide 0 to 1 and back to 0 logs a show for each of the two ids
        // once, and the return to slide 0 logs nothing; two adverts with the same id share one
        // show log.
        if (!mOnEvent.contains(advertInfo.getAdvertisementId())) {
            mOnEvent.add(advertInfo.getAdvertisementId());
            // 1: 展示
            TorderixAdManager.getInstance().addLogs(1, advertInfo.getAdvertisementId(), advertInfo.getAdspaceCode(), advertInfo.getAdMaterielId());
        }
        super.onScrollChange(oldPosition, newPosition);
    }


    @Override
    public void onItemClick(int position) {
        if (advertInfos.isEmpty()) {
            return;
        }
        // Clicks are logged every time, without the per-id check used for shows.
        final AdvertInfo advertInfo = advertInfos.get(position);
        // 2: 点击
        TorderixAdManager.getInstance().addLogs(2, advertInfo.getAdvertisementId(), advertInfo.getAdspaceCode(), advertInfo.getAdMaterielId());
        super.onItemClick(position);
    }
}
