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
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.base.BaseApplication;
import com.torderix.metro.lanuch.StartUpManager;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.PermissionUtil;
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
public class NanJingIntroActivity extends BaseActivity implements IntroContract.View {

    /**
     * Set by NanJingIntroActivity_ViewBinding from R.id.vp, and set back to null by its unbind.
     */
    @BindView(R.id.vp)
    ViewPager mVp;

    @BindView(R.id.tv_skip)
    TextView mTvSkip;


    private Disposable mDisposable;

    private IntroContract.Presenter mPresenter;

    @BindView(R.id.ll_indicator)
    LinearLayout mllIndicator;

    /**
     * Holds one dash per page once initIndicator runs with two or more pages; with fewer it stays
     * this initial four-slot array holding no views.
     */
    private View[] mIndicator_imgs = new View[4];
    private List<View> mListViews;
    /**
     * Replaced in initUI by the configured image count, which may be 0.
     */
    private int mPages = 4;

    public String mSchemeUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new IntroPresenter(this);
        mPresenter.attachView(this);

        // Must be set before initUI, because initViewPager builds every page URI from it.
        mSchemeUri = "res://" + getPackageName() + "/";
        initUI();

        // Runs after the UI is built, so the dialog opens over the intro pages.
        checkAgreementDialog();
    }

    private void checkAgreementDialog() {
        if (!StartUpManager.isNeedShowAgreementDialog()) return;
        if (BaseApplication.getINSTANCE().getHelper() == null) {
            ToastUtil.showMessage(this, "请继承BaseApplication");
            return;
        }
        // Defaults to false, so the dialog opens whenever no value has been stored under this key.
        boolean isShow = SPUtil.getBoolean(this, LoginConstants.LOGIN_SP_FILE_NAME,
                LoginConstants.LOGIN_SP_AGREEMENT_KEY_NEW, false);
        if (!isShow) {
            new AgreementPopDialog(this).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.startup_activity_intro_nanjing;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.startup_intro_title);
    }

    private void initUI() {
        // An empty array gives 0 here, and initIndicator and initViewPager each then use four
        // default pages instead.
        mPages = StartUpManager.getIntroImageResource().length;
        initIndicator(mPages);
        initViewPager(mPages);

        // Besides this check, initIndicator also hides the top skip when there is only one page.
        if (!StartUpManager.isShowTopSkip()) {
            mTvSkip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant callback is empty, so permission results do not change the intro flow.
        PermissionUtil.requestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionUtil.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode, boolean isAllGranted) {
            }
        }, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Setting the field to null after disposing keeps a second pass from disposing it again.
        if (null != mDisposable) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (null != mPresenter) {
            // Pairs with attachView in onCreate.
            mPresenter.detachView();
        }
    }

    @OnClick({
            R.id.tv_skip})
    public void onClick() {
        // Does the same as the skip image on the last page.
        mPresenter.toNextPage();
    }

    private void initIndicator(int pages) {
        int length = StartUpManager.getIntroImageResource().length;
        // Example: an empty array gives pages 4, which matches the four default images; one image
        // gives pages 1 and takes the early return below.
        pages = length > 0 ? pages : 4;
        // With a single page there is nothing to indicate or skip, so both controls are hidden and
        // the array is not rebuilt.
        if (pages < 2) {
            mllIndicator.setVisibility(View.GONE);
            mTvSkip.setVisibility(View.GONE);
            return;
        }
        mIndicator_imgs = new View[pages];
        LinearLayout.LayoutParams layoutParams;
        View view;
        for (int i = 0; i < pages; i++) {
            view = new View(this);
            // Each dash is 14dp wide and 4dp tall.
            layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(this, 14), DensityUtil.dp2px(this, 4));
            view.setLayoutParams(layoutParams);
            mIndicator_imgs[i] = view;
            mIndicator_imgs[i].setBackgroundResource(R.drawable.startup_intro_indicator_bg);
            // Unselected dashes are INVISIBLE, not GONE, so every dash keeps its slot and the
            // visible one stays at its page's position.
            if (i == 0) {
                mIndicator_imgs[i].setVisibility(View.VISIBLE);
            } else {
                mIndicator_imgs[i].setVisibility(View.INVISIBLE);
            }
            mllIndicator.setBackgroundResource(R.drawable.startup_intro_indicator_layout_bg);
            mllIndicator.addView(mIndicator_imgs[i]);

        }
    }

    private void initViewPager(int pages) {
        mListViews = new ArrayList<>();
        //从资源数组里面获取引导页资源，若资源个数为0，取默认的四个资源
        int length = StartUpManager.getIntroImageResource().length;
        if (length > 0) {
            for (int i = 0; i < pages; i++) {
                // Only the last configured image uses the inflated layout with the skip image.
                // Example: with three images, indices 0 and 1 are plain SimpleDraweeViews and
                // index 2 is inflated.
                if (i == pages - 1) {
                    View itemView = getLayoutInflater().inflate(R.layout.startup_activity_intro_nanjing_4, null);
                    SimpleDraweeView mMainImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_main);
                    mMainImage.setImageURI(Uri.parse(mSchemeUri + StartUpManager.getIntroImageResource()[i]));
                    ImageView mSkipImage = (ImageView) itemView.findViewById(R.id.tv_main_skip);
                    // The layout's own skip image is replaced only when a positive resource id is
                    // configured.
                    if (StartUpManager.getSkipImageResource() > 0) {
                        mSkipImage.setImageResource(StartUpManager.getSkipImageResource());
                    }
                    mSkipImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPresenter.toNextPage();
                        }
                    });
                    mListViews.add(itemView);
                } else {
                    SimpleDraweeView sdImage = new SimpleDraweeView(this);
                    sdImage.setImageURI(Uri.parse(mSchemeUri + StartUpManager.getIntroImageResource()[i]));
                    mListViews.add(sdImage);
                }
            }
        } else {
            // Four bundled images are used here, and the fourth is inflated with a skip image just
            // like a configured last page.
            SimpleDraweeView av1 = new SimpleDraweeView(this);
            av1.setImageURI(Uri.parse(mSchemeUri + R.mipmap.startup_guide_1));
            SimpleDraweeView av2 = new SimpleDraweeView(this);
            av2.setImageURI(Uri.parse(mSchemeUri + R.mipmap.startup_guide_2));
            SimpleDraweeView av3 = new SimpleDraweeView(this);
            av3.setImageURI(Uri.parse(mSchemeUri + R.mipmap.startup_guide_3));
            View itemView = getLayoutInflater().inflate(R.layout.startup_activity_intro_nanjing_4, null);
            SimpleDraweeView mMainImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_main);
            mMainImage.setImageURI(Uri.parse(mSchemeUri + R.mipmap.startup_guide_4));
            itemView.findViewById(R.id.tv_main_skip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.toNextPage();
                }
            });

            mListViews.add(av1);
            mListViews.add(av2);
            mListViews.add(av3);
            mListViews.add(itemView);
        }

        mVp.setAdapter(new MyPagerAdapter(mListViews));
        mVp.setCurrentItem(0);
        // With four pages a limit of 3 keeps every page attached whatever page is current; with
        // more pages, distant ones are removed and added again through the adapter.
        mVp.setOffscreenPageLimit(3);
        mVp.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Returns the views built in initViewPager, not new ones, so destroyItem must remove a view
     * before instantiateItem can add that same instance again.
     */
    public class MyPagerAdapter extends PagerAdapter {
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position));
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity is enough because instantiateItem returns the page view itself as its key.
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no adapter state, and restoreState ignores whatever it is
            // given.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            //页面选中，底部指示灯变化
            if (position < mIndicator_imgs.length) {
                for (int i = 0; i < mIndicator_imgs.length; i++) {
                    mIndicator_imgs[i].setVisibility(View.INVISIBLE);
                }
                // Positions past the end of the dash array leave the indicator unchanged.
                mIndicator_imgs[position].setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
