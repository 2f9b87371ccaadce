/*
 * Renders a home page made of module groups by registering a layout for each group type in the
 * constructor and filling the matching widget in convert. News, news tags and notices come in
 * through their own setters and are kept in lists the adapter owns. Each setter ends with
 * notifyDataSetChanged, so the rows are bound again and the widgets receive the current lists. The
 * adapter keeps the last bound banner, tagged news view and notice view, so onResume/onPause can
 * control playback and tag updates can reach a view that is already shown. Ad clicks go through
 * onAdClick; menu and tile clicks post a permission or scan event on EventBus, or navigate through
 * RouterUtil.
 */
package com.torderix.metro.homepage.newui;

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

    private static final String NEWS_MORE_PAGE = "BWTNewsMorePage";

    /**
     * The three lists below are cleared and refilled in place, never replaced, so the same list
     * objects stay in use across updates.
     */
    private final List<NewsEntity> news = new ArrayList<>();
    private final List<NewsTagEntity> tags = new ArrayList<>();
    private final List<NoticeEntity> notices = new ArrayList<>();

    /**
     * Holds the most recently bound banner row, or null until a TYPE_BANNER row has been bound;
     * onResume and onPause use it to start and stop the banner.
     */
    private AdBanner adBanner;
    /**
     * Holds the last bound TYPE_NEWS_WITH_TAG view; setNewsTags, setOnNewsTagClickListener and
     * getCurNewsTag act on it directly when it is set.
     */
    private NewsViewWithTag newsViewWithTag;
    /**
     * Holds the last bound notice view, for onResume and onPause.
     */
    private NoticeView noticeView;
    /**
     * Stored so that a listener set before the tagged news row exists is still applied when that
     * row is bound in convert.
     */
    private OnListItemClickListener mNewsTagClickListener;

    /**
     * Maps each group type to its row layout; the three menu types share one layout and are told
     * apart in convert by the item layout and the last argument passed to setData.
     */
    public ContainerAdapter(List<ModuleGroupV3> moduleGroups) {
        super(moduleGroups);
        addItemType(ModuleGroupV3.TYPE_BANNER,
                R.layout.hp_home_newui_container_banner);
        addItemType(ModuleGroupV3.TYPE_MENU_SINGLE_LINE_BIG_ICON,
                R.layout.hp_home_newui_container_menu);
        addItemType(ModuleGroupV3.TYPE_MENU_SINGLE_LINE_SMALL_ICON,
                R.layout.hp_home_newui_container_menu);
        addItemType(ModuleGroupV3.TYPE_MENU_DOUBLE_LINE,
                R.layout.hp_home_newui_container_menu);
        addItemType(ModuleGroupV3.TYPE_AD_ONE,
                R.layout.hp_home_newui_container_singe);
        addItemType(ModuleGroupV3.TYPE_AD_TWO,
                R.layout.hp_home_newui_container_ad_two);
        addItemType(ModuleGroupV3.TYPE_AD_THREE,
                R.layout.hp_home_newui_container_ad_three);
        addItemType(ModuleGroupV3.TYPE_AD_FOUR,
                R.layout.hp_home_newui_container_ad_four);
        addItemType(ModuleGroupV3.TYPE_AD_FIVES,
                R.layout.hp_home_newui_container_ad_fives);
        addItemType(ModuleGroupV3.TYPE_NEWS,
                R.layout.hp_home_newui_container_news);
        addItemType(ModuleGroupV3.TYPE_BANNER_NOBG,
                R.layout.hp_home_newui_container_banner_nobg);

        addItemType(ModuleGroupV3.TYPE_NOTICE,
                R.layout.hp_home_newui_container_notice);
        addItemType(ModuleGroupV3.TYPE_NEARBY_STATION,
                R.layout.hp_home_newui_container_nearby_station);

        addItemType(ModuleGroupV3.TYPE_NEWS_WITH_TAG,
                R.layout.hp_home_newui_container_news_with_tag);
        addItemType(ModuleGroupV3.TYPE_NEWS_WITHOUT_TAG,
                R.layout.hp_home_newui_container_news_without_tag);
    }

    /**
     * A null or empty argument leaves the list empty; the full rebind then hands the news list to
     * each news row.
     */
    public void setNews(List<NewsEntity> news) {
        this.news.clear();
        if (news != null && !news.isEmpty()) {
            this.news.addAll(news);
        }
        notifyDataSetChanged();
    }

    /**
     * Pushes the tags straight into an already bound tagged view, then rebinds all rows; convert
     * passes the same list again.
     */
    public void setNewsTags(List<NewsTagEntity> tags) {
        this.tags.clear();
        if (tags != null && !tags.isEmpty()) {
            this.tags.addAll(tags);
        }
        if(newsViewWithTag != null) {
            newsViewWithTag.setTags(this.tags);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made by a caller alter the
     * adapter's tags.
     */
    public List<NewsTagEntity> getTags() {
        return tags;
    }

    /**
     * If the tagged view is not bound yet, only the field is set and convert applies the listener
     * later.
     */
    public void setOnNewsTagClickListener(OnListItemClickListener listener) {
        mNewsTagClickListener = listener;
        if(newsViewWithTag != null) {
            newsViewWithTag.setNewsTagItemClickListener(mNewsTagClickListener);
        }
    }

    /**
     * Gives an empty string while no tagged news row has been bound.
     */
    public String getCurNewsTag() {
        return newsViewWithTag == null ? "" : newsViewWithTag.getCurTagId();
    }

    /**
     * Same clear-and-refill rule as setNews; the notice row picks the list up in convert.
     */
    public void setNotices(List<NoticeEntity> notices) {
        this.notices.clear();
        if (notices != null && !notices.isEmpty()) {
            this.notices.addAll(notices);
        }
        notifyDataSetChanged();
    }

    /**
     * Restarts banner and notice playback; each view that has not been bound yet is skipped.
     */
    public void onResume() {
        if (adBanner != null) {
            adBanner.setAdPlaying(true);
        }
        if(noticeView != null) {
            noticeView.startPlaying();
        }
    }

    /**
     * Counterpart of onResume; stops the same two views.
     */
    public void onPause() {
        if (adBanner != null) {
            adBanner.setAdPlaying(false);
        }
        if(noticeView != null) {
            noticeView.stopPlaying();
        }
    }

    /**
     * A null advert or an empty jump link does nothing and writes no log entry.
     */
    private void onAdClick(AdvertInfo advert) {
        if (advert == null) {
            return;
        }
        String url = advert.getJumpLink();
        if (!TextUtils.isEmpty(url)) {
            TorderixAdManager.getInstance().addLogs(2, advert.getAdvertisementId(),
                    advert.getAdspaceCode(), advert.getAdMaterielId());
            if (url.contains("://")) {
                Router.getInstance().buildWithUrl(url).navigation(getContext());
            } else {
                Router.getInstance().buildWithName(url).navigation(getContext());
            }
        }
    }

    /**
     * Binds one group row by its view type; each branch looks up the row's widget, gives it data,
     * and attaches a click listener that resolves a position against the list that widget was
     * given.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ModuleGroupV3 item) {
        // Shared click handler for the menu and tile rows; the position indexes into
        // item.getItemList().
        final OnListItemClickListener itemClickListener = new OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ModuleItemV3 moduleItem = item.getItemList().get(position);

                // Statistics are recorded before branching, so every click is counted whichever
                // branch runs.
                Util.addStatistics(moduleItem.getItemCode());
                // The permission check comes first: an item with a remark starting with
                // "android.permission" posts the permission event even if its URL is the scan
                // page.
                if(!StringUtil.isEmpty(moduleItem.getRemark()) && moduleItem.getRemark().startsWith("android.permission")){
                    // Items that need a runtime permission go through the permission flow first
                    EventBus.getDefault().post(new PermissionEventV3("permission",moduleItem));

                }else if(TextUtils.equals("msx://m.torderix.com/scan/index",moduleItem.getItemUrl()) || TextUtils.equals("BWTScanPage",moduleItem.getItemUrl())){
                    // Scanning is matched either by its URL or by its route name and is handed off
                    // as an event instead of being navigated to directly.
                    EventBus.getDefault().post(new PermissionEventV3("scan",moduleItem));
                }else  {
                    RouterUtil.navigateByModuleItemV3(getContext(), moduleItem);
                }

            }
        };
        // Menu rows show tags only when the group has five or more items; for example, 4 items
        // give false and 5 give true.
        boolean showTag = item.getItemList() != null && item.getItemList().size() >= 5;

        switch (helper.getItemViewType()) {
            case ModuleGroupV3.TYPE_BANNER:
                // Overwritten on each banner bind, so only the most recently bound banner is
                // paused and resumed.
                adBanner = helper.getView(R.id.banner);
                // The click listener captures this list, so a click position indexes into the ads
                // as they were at bind time.
                final List<AdvertInfo> ads = CacheHelper.getAdListFromMap(item.getAdsId());
                adBanner.setAdData(ads);
                adBanner.setItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        AdvertInfo advertInfo = ads.get(position);
                        onAdClick(advertInfo);
                    }
                });
                break;
            // Unlike TYPE_BANNER, this banner is not stored, so onResume and onPause do not
            // control it.
            case ModuleGroupV3.TYPE_BANNER_NOBG:
                AdBannerWithoutBackground mAdBannerWithoutBackground = helper
                        .getView(R.id.banner);
                final List<AdvertInfo> adList = CacheHelper.getAdListFromMap(item.getAdsId());
                mAdBannerWithoutBackground.setAdData(adList);
                mAdBannerWithoutBackground.setOnItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        AdvertInfo advertInfo = adList.get(position);
                        onAdClick(advertInfo);
                    }
                });
                break;
            case ModuleGroupV3.TYPE_NEWS:
                NewsView newsView = helper.getView(R.id.hp_news);
                newsView.setShowMore(true);
                // Attaches the adapter's news list to the group, and the click handler resolves
                // positions against that same list through getBizNews.
                item.setBizNews(news);
                newsView.setData(item);

                newsView.setOnListItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        NewsEntity news = item.getBizNews().get(position);
                        Router.getInstance().buildWithUrl(news.getUrl()).navigation();
                    }
                });
                break;
            case ModuleGroupV3.TYPE_NEWS_WITH_TAG:
                // Stored so later tag updates, tag listener changes and getCurNewsTag reach this
                // view.
                newsViewWithTag = helper.getView(R.id.hp_news_with_tag);
                newsViewWithTag.setShowMore(true);
                newsViewWithTag.setTagShow(true);
                newsViewWithTag.setMenuData(item);
                newsViewWithTag.setTags(tags);
                newsViewWithTag.setNewsTagItemClickListener(mNewsTagClickListener);
                newsViewWithTag.setNewsData(news);
                newsViewWithTag.setNewsItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Reads the adapter's news list when the click happens, so a setNews call
                        // after binding changes which entry a position maps to.
                        NewsEntity news = ContainerAdapter.this.news.get(position);
                        Router.getInstance().buildWithUrl(news.getUrl()).navigation();
                    }
                });
                break;
            case ModuleGroupV3.TYPE_NEWS_WITHOUT_TAG:
                // Uses the same widget class as the tagged row with tags hidden; it is not stored,
                // so the tag setters never reach it.
                NewsViewWithTag newsView2 = helper.getView(R.id.hp_news_without_tag);
                newsView2.setShowMore(true);
                newsView2.setTagShow(false);
                newsView2.setMenuData(item);
                newsView2.setNewsData(news);
                newsView2.setNewsItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        NewsEntity news = ContainerAdapter.this.news.get(position);
                        Router.getInstance().buildWithUrl(news.getUrl()).navigation();
                    }
                });
                break;
            case ModuleGroupV3.TYPE_MENU_SINGLE_LINE_BIG_ICON:
                BwtMenuContainer menuContainer = helper.getView(R.id.menu_container);
                // The three menu types differ only in the item layout and in the last argument,
                // which is 0 here, 1 for small icons and 2 for the double line.
                menuContainer.setData(item.getItemList(), new MenuViewBinder(
                                R.layout.uibiz_menu_item_big_icon, showTag, itemClickListener),
                        0);
                break;
            case ModuleGroupV3.TYPE_MENU_SINGLE_LINE_SMALL_ICON:
                BwtMenuContainer menuContainer2 = helper.getView(R.id.menu_container);
                menuContainer2.setData(item.getItemList(), new MenuViewBinder(
                        R.layout.uibiz_menu_item_small_icon, showTag, itemClickListener), 1);
                break;
            case ModuleGroupV3.TYPE_MENU_DOUBLE_LINE:
                BwtMenuContainer menuContainer3 = helper.getView(R.id.menu_container);
                // Clicks here resolve against this transformed list, while the container is given
                // the original list. A position therefore maps to an entry of the transformed
                // list, not of item.getItemList().
                final List<ModuleItemV3> modules = MenuTransformer
                        .transform(item.getItemList(), 2);
                menuContainer3.setData(item.getItemList(),
                        new MenuViewBinder(R.layout.uibiz_menu_item_big_icon, showTag
                                , new OnListItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // This local item hides the group parameter of convert; the
                                // branching below matches itemClickListener but reads from the
                                // transformed list.
                                ModuleItemV3 item = modules.get(position);

                                Util.addStatistics(item.getItemCode());
                                if(!StringUtil.isEmpty(item.getRemark()) && item.getRemark().startsWith("android.permission")){
                                    EventBus.getDefault().post(new PermissionEventV3("permission",item));
                                }else if(TextUtils.equals("msx://m.torderix.com/scan/index",item.getItemUrl()) || TextUtils.equals("BWTScanPage",item.getItemUrl())){
                                    EventBus.getDefault().post(new PermissionEventV3("scan",item));
                                }else  {
                                    RouterUtil.navigateByModuleItemV3(getContext(), item);
                                }

                            }
                        }), 2);
                break;
            case ModuleGroupV3.TYPE_AD_ONE:
                // The single banner's click positions index into singleAds, and like the
                // no-background banner it is not stored for pausing.
                AdSingleBanner singeBanner = helper.getView(R.id.singe_banner);
                final List<AdvertInfo> singleAds = CacheHelper.getAdListFromMap(item.getAdsId());
                singeBanner.setAdData(singleAds);
                singeBanner.setOnItemClickListener(new OnListItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        AdvertInfo advertInfo = singleAds.get(position);
                        onAdClick(advertInfo);
                    }
                });
                break;
            case ModuleGroupV3.TYPE_AD_FOUR:
                // The four tile widgets below all share itemClickListener, so their positions
                // index into the group's item list.
                BwtQuarterView bwtQuarterView = helper.getView(R.id.ad_four);
                bwtQuarterView.setData(item);
                bwtQuarterView.setOnListItemClickListener(itemClickListener);
                break;
            case ModuleGroupV3.TYPE_AD_TWO:
                BwtCoupleView bwtCoupleView = helper.getView(R.id.ad_two);
                bwtCoupleView.setData(item);
                bwtCoupleView.setOnListItemClickListener(itemClickListener);
                break;
            case ModuleGroupV3.TYPE_AD_THREE:
                BwtTrebleIView trebleView = helper.getView(R.id.ad_three);
                trebleView.setData(item);
                trebleView.setOnListItemClickListener(itemClickListener);
                break;
            case ModuleGroupV3.TYPE_AD_FIVES:
                BwtSlideView fivesView = helper.getView(R.id.ad_fives);
                fivesView.setData(item);
                fivesView.setOnListItemClickListener(itemClickListener);
                break;
            case ModuleGroupV3.TYPE_NOTICE:
                // Stored so onResume and onPause can start and stop the notice view.
                noticeView = helper.getView(R.id.hp_notice);
                noticeView.setNotices(notices);
                break;
            case ModuleGroupV3.TYPE_NEARBY_STATION:
                BwtStationView stationView = helper.getView(R.id.hp_nearby_station);
                break;
        }
    }
}
