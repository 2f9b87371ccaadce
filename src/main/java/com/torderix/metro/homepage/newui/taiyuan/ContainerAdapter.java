/*
 * Binds home-page list items to one of two kinds of view, chosen by item type: an ad banner filled
 * from cached advert lists, or a tweet card with an icon and title sized to the screen width.
 * Tapping a tweet card first shrinks it. When the shrink ends, the card plays a grow-and-fade
 * animation and the app routes to the item's URL. Tapping a banner slide routes through that
 * advert's jump link.
 */
package com.torderix.metro.homepage.newui.taiyuan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderix.metro.R;
import com.torderix.metro.bwtadui.TorderixAdManager;
import com.torderix.metro.bwtadui.api.cache.CacheHelper;
import com.torderix.metro.bwtadui.api.entity.AdvertInfo;
import com.torderix.metro.bwtadui.newui.AdSingleBanner;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.ScreenUtil;
import com.torderix.router.Router;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ContainerAdapter extends BaseMultiItemQuickAdapter<HomeModuleTy, BaseViewHolder> {

    /**
     * Normal and link tweets share one layout, so only the type constant differs between them.
     */
    public ContainerAdapter(List<HomeModuleTy> data) {
        super(data);
        addItemType(HomeModuleTy.TYPE_AD, R.layout.hp_home_newui_container_singe);
        addItemType(HomeModuleTy.TYPE_TWEET_NORMAL, R.layout.hp_home_tweet_normal);
        addItemType(HomeModuleTy.TYPE_TWEET_LINK, R.layout.hp_home_tweet_normal);
        addItemType(HomeModuleTy.TYPE_TWEET_MV, R.layout.hp_home_tweet_mv);
        addItemType(HomeModuleTy.TYPE_TWEET_VOICE, R.layout.hp_home_tweet_voice);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModuleTy item) {
        // The view type comes from HomeModuleTy.getItemType, so each branch fills only the views
        // its registered layout holds.
        switch (helper.getItemViewType()) {
            case HomeModuleTy.TYPE_AD:
                final AdSingleBanner banner = helper.getView(R.id.singe_banner);
                int actualHeight = TorderixAdManager.getInstance().getActualHeight(getContext(), item.getAdWidth(), item.getAdHeight());// 得到banner的实际高度

                // -1 is MATCH_PARENT, so the banner spans the parent width minus 16dp on each
                // side, with 12dp above and below. The params type expects a FrameLayout parent.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, actualHeight);
                layoutParams.setMargins(DensityUtil.dp2px(getContext(), 16), DensityUtil.dp2px(getContext(), 12), DensityUtil.dp2px(getContext(), 16), DensityUtil.dp2px(getContext(), 12));
                banner.setLayoutParams(layoutParams);

                // Adverts are looked up by ads id, which the model returns as an empty string
                // rather than null. The same list feeds the slides and the click lookup, so a
                // click position indexes the list that was shown.
                final List<AdvertInfo> adlist = CacheHelper.getAdListFromMap(item.getAdsId());
                banner.setAdData(adlist, -1, actualHeight);
                banner.setOnItemClickListener(position -> onAdClick(adlist.get(position)));
                break;
            case HomeModuleTy.TYPE_TWEET_NORMAL:
            case HomeModuleTy.TYPE_TWEET_LINK:
                // The number is the image height in 750ths of the screen width: video cards use
                // 424 and the others use 562.
                setTweetCardStyle(helper, item, 562);
                break;
            case HomeModuleTy.TYPE_TWEET_MV:
                setTweetCardStyle(helper, item, 424);
                break;
            case HomeModuleTy.TYPE_TWEET_VOICE:
                setTweetCardStyle(helper, item, 562);
                break;
            default:
                break;
        }

    }


    /**
     * Fills the icon and title, installs the animate-then-route click handler, and sizes the icon
     * to full screen width. The height is width * height / 750 in integer math, so on a 1080px
     * screen 562 gives 809px and 424 gives 610px.
     */
    private void setTweetCardStyle(BaseViewHolder helper, final HomeModuleTy item, int height) {
        SimpleDraweeView icon = helper.getView(R.id.home_sdv_tweet_icon);
        TextView title = helper.getView(R.id.home_tv_tweet_title);
        icon.setImageURI(Uri.parse(item.getItemIcon()));
        title.setText(item.getItemName());
        RelativeLayout rl_tweet = helper.getView(R.id.home_rl_tweet_relativelayout);
        // Routing waits until the shrink animation ends, so the press feedback is visible before
        // navigation.
        rl_tweet.setOnClickListener(v -> showAnim(v, () -> {
            resetAndMagnifyAnim(v);
            Router.getInstance().buildWithUrl(item.getItemUrl()).navigation(getContext());
        }));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        layoutParams.width = ScreenUtil.getWidth(getContext());
        layoutParams.height = ScreenUtil.getWidth(getContext()) * height / 750;
        icon.setLayoutParams(layoutParams);
    }

    /**
     * Scales the view from full size to 90% on both axes over 300ms. When a listener is given, it
     * is called when the set ends; with a null listener only the shrink runs.
     */
    private void showAnim(View view, OnClickAnimListener listener) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animatorX1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f);
        ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f);

        animatorX1.setDuration(300);
        animatorY1.setDuration(300);
        animatorSet.play(animatorX1).with(animatorY1);

        animatorSet.start();
        if (listener == null) {
            return;
        }
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
                super.onAnimationEnd(animation);
            }
        });
    }

    private void resetAnim(View view) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animatorX1 = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f);
        ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f);

        animatorX1.setDuration(300);
        animatorY1.setDuration(300);


        animatorSet.play(animatorX1).with(animatorY1);

        animatorSet.start();
    }

    /**
     * Picks up from the 90% press state. Scale grows to 120% while alpha drops to 0.2 over 300ms,
     * then the second trio returns scale and alpha to 1 using the animators' default duration.
     */
    private void resetAndMagnifyAnim(View view) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.2f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.2f);
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f);
        animatorX.setDuration(300);
        animatorY.setDuration(300);
        animatorA.setDuration(300);

        ObjectAnimator animatorX1 = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1f);
        ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1f);
        ObjectAnimator animatorA1 = ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1f);

        // Each after() makes the grow-and-fade trio a predecessor of the play group, so the return
        // to normal starts only once that trio has finished.
        animatorSet.play(animatorX1).with(animatorY1).with(animatorA1).after(animatorX)
                .after(animatorY).after(animatorA);

        animatorSet.start();
    }

    /**
     * 外链click
     *
     * @param entity
     */
    private void onAdClick(AdvertInfo entity) {
        // A null advert, or one with an empty jump link, does nothing.
        if (entity == null) {
            return;
        }
        String url = entity.getJumpLink();
        if (!TextUtils.isEmpty(url)) {
            // A link containing a scheme separator is routed as a URL; anything else is looked up
            // as a named route.
            if (url.contains("://")) {
                Router.getInstance().buildWithUrl(url).navigation(getContext());
            } else {
                Router.getInstance().buildWithName(url).navigation(getContext());
            }
        }

    }


    /**
     * Callback run when the press-shrink animation ends.
     */
    private interface OnClickAnimListener {
        void onAnimationEnd();
    }

}
