package com.victor.victorparents.community.tiktok;

/**
 * Page lifecycle callbacks for a paged list: ready, page released, page selected.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成回调
     */
    void onInitComplete();

    /**
     * 释放页面
     *  @param isNext 是否滑到下一页
     * @param position index
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中某页回调
     * @param position index
     * @param bottom 是否在底部
     */
    void onPageSelected(int position, boolean bottom);
}
