/*
 * Background-free banner that maps AdvertInfo to slides with an image url and a colour. Through
 * TorderixAdManager it logs a show (code 1) on every scroll change and a click (code 2) on every
 * click, with no per-advert check, so returning to a slide logs it again.
 */
package com.torderix.metro.bwtadui.newui;

import android.content.Context;
import android.util.AttributeSet;

import com.torderix.metro.bwtadui.TorderixAdManager;
import com.torderix.metro.bwtadui.api.entity.AdvertInfo;
import com.torderix.msx.uiwidget.components.banner.BwtBannerWithoutBackground;
import com.torderix.msx.uiwidget.entity.BannerEntity;

import java.util.ArrayList;
import java.util.List;

public class AdBannerWithoutBackground extends BwtBannerWithoutBackground {

    /**
     * Kept in the same order as the slides passed to setData, so a position reported by the
     * superclass indexes into it.
     */
    private final List<AdvertInfo> advertInfos = new ArrayList<>();

    public AdBannerWithoutBackground(Context context) {
        this(context, null);
    }

    public AdBannerWithoutBackground(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdBannerWithoutBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces all adverts; null or empty input leaves the list empty and passes null to setData.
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

    @Override
    public void onScrollChange(int oldPosition, int newPosition) {
        // There is no empty check here, so newPosition must be a valid index into advertInfos;
        // each call logs a show, even for a slide already seen.
        final AdvertInfo advertInfo = advertInfos.get(newPosition);
        // 1: 展示
        TorderixAdManager.getInstance().addLogs(1, advertInfo.getAdvertisementId(), advertInfo.getAdspaceCode(), advertInfo.getAdMaterielId());
        super.onScrollChange(oldPosition, newPosition);
    }


    @Override
    public void onItemClick(int position) {
        // position must be a valid index into advertInfos; the click is logged before the
        // superclass handles it.
        final AdvertInfo advertInfo = advertInfos.get(position);
        // 2: 点击
        TorderixAdManager.getInstance().addLogs(2, advertInfo.getAdvertisementId(), advertInfo.getAdspaceCode(), advertInfo.getAdMaterielId());
        super.onItemClick(position);
    }
}
