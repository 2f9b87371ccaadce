/*
 * A rotating notice ticker built on a ViewSwitcher, with two TextViews that take turns showing a
 * styled title and content. setNotices puts the first notice in the current view and the next one
 * in the hidden view, then startPlaying posts mScrollRunnable on the main handler. Each run calls
 * showNext and reposts itself. When the in-animation ends, showNextNotice advances mCurIndex and
 * preloads the following notice into the now-hidden view. A click reports the notice at mCurIndex
 * to the listener, or navigates through Router when no listener is set.
 */
package com.torderix.msx.uiwidget.components.notice;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.torderix.metro.basebiz.api.entity.bas.NoticeEntity;
import com.torderix.metro.tools.ThreadUtil;
import com.torderix.msx.uiwidget.R;
import com.torderix.router.Router;

import java.util.ArrayList;
import java.util.List;

public class ScrollNoticeView extends ViewSwitcher implements View.OnClickListener {
    private static final int DEFAULT_DURATION = 3000;
    /**
     * This is a private copy of the notices; setNotices replaces its contents rather than keeping
     * the caller's list.
     */
    private final List<NoticeEntity> mNoticeEntities = new ArrayList<>();
    private TextView mTvNotice1;
    private TextView mTvNotice2;
    private int mCurIndex = 0;
    private int mDuration = DEFAULT_DURATION;
    /**
     * The handler is fetched lazily in startPlaying and cleared on detach, so stopPlaying does
     * nothing before the first start.
     */
    private Handler mHandler;
    private OnNoticeClickListener mOnNoticeClickListener;

    private Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            ScrollNoticeView.this.showNext();
            // Reposting itself keeps the loop going until stopPlaying removes the callback, so a
            // switch happens every mDuration ms, which is 3000 by default.
            mHandler.postDelayed(mScrollRunnable, mDuration);
        }
    };

    public ScrollNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollNoticeView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The loop is stopped before the handler is dropped so that no pending switch fires on a
        // detached view; a later startPlaying fetches the handler again.
        stopPlaying();
        mHandler = null;
        super.onDetachedFromWindow();
    }

    private void init(Context context) {
        mTvNotice1 = createContentText(context);
        mTvNotice2 = createContentText(context);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.uibiz_notice_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.uibiz_notice_out));
        // Advancing at the end of the in-animation, not when showNext is called, means getNextView
        // already returns the view that just slid out.
        getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showNextNotice();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mTvNotice1.setOnClickListener(this);
        mTvNotice2.setOnClickListener(this);
    }

    private TextView createContentText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(getResources().getColor(R.color.uibiz_text_color_tips));
        textView.setMaxLines(2);
        textView.setTextSize(12);
        textView.setLineSpacing(1, 1.2f);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Each created TextView is added as a child, so getCurrentView and getNextView alternate
        // between these two views.
        addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return textView;
    }

    // Advances the current index and preloads the following notice into the hidden view
    private void showNextNotice() {
        if (mNoticeEntities.isEmpty()) {
            return;
        }
        // The index wraps around: with 3 notices, mCurIndex 2 becomes 0 and index 1 is loaded into
        // the hidden view.
        if (mCurIndex + 1 < mNoticeEntities.size()) {
            mCurIndex++;
        } else {
            mCurIndex = 0;
        }
        int index = mCurIndex + 1 < mNoticeEntities.size() ? mCurIndex + 1 : 0;
        NoticeEntity noticeEntity = mNoticeEntities.get(index);
        TextView textView = (TextView) ScrollNoticeView.this.getNextView();
        SpannableStringBuilder noticeText = getNoticeText(noticeEntity);
        textView.setText(noticeText);
    }

    @Override
    public void onClick(View v) {
        // Either child counts because the visible one alternates, and the bounds check guards the
        // get(mCurIndex) call.
        if ((v == mTvNotice1 || v == mTvNotice2) && mCurIndex < mNoticeEntities.size()) {
            NoticeEntity noticeEntity = mNoticeEntities.get(mCurIndex);
            if (mOnNoticeClickListener != null) {
                mOnNoticeClickListener.onClick(noticeEntity);
            } else {
                // Without a listener, the click opens a fixed Router route with fixed string
                // extras instead of reporting the notice.
                Router.getInstance().buildWithUrl("BWTMessageListPage")
                        .withString("msg_biz_type", "2")
                        .withString("msg_biz_type_name", "公告消息")
                        .withString("isGroup", "1")
                        .navigation(getContext());
            }
        }
    }

    public void setNotices(List<NoticeEntity> noticeEntities) {
        // Stopping first means no pending switch runs while the list is being replaced.
        stopPlaying();
        mNoticeEntities.clear();
        mCurIndex = 0;
        if (noticeEntities != null && !noticeEntities.isEmpty()) {
            mNoticeEntities.addAll(noticeEntities);
        }
        if (!mNoticeEntities.isEmpty()) {
            NoticeEntity noticeEntity = mNoticeEntities.get(mCurIndex);
            TextView noticeText1 = (TextView) getCurrentView();
            noticeText1.setText(getNoticeText(noticeEntity));

            // The hidden view gets the second notice, or the first notice again when there is only
            // one; startPlaying then does nothing for a single notice.
            int index = mCurIndex + 1 < mNoticeEntities.size() ? mCurIndex + 1 : 0;
            NoticeEntity noticeEntity2 = mNoticeEntities.get(index);
            TextView noticeText2 = (TextView) getNextView();
            noticeText2.setText(getNoticeText(noticeEntity2));

            startPlaying();
        }
    }

    private SpannableStringBuilder getNoticeText(NoticeEntity noticeEntity) {
        String title = noticeEntity.getMsgTitle();
        String content = noticeEntity.getMsgContent();
        // The title and content are joined by a full-width colon, and both spans cover the title
        // plus that colon; for the title "Hi" they span 0 to 3.
        SpannableStringBuilder builder = new SpannableStringBuilder(title + "：" + content);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.uibiz_notice_title_text_size));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.uibiz_text_color_primary));
        builder.setSpan(sizeSpan, 0, title.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, 0, title.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public void startPlaying() {
        // Clearing any pending callback first keeps repeated calls from stacking several loops on
        // the handler.
        stopPlaying();
        if (mNoticeEntities.size() < 2) {
            return;
        }
        if (mHandler == null) {
            mHandler = ThreadUtil.getMainHandler();
        }
        mHandler.postDelayed(mScrollRunnable, mDuration);
    }

    public void stopPlaying() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mScrollRunnable);
        }
    }

    public void setOnNoticeClickListener(OnNoticeClickListener onNoticeClickListener) {
        this.mOnNoticeClickListener = onNoticeClickListener;
    }

    public interface OnNoticeClickListener {
        void onClick(NoticeEntity noticeEntity);
    }
}
