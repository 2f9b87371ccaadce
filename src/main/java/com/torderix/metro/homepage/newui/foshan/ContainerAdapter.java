/*
 * Binds each home-page module group to one of sixteen registered layouts chosen by its view type,
 * filling the matching widget from the group's own items, from ads cached under the group's ad id,
 * or from the news, tag and notice lists that the setters store. Each setter replaces its list and
 * calls notifyDataSetChanged, so convert reads the latest data on the next bind. Convert also
 * keeps the most recently bound ad banner, notice view and tagged news view in fields. onResume,
 * onPause and the tag methods act on those fields and skip any view whose row has not been bound
 * yet.
 */
package com.torderix.metro.homepage.newui.foshan;

import android.text.TextUtils;

import com.torderix.metro.R;
import com.torderix.metro.basebiz.api.Util;
import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.basebiz.api.entity.NewsEntity;
import com.torderix.metro.basebiz.api.entity.NewsTagEntity;
import com.torderix.metro.basebiz.api.entity.bas.NoticeEntity;
import com.torderix.metro.basebiz.util.RouterUtil;
import com.torderix.metro.bwtadui.TorderixAdManager;
import com.torderix.metro.bwtadui.api.cache.CacheHelper;
import com.torderix.metro.bwtadui.api.entity.AdvertInfo;
import com.torderix.metro.bwtadui.newui.AdBanner;
import com.torderix.metro.bwtadui.newui.AdBannerWithoutBackground;
import com.torderix.metro.bwtadui.newui.AdSingleBanner;
import com.torderix.metro.homepage.common.util.permission.PermissionEventV3;
import com.torderix.metro.tools.StringUtil;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;
import com.torderix.msx.uiwidget.components.couple.BwtCoupleView;
import com.torderix.msx.uiwidget.components.menu.BwtMenuContainer;
import com.torderix.msx.uiwidget.components.menu.MenuViewBinder;
import com.torderix.msx.uiwidget.components.news.NewsView;
import com.torderix.msx.uiwidget.components.news.NewsViewWithTag;
import com.torderix.msx.uiwidget.components.notice.NoticeView;
import com.torderix.msx.uiwidget.components.quarter.BwtQuarterView;
import com.torderix.msx.uiwidget.components.slide.BwtSlideView;
import com.torderix.msx.uiwidget.components.station.BwtStationView;
import com.torderix.msx.uiwidget.components.treble.BwtTrebleIView;
import com.torderix.msx.uiwidget.utils.MenuTransformer;
import com.torderix.router.Router;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContainerAdapter extends BaseMultiItemQuickAdapter<ModuleGroupV3, BaseViewHolder> {

    /**
     * Shared by the news rows of types 10, 24 and 25. Binding hands this same list object to the
     * views, so clearing and refilling it in setNews changes what they show after the rebind.
     */
    private final List<NewsEntity> news = new ArrayList<>();
    private final List<NewsTagEntity> tags = new ArrayList<>();
    private final List<NoticeEntity> notices = new ArrayList<>();

    /**
     * Kept so that a tagged news view bound later still receives the listener, even if it was set
     * before that row existed.
     */
    private OnListItemClickListener mNewsTagClickListener;
    // 广告
    private AdBanner adBanner;

    private static final String NEWS_MORE_PAGE = "BWTNewsMorePage";

    /**
     * Set only when a type-24 row binds. Until then getCurNewsTag returns an empty string and the
     * tag setters touch only the stored list.
     */
    private NewsViewWithTag newsViewWithTag;
    /**
     * Last type-16 notice view bound, started and stopped by onResume and onPause.
     */
    private NoticeView noticeView;

    /**
     * A null or empty argument leaves the list empty rather than null, so bound views always get a
     * non-null list.
     */
    public void setNews(List<NewsEntity> news) {
        this.news.clear();
        if (news != null && !news.isEmpty()) {
            this.news.addAll(news);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the tags for the next bind and also pushes them straight into an already bound tagged
     * news view, so the tag strip updates before the rebind happens.
     */
    public void setNewsTags(List<NewsTagEntity> tags) {
        this.tags.clear();
        if (tags != null && !tags.isEmpty()) {
            this.tags.addAll(tags);
        }

        if (newsViewWithTag != null) {
            newsViewWithTag.setTags(tags);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so callers see later setNewsTags changes and
     * could change what the next bind shows.
     */
    public List<NewsTagEntity> getTags() {
        return this.tags;
    }

    public void setOnNewsTagClickListener(OnListItemClickListener newsTagClickListener) {
        this.mNewsTagClickListener = newsTagClickListener;
        if (newsViewWithTag != null) {
            newsViewWithTag.setNewsTagItemClickListener(mNewsTagClickListener);
        }

    }

    public String getCurNewsTag() {
        return newsViewWithTag == null ? "" : newsViewWithTag.getCurTagId();
    }


    public void setNotices(List<NoticeEntity> notices) {
        this.notices.clear();
        if (notices != null && !notices.isEmpty()) {
            this.notices.addAll(notices);
        }
        notifyDataSetChanged();
    }

    /**
     * Types 2, 3 and 4 share one menu layout and differ only in how convert fills it. Type 25
     * reuses the tagged news widget with its tags hidden. Any group whose type is not registered
     * here has no layout in this adapter.
     */
    public ContainerAdapter(List<ModuleGroupV3> data) {
        super(data);

        addItemType(1, R.layout.hp_home_newui_container_banner);
        addItemType(2, R.layout.hp_home_newui_container_menu);
        addItemType(3, R.layout.hp_home_newui_container_menu);
        addItemType(4, R.layout.hp_home_newui_container_menu);
        addItemType(5, R.layout.hp_home_newui_container_singe);
        addItemType(6, R.layout.hp_home_newui_container_ad_two);
        addItemType(7, R.layout.hp_home_newui_container_ad_three);
        addItemType(8, R.layout.hp_home_newui_container_ad_four);
        addItemType(9, R.layout.hp_home_newui_container_ad_fives);
        addItemType(10, R.layout.hp_home_newui_container_news);
        addItemType(14, R.layout.hp_home_newui_container_banner_nobg);
        addItemType(16, R.layout.hp_home_newui_container_notice);
        addItemType(17, R.layout.hp_home_newui_container_nearby_station);
        addItemType(23, R.layout.hp_home_newui_container_banner_nobg_fs);
        addItemType(24, R.layout.hp_home_newui_container_news_with_tag);
        //没有新闻标签
        addItemType(25, R.layout.hp_home_newui_container_news_without_tag);

    }

    /**
     * Meant to mirror the host's lifecycle: resumes ad rotation and notice scrolling on the views
     * captured during binding.
     */
    public void onResume() {
        if (adBanner != null) {
            adBanner.setAdPlaying(true);
        }
        if (noticeView != null) {
            noticeView.startPlaying();
        }
    }

    public void onPause() {
        if (adBanner != null) {
            adBanner.setAdPlaying(false);
        }
        if (noticeView != null) {
            noticeView.stopPlaying();
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ModuleGroupV3 item) {
        // Shared by the menu, slide, couple, treble and quarter rows. The position indexes the
        // group's raw item list. A remark starting with the Android permission prefix takes
        // priority and is posted as a permission event. Either scan route value is posted as a
        // scan event so the receiver can handle camera access. Anything else is navigated to
        // directly. Every click is counted through Util.addStatistics first.
        OnListItemClickListener itemClickListener = new OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ModuleItemV3 cell = item.getItemList().get(position);
                Util.addStatistics(cell.getItemCode());
                if (!StringUtil.isEmpty(cell.getRemark()) && cell.getRemark().startsWith("android.permission")) {
                    EventBus.getDefault().post(new PermissionEventV3("permission", cell));
                } else if (TextUtils.equals("msx://router.example/scan/index", cell.getItemUrl()) ||
                        TextUtils.equals("BWTScanPage", cell.getItemUrl())) {
                    EventBus.getDefault().post(new PermissionEventV3("scan", cell));
                } else {
                    RouterUtil.navigateByModuleItemV3(getContext(), cell);
                }
            }
        };
        // A group with 5 or more items, e.g. a 5-icon menu, is treated as a full row. A null item
        // list gives false instead of throwing.
        boolean fullRow = item.getItemList() != null && item.getItemList().size() >= 5;
        switch (holder.getItemViewType()) {
            // 轮播广告
            case 1:
                adBanner = holder.getView(R.id.banner);
                // The ad list is fetched once per bind. The click listener captures it, so a click
                // position maps to the ads as they were when the row was bound.
                final List<AdvertInfo> ads = CacheHelper.getAdListFromMap(item.getAdsId());
                adBanner.setAdData(ads);
                adBanner.setItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        AdvertInfo temp = ads.get(position);
                        onAdClick(temp);
                    }
                });
                break;
            // 大图标
            case 2:
                // The last argument is 0 here, 1 for small icons and 2 for the split menu. The
                // same value 2 is passed to MenuTransformer in type 4.
                BwtMenuContainer containerFull = holder.getView(R.id.menu_container);
                containerFull.setData(item.getItemList(),
                        new MenuViewBinder(R.layout.uibiz_menu_item_big_icon, fullRow, itemClickListener),
                        0);
                break;
            // 小图标
            case 3:
                BwtMenuContainer containerFullSmall = holder.getView(R.id.menu_container);
                containerFullSmall.setData(item.getItemList(),
                        new MenuViewBinder(R.layout.uibiz_menu_item_small_icon, fullRow, itemClickListener),
                        1);
                break;
            case 4:
                BwtMenuContainer containerSplitMenu = holder.getView(R.id.menu_container);
                // Clicks in this row resolve the position against the list returned by
                // MenuTransformer.transform, not against item.getItemList(). Unlike the shared
                // listener, this one has no permission branch: only the scan check and plain
                // navigation.
                final List<ModuleItemV3> modules = MenuTransformer.transform(item.getItemList(), 2);
                containerSplitMenu.setData(item.getItemList(),
                        new MenuViewBinder(R.layout.uibiz_menu_item_big_icon, fullRow, new OnListItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                ModuleItemV3 cell = modules.get(position);
                                Util.addStatistics(cell.getItemCode());
                                if (TextUtils.equals("msx://router.example/scan/index", cell.getItemUrl()) || TextUtils.equals("BWTScanPage", cell.getItemUrl())) {
                                    EventBus.getDefault().post(new PermissionEventV3("scan", cell));
                                } else {
                                    RouterUtil.navigateByModuleItemV3(getContext(), cell);
                                }
                            }
                        }),
                        2);
                break;

            case 5:

                AdSingleBanner singeBanner = holder.getView(R.id.singe_banner);
                final List<AdvertInfo> singleAds = CacheHelper.getAdListFromMap(item.getAdsId());
                singeBanner.setAdData(singleAds);
                singeBanner.setOnItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        AdvertInfo temp = singleAds.get(position);
                        onAdClick(temp);
                    }
                });

                break;
            case 9:
                BwtSlideView ad_fives = holder.getView(R.id.ad_fives);
                ad_fives.setData(item);
                ad_fives.setOnListItemClickListener(itemClickListener);
                break;
            // 新闻
            case 10:
                NewsView hpNews = holder.getView(R.id.hp_news);
                hpNews.setShowMore(true);
                // Writes the adapter's news list into the group itself. The click handler below
                // then reads it back through getBizNews, so the position indexes the same list the
                // view was given.
                item.setBizNews(this.news);
                hpNews.setData(item);
                hpNews.setOnListItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        NewsEntity newsEntity = item.getBizNews().get(position);
                        Router.getInstance().buildWithUrl(newsEntity.getUrl()).navigation();
                    }
                });
                break;
            // 没有白色背景的广告
            case 14:
                AdBannerWithoutBackground adBannerNoBg = holder.getView(R.id.banner);
                final List<AdvertInfo> adList = CacheHelper.getAdListFromMap(item.getAdsId());
                adBannerNoBg.setAdData(adList);
                adBannerNoBg.setOnItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        AdvertInfo temp = adList.get(position);
                        onAdClick(temp);
                    }
                });
                break;
            // 公告
            case 16:
                // The view is captured before notices are set, so onResume and onPause can drive
                // it later.
                noticeView = holder.getView(R.id.hp_notice);
                noticeView.setNotices(this.notices);
                break;
            // 附近站点
            case 17:
                BwtStationView hpNearbyStation = holder.getView(R.id.hp_nearby_station);
                break;
            case 6:
                BwtCoupleView ad_two = holder.getView(R.id.ad_two);
                ad_two.setData(item);
                ad_two.setOnListItemClickListener(itemClickListener);
                break;
            case 7:

                BwtTrebleIView ad_three = holder.getView(R.id.ad_three);
                ad_three.setData(item);
                ad_three.setOnListItemClickListener(itemClickListener);
                break;

            case 8:
                BwtQuarterView ad_four = holder.getView(R.id.ad_four);
                ad_four.setData(item);
                ad_four.setOnListItemClickListener(itemClickListener);
                break;
            //佛山全宽度图
            case 23:
                AdBannerWithoutBackground bannerFS = holder.getView(R.id.banner);
                // The full-width item layout is set before setAdData so that the banner's pages
                // use it.
                bannerFS.setItemLayout(R.layout.hp_home_newui_banner_full_width_item);
                final List<AdvertInfo> adsFull = CacheHelper.getAdListFromMap(item.getAdsId());
                bannerFS.setAdData(adsFull);
                bannerFS.setOnItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        AdvertInfo temp = adsFull.get(position);
                        onAdClick(temp);
                    }
                });
                break;
            case 24: {
                // Capturing the view lets setNewsTags, setOnNewsTagClickListener and getCurNewsTag
                // reach it after binding. Tags and the tag listener are applied from the stored
                // fields because the setters may have run before this row bound.
                newsViewWithTag = holder.getView(R.id.hp_news_with_tag);
                newsViewWithTag.setShowMore(true);
                newsViewWithTag.setTagShow(true);
                newsViewWithTag.setMenuData(item);
                //init tag
                newsViewWithTag.setTags(this.tags);
                //set tag click listener
                newsViewWithTag.setNewsTagItemClickListener(this.mNewsTagClickListener);

                newsViewWithTag.setNewsData(this.news);
                newsViewWithTag.setNewsItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Reads the adapter's news field at click time, so a setNews call made
                        // after binding decides which entry a position refers to.
                        NewsEntity newsEntity = news.get(position);
                        Router.getInstance().buildWithUrl(newsEntity.getUrl()).navigation();
                    }
                });

                break;
            }

            case 25: {
                // This row is not kept in a field. Tag setters and getCurNewsTag therefore never
                // affect it.
                NewsViewWithTag newsViewWithoutTag = holder.getView(R.id.hp_news_without_tag);
                newsViewWithoutTag.setShowMore(true);
                newsViewWithoutTag.setTagShow(false);
                newsViewWithoutTag.setMenuData(item);
                newsViewWithoutTag.setNewsData(this.news);
                newsViewWithoutTag.setNewsItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        NewsEntity newsEntity = news.get(position);
                        Router.getInstance().buildWithUrl(newsEntity.getUrl()).navigation();
                    }
                });
                break;
            }
        }
    }

    /**
     * A null ad or an empty jump link ends the click with neither a log entry nor navigation.
     * Otherwise a type-2 log is recorded with the ad, ad-space and material ids before navigating.
     * A link containing "://" is routed as a URL. A bare value such as BWTScanPage is routed by
     * name.
     */
    private void onAdClick(AdvertInfo temp) {
        if (temp == null) {
            return;
        }
        String jumpLink = temp.getJumpLink();
        if (TextUtils.isEmpty(jumpLink)) {
            return;
        }

        TorderixAdManager.getInstance().addLogs(2, temp.getAdvertisementId(), temp.getAdspaceCode(), temp.getAdMaterielId());
        if (jumpLink.contains("://")) {
            Router.getInstance().buildWithUrl(jumpLink).navigation(getContext());
        } else {
            Router.getInstance().buildWithName(jumpLink).navigation(getContext());
        }
    }

}
