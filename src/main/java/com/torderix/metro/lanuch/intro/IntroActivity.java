package com.torderix.metro.lanuch.intro;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torderix.metro.R;
import com.torderix.metro.R2;
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.base.BaseApplication;
import com.torderix.metro.lanuch.StartUpManager;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.usermanager.LoginConstants;
import com.torderix.metro.usermanager.business.agreement.AgreementPopDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导界面
 */

public class IntroActivity extends BaseActivity implements IntroContract.View {

    @BindView(R2.id.vp)
    ViewPager mVp;

    @BindView(R2.id.tv_skip)
    TextView mTvSkip;

    @BindView(R2.id.ll_indicator)
    LinearLayout mllIndicator;

    /**
     * Replaced in initIndicator with one slot per page, but only when there are two or more pages.
     */
    private ImageView[] mIndicator_imgs = new ImageView[4];
    private int mPages = 4;
    private List<View> mListViews;//ViewPager的源数据

    private IntroContract.Presenter mPresenter;
    private Disposable mDisposable;

    public String mSchemeUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity passes itself as the context; IntroPresenter casts it back to Activity so
        // it can finish the screen.
        mPresenter = new IntroPresenter(this);
        mPresenter.attachView(this);
        mSchemeUri = "res://" + getPackageName() + "/";
        initUI();
        // Runs after the pages exist, so the dialog opens over the finished guide.
        checkAgreementDialog();
    }

    private void checkAgreementDialog() {
        // Three gates apply in turn. The StartUpManager flag must be set, and the application
        // helper must be non-null, otherwise only a toast is shown. Finally, the stored agreement
        // key must be false or absent, since a missing key reads as false.
        if (!StartUpManager.isNeedShowAgreementDialog()) return;
        if(BaseApplication.getINSTANCE().getHelper() == null){
            ToastUtil.showMessage(IntroActivity.this, "请继承BaseApplication");
            return;
        }
        if (!SPUtil.getBoolean(this, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_AGREEMENT_KEY_NEW, false)) {
            new AgreementPopDialog(this).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.startup_activity_intro;
    }

    private void initUI() {
        // This is zero when no images were configured; initIndicator and initViewPager both treat
        // zero as the built-in four-page set.
        mPages = StartUpManager.getIntroImageResource().length;
        initIndicator(mPages);
        initViewPager(mPages);
        // Hides the top skip when the setting disables it; initIndicator may already have hidden
        // it for a single page.
        if (!StartUpManager.isShowTopSkip()) {
            mTvSkip.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any stored subscription and clears the field, so a repeated call does nothing.
        if (null != mDisposable) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (null != mPresenter) {
            mPresenter.detachView();
        }
    }

    @OnClick(R2.id.tv_skip)
    public void onClick() {
        // The top skip leads to the same exit as the last page's button.
        mPresenter.toNextPage();
    }

    private void initIndicator(int pages) {
        // With no configured images the built-in set has four pages, so four dots are drawn
        // instead of none.
        if (StartUpManager.getIntroImageResource().length <= 0) {
            pages = 4;
        }
        // A single page needs neither dots nor a top skip. For example, one configured image hides
        // both and leaves the dot array unchanged.
        if (pages < 2) {
            mllIndicator.setVisibility(View.GONE);
            mTvSkip.setVisibility(View.GONE);
            return;
        }
        mIndicator_imgs = new ImageView[pages];
        for (int i = 0; i < pages; i++) {
            ImageView mIndicator_img = new ImageView(this);
            // Each dot is 8dp square, with 10dp margins except 7dp on the right, converted to
            // pixels for this screen.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(this, 8), DensityUtil.dp2px(this, 8));
            lp.setMargins(DensityUtil.dp2px(this, 10), DensityUtil.dp2px(this, 10), DensityUtil.dp2px(this, 7), DensityUtil.dp2px(this, 10));
            mIndicator_img.setLayoutParams(lp);
            mIndicator_imgs[i] = mIndicator_img;
            // The first dot starts focused to match setCurrentItem(0) below.
            if (i == 0) {
                mIndicator_imgs[i].setImageResource(R.mipmap.startup_dian_focus);
            } else {
                mIndicator_imgs[i].setImageResource(R.mipmap.startup_dian_unfocus_new);
            }
            mllIndicator.addView(mIndicator_imgs[i]);
        }
    }

    private void initViewPager(int pages) {

        mListViews = new ArrayList<>();


        if (StartUpManager.getIntroImageResource().length > 0) {

            for (int i = 0; i < pages; i++) {
                // Only the last configured image gets the layout with a skip button. With three
                // images, pages 0 and 1 are plain image views and page 2 uses the layout.
                if (i == pages - 1) {
                    View view = getLayoutInflater().inflate(R.layout.startup_activity_intro_4, null);
                    SimpleDraweeView sdv_main = view.findViewById(R.id.sdv_main);
                    sdv_main.setImageURI(Uri.parse(mSchemeUri + StartUpManager.getIntroImageResource()[i]));
                    ImageView sd_skip = view.findViewById(R.id.tv_main_skip);
                    // Zero keeps the layout's default skip image.
                    if (StartUpManager.getSkipImageResource() > 0) {
                        sd_skip.setImageResource(StartUpManager.getSkipImageResource());
                    }
                    sd_skip.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            mPresenter.toNextPage();
                        }
                    });
                    mListViews.add(view);
                } else {
                    SimpleDraweeView sdv_main = new SimpleDraweeView(this);
                    sdv_main.setImageURI(Uri.parse(mSchemeUri + StartUpManager.getIntroImageResource()[i]));
                    mListViews.add(sdv_main);
                }
            }
        } else {
            // Fallback set: three plain guide images, then the skip-button layout holding the
            // fourth image. The skip image is not replaced here.
            SimpleDraweeView sdv_main = new SimpleDraweeView(this);
            sdv_main.setImageURI(Uri.parse(mSchemeUri + R.mipmap.startup_guide_1));
            mListViews.add(sdv_main);

            sdv_main = new SimpleDraweeView(this);
            sdv_main.setImageURI(Uri.parse(mSchemeUri + R.mipmap.startup_guide_2));
            mListViews.add(sdv_main);

            sdv_main = new SimpleDraweeView(this);
            sdv_main.setImageURI(Uri.parse(mSchemeUri + R.mipmap.startup_guide_3));
            mListViews.add(sdv_main);

            View view = getLayoutInflater().inflate(R.layout.startup_activity_intro_4, null);
            sdv_main = view.findViewById(R.id.sdv_main);
            sdv_main.setImageURI(Uri.parse(mSchemeUri + R.mipmap.startup_guide_4));
            View tv_main_skip = view.findViewById(R.id.tv_main_skip);
            tv_main_skip.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mPresenter.toNextPage();
                }
            });
            mListViews.add(view);

        }


        mVp.setAdapter(new MyPagerAdapter(mListViews));
        mVp.setCurrentItem(0);
        // A limit of three keeps up to three pages on each side alive, so a four-page guide stays
        // fully created.
        mVp.setOffscreenPageLimit(3);
        // The listener is set after setCurrentItem(0), so the initial selection does not reach it.
        mVp.setOnPageChangeListener(new MyOnPageChangeListener());


    }

    /**
     * Hands the prebuilt page views to the pager. Each page object is the view itself, so the
     * identity check in isViewFromObject matches them.
     */
    public class MyPagerAdapter extends PagerAdapter {

        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }


        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Removes and re-adds the same stored view instances instead of inflating new ones, so
         * page content survives scrolling away and back.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position));
            return mListViews.get(position);
        }

        /**
         * Returns no state, and restoreState ignores what it is given, so the pager keeps no
         * adapter state when the activity is recreated.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Clears every dot, then focuses the selected one; the index check skips any position
         * beyond the dot array.
         */
        @Override
        public void onPageSelected(int index) {
            if (index < mIndicator_imgs.length) {
                for (int i = 0; i < mIndicator_imgs.length; i++) {
                    mIndicator_imgs[i].setImageResource(R.mipmap.startup_dian_unfocus_new);
                }
                mIndicator_imgs[index].setImageResource(R.mipmap.startup_dian_focus);
            }
        }
    }

    @Override
    public String getPageTitle() {
        return "引导介绍页";
    }
}
