/*
 * Lists stored history records page by page, with keyword search, single delete, clear-all,
 * collect toggling and a link to the collected list. The activity is the view for
 * OifiHistroyPresenter. getData passes mCurrentPage to getData or searchData, depending on whether
 * mKeyword is empty. The presenter answers through showHistroy, which replaces the list on page 1,
 * appends on later pages and advances the page. Page 1 is reloaded on resume (except right after
 * opening a detail page), on pull-to-refresh, on an IME search action, after clear-all and on
 * RESULT_OK. The screen marks itself active in OifiManager from onCreate to onDestroy.
 */
package com.torderix.metro.oifi.business.oifihistory;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.oifi.OifiManager;
import com.torderix.metro.oifi.R;
import com.torderix.metro.oifi.R2;
import com.torderix.metro.oifi.business.oifidetail.OifiWebViewActivity;
import com.torderix.metro.oifi.data.DataHelper;
import com.torderix.metro.oifi.entity.SoundInfo;
import com.torderix.metro.oifi.widget.SpaceItemDecoration;
import com.torderix.metro.oifi.widget.likeview.LikeView;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.tools.TimeUtil;
import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.router.Router;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class OifiHistroyActivity extends BaseActivity implements OifiHistoryContract.View{

    @BindView(R2.id.topbar_header)
    BwtTopBarView mTopBar;

    @BindView(R2.id.iv_search)
    ImageView mIvSearch;

    @BindView(R2.id.ed_keyword)
    EditText mEdKeyword;

    @BindView(R2.id.recycler)
    EasyRecyclerView mRecycler;


    private MyAdapter mAdapter;
    private OifiHistoryContract.Presenter mPresenter;
    /**
     * The next page to request, starting at 1. It is reset to 1 before each full reload and
     * increased by showHistroy after each result.
     */
    private int mCurrentPage = 1;
    /**
     * Mirrors the edit text on every change, so scroll-loads and refreshes also use whatever text
     * is typed, even before the search key is pressed.
     */
    private String mKeyword;
    /**
     * Holds each distinct sci shown since the last page-1 load and is cleared together with the
     * adapter.
     */
    private List<String> mSciList = new ArrayList<>(); //防止在线消息和history重复
    /**
     * These top bar icons are built in init, and showHistroy shows them only while the list has
     * items.
     */
    ImageView mIvCollect;
    ImageView mIvTrash;
    /**
     * Time of the last long-press dialog. Another long press within 1000 ms shows no dialog.
     */
    private long mShowDialogntervalTime = 0; //解决弹多个dialog的问题

    /**
     * Set when a row opens the detail page, so the next onResume skips one reload and resets the
     * flag.
     */
    private boolean isClickReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new OifiHistroyPresenter(this);
        mPresenter.attachView(this);
        init();
        OifiManager.getInstance().setOifiHistroyActive(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so events reach the presenter only
        // while this screen is in the foreground.
        mPresenter.registerEvent();
        if (!isClickReturn) {
            mCurrentPage = 1;
            getData();
        } else {
            isClickReturn = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.unregisterEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        OifiManager.getInstance().setOifiHistroyActive(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bwtoifi_activity_oifi_histroy;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK, such as the detail banner tap,
        // reloads page 1.
        if (resultCode == RESULT_OK){
            mCurrentPage = 1;
            getData();
        }
    }

    @Override
    public void showHistroy(List<SoundInfo> list) {
        // Stops the refresh spinner, which getData starts for searches.
        mRecycler.setRefreshing(false);
        // Page 1 replaces both the adapter contents and mSciList, while later pages append.
        if (mCurrentPage == 1) {
            mAdapter.clear();
            mSciList.clear();//用于去重
        }
        for (SoundInfo info : list) {
            if (!mSciList.contains(info.getSci())) {
                mSciList.add(info.getSci());
            }
        }
        mAdapter.addAll(list);
        // The page is advanced before the size check, so a short page still moves mCurrentPage
        // past it.
        mCurrentPage++;
        // A page of fewer than 10 items ends paging. For example, page 1 returning 0 items shows
        // the empty view, while page 2 returning 4 items after 10 shows the no-more footer.
        if (list == null || list.size() < 10) {
            //没数据
            mAdapter.stopMore();
            if (mAdapter.getCount() < 1) {
                mRecycler.showEmpty();
            } else {
                if (mCurrentPage > 1) {
                    mAdapter.setNoMore(LayoutInflater.from(this).inflate(R.layout.bwtoifi_view_no_more, null));
                }
            }
        }

        // Both top bar icons hide when the list is empty.
        mIvTrash.setVisibility(mAdapter.getAllData().size() > 0 ? View.VISIBLE : View.GONE);
        mIvCollect.setVisibility(mAdapter.getAllData().size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void init() {
        mTopBar.setTitle(getString(R.string.bwtoifi_main_title_right));
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight() {
            }

        });

        // The icons are created in code and padded 12 dp on each side before being added to the
        // top bar's right menu.
        mIvCollect = new ImageView(this);
        mIvCollect.setImageResource(R.mipmap.bwtoifi_ic_collect);
        int padding = DensityUtil.dp2px(this, 12);
        mIvCollect.setPadding(padding, 0, padding, 0);
        mTopBar.addRightMenu(mIvCollect, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Router.getInstance().buildWithUrl("msx://m.torderix.com/oifi/collect").navigation(OifiHistroyActivity.this);
            }
        });

        mIvTrash = new ImageView(this);
        mIvTrash.setImageResource(R.mipmap.bwtoifi_ic_trash);
        mIvTrash.setPadding(padding, 0, padding, 0);
        mTopBar.addRightMenu(mIvTrash, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list shows no confirm dialog.
                if (mAdapter.getCount() == 0) {
                    return;
                }
                new BwtAlertDialog.Builder(OifiHistroyActivity.this)
                        .setMessage("确定清空所有记录？")
                        .setButtons(new CharSequence[]{"取消", "确认"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is 1 for the second label, the confirm button.
                                if (which == 1) {
                                    //清空所有历史记录
                                    mCurrentPage = 1;
                                    // deleteAll is called before getData, so the page-1 reload is
                                    // requested after the clear.
                                    mPresenter.deleteAll();
                                    getData();
                                }
                            }
                        }).create().show();
            }
        });

        mAdapter = new MyAdapter(this);
        mRecycler.setEmptyView(R.layout.bwtoifi_view_empty_oifi);
        // A progress view shows until the adapter first gets data.
        mRecycler.setAdapterWithProgress(mAdapter);
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this, 6)));

        mRecycler.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                getData();
            }
        });
        // showHistroy can later set a freshly inflated no-more footer in place of this one.
        mAdapter.setNoMore(R.layout.bwtoifi_view_no_more);
        // Showing or tapping the more footer loads mCurrentPage, which showHistroy has already
        // advanced to the next page.
        mAdapter.setMore(R.layout.bwtoifi_view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getData();
            }

            @Override
            public void onMoreClick() {
                getData();
            }
        });
        // Showing or tapping the error footer resumes load-more.
        mAdapter.setError(R.layout.bwtoifi_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                mAdapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                mAdapter.resumeMore();
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mAdapter.getItem(position) != null) {
                    SoundInfo soundInfo = mAdapter.getItem(position);
                    // The detail page opens for result with request code 1099, taking the item's
                    // content as "url" and its skey as "sci".
                    Intent intent = new Intent(OifiHistroyActivity.this, OifiWebViewActivity.class);
                    intent.putExtra("url", soundInfo.getContent());
                    intent.putExtra("sci", soundInfo.getSkey());
                    startActivityForResult(intent, 1099);
                    isClickReturn = true;

                    //更新小红点
                    mAdapter.getItem(position).setIsRead(1);
                    // Only the adapter's copy is marked read here. The detail page marks the
                    // stored record read by key in its onCreate.
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final int position) {
                // The 1000 ms gap stops repeated long presses from stacking dialogs.
                if (System.currentTimeMillis() - mShowDialogntervalTime > 1000) {
                    mShowDialogntervalTime = System.currentTimeMillis();
                    new BwtAlertDialog.Builder(OifiHistroyActivity.this).setMessage("是否删除？")
                            .setButtons(new CharSequence[]{"取消", "确认"}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The position is checked again because the list may have
                                    // shrunk, for example by a reload, while the dialog was open.
                                    if (which == 1 && position < mAdapter.getCount()) {
                                        SoundInfo soundInfo = mAdapter.getItem(position);
                                        //删除数据库对应条目
                                        DataHelper.deleteSoundInfo(OifiHistroyActivity.this, soundInfo);
                                        // The stored row is deleted first, then the row is removed
                                        // from the adapter.
                                        mAdapter.remove(position);
                                    }
                                }
                            }).create().show();
                }
                // Returns true whether or not a dialog opened, reporting the long press as
                // handled.
                return true;
            }
        });
        mEdKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEdKeyword.setInputType(InputType.TYPE_CLASS_TEXT);
        mEdKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done, Search and IME_NULL (as from an Enter key) all start a search from page 1.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    mCurrentPage = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
        mEdKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mKeyword = mEdKeyword.getText().toString();

            }
        });

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change closes the soft keyboard.
                CommonUtil.closeSoftKeyboard(OifiHistroyActivity.this);
            }
        });
    }

    /**
     * An empty keyword loads plain history, and any other keyword runs a search with the spinner
     * on. For example, "abc" on page 1 calls searchData(1, "abc", false).
     */
    private void getData() {
        if (StringUtil.isEmpty(mKeyword)) {
            mPresenter.getData(mCurrentPage, false);
        } else {
            mRecycler.setRefreshing(true);
            mPresenter.searchData(mCurrentPage, mKeyword, false);
        }

    }

    /**
     * Today's times show as "HH:mm:ss", while other days use "yyyy-MM-dd HH:mm:ss". checkIsToday
     * receives the timestamp as a string.
     */
    public String getOifiDate(long date) {
        if (TimeUtil.checkIsToday("" + date)) {
            return TimeUtil.getDateFormat(date, "HH:mm:ss");
        } else {
            return TimeUtil.getDateFormat(date, "yyyy-MM-dd HH:mm:ss");
        }
    }

    class MyAdapter extends RecyclerArrayAdapter<SoundInfo> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same layout, and viewType is ignored.
            View view = LayoutInflater.from(OifiHistroyActivity.this).inflate(R.layout.bwtoifi_item_oifi_histroy, parent, false);
            return new InnerViewHolder(view);
        }

        class InnerViewHolder extends BaseViewHolder<SoundInfo> {

            @BindView(R2.id.tv_title)
            TextView tvTitle;

            @BindView(R2.id.tv_content)
            TextView tvContent;

            @BindView(R2.id.tv_date)
            TextView tvDate;

            @BindView(R2.id.iv_reddot)
            ImageView ivDot;

            @BindView(R2.id.lvFocus)
            LikeView ivFocus;

            public InnerViewHolder(View itemView) {
                super(itemView);
                // Fills the row fields through the generated InnerViewHolder binding.
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void setData(final SoundInfo data) {
                // Empty titles and addresses fall back to fixed placeholder text.
                tvTitle.setText(TextUtils.isEmpty(data.getTitle()) ? "未知标题" : data.getTitle());
                tvContent.setText(TextUtils.isEmpty(data.getAddress()) ? "位置未知" : data.getAddress());
                tvDate.setText(getOifiDate(data.getReceiveTime()));
                // Only isRead == 1 hides the red dot, so any other value shows it.
                if (data.getIsRead() == 1) {
                    //已读
                    ivDot.setVisibility(View.GONE);
                } else {
                    //未读
                    ivDot.setVisibility(View.VISIBLE);
                }

                // Reused holders get the like state reset on every bind to match isCollected.
                if (data.isCollected()) {
                    ivFocus.selectLike();
                } else {
                    ivFocus.deselectLike();
                }

                ivFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The LikeView's state at click time is copied into the record, which is
                        // then handed to the presenter.
                        data.setCollected(ivFocus.getState());
                        mPresenter.collectHistory(data);
                    }
                });

            }


        }
    }

    @Override
    public String getPageTitle() {
        // The fixed page title is "历史记录".
        return "历史记录";
    }
}
