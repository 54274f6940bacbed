package com.bratenix.fashionshopping.view.itemtouchhelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Hooks for a touch helper: move notifications, plus each row's content view and menu width.
 */
public interface ItemTouchActionCallback {

    void onMoved(int fromPosition, int toPosition);

    void onMove(int fromPosition, int toPosition);

    /**
     * 获取内容视图
     * @param viewHolder viewHolder
     * @return 内容视图
     */
    View getContentView(RecyclerView.ViewHolder viewHolder);

    /**
     * 获取菜单视图的宽度
     * @param viewHolder ViewHolder
     * @return 菜单视图的宽度
     */
    int getMenuWidth(RecyclerView.ViewHolder viewHolder);

}
