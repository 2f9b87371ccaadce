/*
 * A notice bar that inflates a layout holding an icon, an empty-state text and a ScrollNoticeView.
 * It switches between the empty text and the icon plus content, depending on whether any notices
 * were given. The notice list and the start and stop calls are passed straight to the inner
 * ScrollNoticeView. Clicks come back through this view, which relays them to its own listener.
 */
package com.torderix.msx.uiwidget.components.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torderix.metro.basebiz.api.entity.bas.NoticeEntity;
import com.torderix.msx.uiwidget.R;

import java.util.List;

public class NoticeView extends FrameLayout implements ScrollNoticeView.OnNoticeClickListener {
    private TextView mTvEmpty;
    private ImageView mIvIcon;
    private LinearLayout mLayoutContent;
    private ScrollNoticeView mScrollNoticeView;
    private ScrollNoticeView.OnNoticeClickListener mListener;

    public NoticeView(@NonNull Context context) {
        this(context, null);
    }

    public NoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.uibiz_notice_view, this);
        mTvEmpty = view.findViewById(R.id.uibiz_tv_empty);
        mIvIcon = view.findViewById(R.id.uibiz_iv_notice_icon);
        mLayoutContent = view.findViewById(R.id.uibiz_layout_text);
        mScrollNoticeView = view.findViewById(R.id.scroll_notice_view);

        // Because this view registers itself, the inner view has a listener as soon as it is
        // created, so its fallback Router navigation is not used here. Clicks go to mListener
        // instead.
        mScrollNoticeView.setOnNoticeClickListener(this);
    }

    public void setNotices(List<NoticeEntity> noticeEntities) {
        if (noticeEntities == null || noticeEntities.isEmpty()) {
            mTvEmpty.setVisibility(VISIBLE);
            mIvIcon.setVisibility(GONE);
            mLayoutContent.setVisibility(GONE);
        } else {
            mTvEmpty.setVisibility(GONE);
            mIvIcon.setVisibility(VISIBLE);
            mLayoutContent.setVisibility(VISIBLE);
        }

        // This is called even for null or empty input, so the inner view drops its old notices and
        // stops scrolling.
        mScrollNoticeView.setNotices(noticeEntities);
    }

    public void startPlaying() {
        mScrollNoticeView.startPlaying();
    }

    public void stopPlaying() {
        mScrollNoticeView.stopPlaying();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setNoticeClickListener(ScrollNoticeView.OnNoticeClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(NoticeEntity entity) {
        // With no listener set, the click is dropped.
        if (mListener != null) {
            mListener.onClick(entity);
        }
    }
}
