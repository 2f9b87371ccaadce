/*
 * Single ad view built on BwtSingleView. It maps AdvertInfo to slides with an image url and a
 * colour, and logs a show (code 1) on each scroll change and a click (code 2) on each click
 * through TorderixAdManager. The two setAdData overloads build the same slides; the second also
 * passes a corner size and a default resource to setData.
 */
package com.torderix.metro.bwtadui.newui;

import android.content.Context;
import android.util.AttributeSet;

import com.torderix.metro.bwtadui.TorderixAdManager;
import com.torderix.metro.bwtadui.api.entity.AdvertInfo;
import com.torderix.msx.uiwidget.components.single.BwtSingleView;
import com.torderix.msx.uiwidget.entity.BannerEntity;

import java.util.ArrayList;
import java.util.List;

public class AdSingleBanner extends BwtSingleView {

    /**
     * Same order as the slides, so superclass positions index directly into it.
     */
    private final List<AdvertInfo> advertInfos = new ArrayList<>();
    private Context mContext;

    public AdSingleBanner(Context context) {
        this(context, null);
    }

    public AdSingleBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdSingleBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Null or empty input clears the adverts and passes null to setData.
     */
    public void setAdData(List<AdvertInfo> infos) {
        advertInfos.clear();
        if (infos != null && infos.size() >= 1) {
            advertInfos.addAll(infos);
            List<BannerEntity> bannerEntities = new ArrayList<>();
            for (AdvertInfo advertInfo : advertInfos) {
                BannerEntity bannerEntity = new BannerEntity();
                bannerEntity.setImageUrl(advertInfo.getResourceUploadPatch());
                bannerEntity.setColor(advertInfo.getBgColor());
                bannerEntities.add(bannerEntity);
            }
            this.setData(bannerEntities);
        } else {
            this.setData(null);
        }
    }

    /**
     * Builds the same slides as the one-argument setAdData; cornerSize and defaultRes reach the
     * superclass only when there is data, since empty input calls the plain setData(null).
     */
    public void setAdData(List<AdvertInfo> infos, int cornerSize, int defaultRes) {
        advertInfos.clear();
        if (infos != null && infos.size() >= 1) {
            advertInfos.addAll(infos);
            List<BannerEntity> bannerEntities = new ArrayList<>();
            for (AdvertInfo advertInfo : advertInfos) {
                BannerEntity bannerEntity = new BannerEntity();
                bannerEntity.setImageUrl(advertInfo.getResourceUploadPatch());
                bannerEntity.setColor(advertInfo.getBgColor());
                bannerEntities.add(bannerEntity);
            }
            this.setData(bannerEntities, cornerSize, defaultRes);
        } else {
            this.setData(null);
        }
    }

    @Override
    public void onScrollChange(int oldPosition, int newPosition) {
        // Logs on every scroll change with no empty check, so newPosition must be a valid index
        // into advertInfos; returning to a slide logs it again.
        final AdvertInfo advertInfo = advertInfos.get(newPosition);
        // 1: 展示
        TorderixAdManager.getInstance().addLogs(1, advertInfo.getAdvertisementId(), advertInfo.getAdspaceCode(), advertInfo.getAdMaterielId());
        super.onScrollChange(oldPosition, newPosition);
    }

    @Override
    public void onItemClick(int position) {
        // position must index advertInfos; each click is logged before the superclass handles it.
        final AdvertInfo advertInfo = advertInfos.get(position);
        // 2: 点击
        TorderixAdManager.getInstance().addLogs(2, advertInfo.getAdvertisementId(), advertInfo.getAdspaceCode(), advertInfo.getAdMaterielId());
        super.onItemClick(position);
    }
}
