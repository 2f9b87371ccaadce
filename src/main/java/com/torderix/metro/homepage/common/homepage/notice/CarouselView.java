/*
 * Shows announcements two to a page in a ViewSwitcher and, with more than two, flips to the next
 * pair on a timer. showNotice replaces the list, fills the visible child, then starts or stops the
 * loop. Each handler tick calls showNextView, which fills the hidden child and animates to it,
 * then startLooping to queue the next tick. Call setLoopTime before looping starts, because the
 * delay is otherwise 0.
 */
package com.torderix.metro.homepage.common.homepage.notice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.torderix.metro.R;
import com.torderix.metro.homepage.common.api.entity.AnnouncementInfo;
import com.torderix.metro.homepage.common.util.HomePageUtil;
import com.torderix.metro.tools.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CarouselView extends ViewSwitcher {
    /**
     * Delay in milliseconds passed to sendEmptyMessageDelayed between flips.
     */
    private int loopTime;
    /**
     * Index of the upper notice on the page currently shown.
     */
    private int mCutItem;
    private ArrayList<AnnouncementInfo> mListString;
    private Context mContext;
    private MyHandler myHandler;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // setFactory inflates both switcher children up front, so showNotice can fill the current
        // and next views straight away.
        addView();
        initData();
        initAnimation();
    }

    private void initData() {
        mListString = new ArrayList();
        myHandler = new MyHandler(this);
    }

    public void addView() {
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return LayoutInflater.from(getContext()).inflate(R.layout.hp_notice_view, null);
            }
        });
    }

    private void initAnimation() {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.hp_translate_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.hp_translate_out));
    }

    public void setLoopTime(int loopTime) {
        this.loopTime = loopTime;
    }

    // Each page shows two notices, so the index advances by two and wraps around.
    public void showNextView() {
        if (mListString == null || mListString.size() == 0) return;

        mCutItem = (mCutItem + 2);
        int i = mCutItem + 1;
        int j;

        // With five notices: 0 moves to 2 and pairs with 3; 2 moves to 4, the last index, and
        // pairs with 0; 4 moves to 6, past the end, so it restarts at 1 paired with 2; landing
        // exactly on the size restarts at 0 paired with 1.
        if (mCutItem == mListString.size()) {
            mCutItem = 0;
            j = 1;
        } else {
            if (mCutItem > mListString.size()) {
                mCutItem = 1;
                j = 2;
            } else {
                if (mCutItem == mListString.size() - 1) {
                    j = 0;
                } else {
                    j = i;
                }
            }
        }

        // The hidden child is filled before showNext, so the incoming animation already carries
        // the new pair.
        updataView(mListString.get(mCutItem), mListString.get(j), getNextView(), mCutItem);

        showNext();
    }

    public void startLooping() {
        if (mListString == null || mListString.size() < 2) return;

        // Removing any pending tick first keeps only one queued, even though the handler calls
        // this after every flip.
        myHandler.removeMessages(0);
        myHandler.sendEmptyMessageDelayed(0, this.loopTime);
    }

    public void stopLooping() {
        if (myHandler != null) {
            myHandler.removeMessages(0);
        }
    }

    /**
     * Writes the upper notice into the given child and the lower one into its second row, hiding
     * that row when downInfo is null. An empty publish time clears the time text, so no text from
     * an earlier pair is left behind.
     */
    private void updataView(AnnouncementInfo info,
                            AnnouncementInfo downInfo, View view, int position) {

        TextView tv_notice = (TextView) view.findViewById(R.id.tv_notice);
        TextView tv_notice_time = (TextView) view.findViewById(R.id.tv_notice_time);
        TextView tv_notice_down = (TextView) view.findViewById(R.id.tv_notice_down);
        TextView tv_notice_time_down = (TextView) view.findViewById(R.id.tv_notice_time_down);
        RelativeLayout rl_notice_down = (RelativeLayout) view.findViewById(R.id.rl_notice_down);

        tv_notice.setText(info.getMsgContent());
        if (!StringUtil.isEmpty(info.getPublishTime())) {
            tv_notice_time.setText(HomePageUtil.dateToRule(info.getPublishTime()));
        } else {
            tv_notice_time.setText("");
        }

        if (downInfo == null) {
            rl_notice_down.setVisibility(GONE);
        } else {
            rl_notice_down.setVisibility(VISIBLE);
            tv_notice_down.setText(downInfo.getMsgContent());
            if (!StringUtil.isEmpty(downInfo.getPublishTime())) {
                tv_notice_time_down.setText(HomePageUtil.dateToRule(downInfo.getPublishTime()));
            } else {
                tv_notice_time_down.setText("");
            }
        }
    }

    public void showNotice(List<AnnouncementInfo> list) {
        // Reset before the null check, so even a null list sends the next flip back to the first
        // page.
        mCutItem = 0;

        if (list == null) return;

        if(list.size() == 0) {
            // An empty list gets one placeholder notice with read status 1, added to the caller's
            // own list.
            AnnouncementInfo info = new AnnouncementInfo();
            info.setMsgContent(mContext.getResources().getString(R.string.hp_notice_default));
            info.setReadStatus(1);
            list.add(info);// 代表已读

        }
        mListString.clear();
        mListString.addAll(list);

        AnnouncementInfo downInfo = null;
        if(mListString.size() > 1) {
            downInfo = mListString.get(1);
        }

        updataView(mListString.get(0), downInfo, this.getCurrentView(), 0);

        // With a single notice the hidden child is filled with it too, without a lower row, so
        // both children show the same content.
        if (mListString.size() == 1&& this.getChildCount() > 1) {
            updataView(mListString.get(0), null, this.getNextView(), 0);
        }

        // Two notices fit on one page, so the timer runs only for three or more; otherwise any
        // pending flip is cancelled.
        if (mListString.size() > 2) {
            startLooping();
        } else {
            stopLooping();
        }
    }

    /**
     * A static class with a weak reference, so queued messages do not keep the view alive. Each
     * message flips once and queues the next, until stopLooping is called or the view has been
     * collected.
     */
    private static class MyHandler extends Handler {
        private WeakReference mRef;

        public MyHandler(CarouselView carouselView) {
            mRef = new WeakReference(carouselView);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CarouselView cv = (CarouselView) mRef.get();
            if (cv == null) {
                return;
            }
            cv.showNextView();
            cv.startLooping();
        }
    }
}
