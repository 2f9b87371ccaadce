/*
 * Immutable event naming one guide step: the key it is saved under and its place in the sequence.
 */
package com.torderix.metro.uikit.guide;

/**
 * EventBus 事件：请求显示引导序列中的某一步。
 */
public class GuideShowEvent {

    /** 该步引导的保存键（是否已显示过） */
    public final String guideKey;

    /** 在引导序列中的顺序 */
    public final int showOrder;

    public GuideShowEvent(String guideKey, int showOrder) {
        this.guideKey = guideKey;
        this.showOrder = showOrder;
    }
}
