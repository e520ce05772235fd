/*
 * Configures a RecyclerView in one call. Each method installs a layout manager, optionally a
 * divider or spacing decoration, and a DefaultItemAnimator. The overloads differ only in grid
 * versus linear layout and in how much of the divider size, colour and scrolling the caller
 * controls.
 */
package com.victor.victorparents.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrelor.module.ui.GridSpacingItemDecoration;
import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;
import com.xuexiang.xui.adapter.recyclerview.XGridLayoutManager;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;

public class WidgetUtils {
    /**
     * Throwing, rather than leaving the body empty, also blocks instantiation through reflection.
     */
    private WidgetUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Grid of spanCount columns whose divider size and colour are left to
     * GridDividerItemDecoration.
     */
    public static void initGridRecyclerView(@NonNull RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new XGridLayoutManager(recyclerView.getContext(), spanCount));
        // addItemDecoration appends, so running any of these initializers twice on one view stacks
        // two decorations and their offsets add up.
        recyclerView.addItemDecoration(new GridDividerItemDecoration(recyclerView.getContext(), spanCount));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Grid overload that sets divider thickness but leaves the colour to the decoration.
     */
    public static void initGridRecyclerView(@NonNull RecyclerView recyclerView, int spanCount, int dividerSize) {
        recyclerView.setLayoutManager(new XGridLayoutManager(recyclerView.getContext(), spanCount));
        recyclerView.addItemDecoration(new GridDividerItemDecoration(recyclerView.getContext(), spanCount, dividerSize));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Grid overload with both divider thickness and colour chosen by the caller.
     */
    public static void initGridRecyclerView(@NonNull RecyclerView recyclerView, int spanCount, int dividerSize, int dividerColor) {
        recyclerView.setLayoutManager(new XGridLayoutManager(recyclerView.getContext(), spanCount));
        recyclerView.addItemDecoration(new GridDividerItemDecoration(recyclerView.getContext(), spanCount, dividerSize, dividerColor));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    public static void initGridRecyclerView(@NonNull RecyclerView recyclerView, boolean enableScrollV, int spanCount, int dividerSize, int dividerColor) {
        // setScrollEnabled returns a layout manager, so its result can be handed straight to
        // setLayoutManager with the scroll flag already applied.
        recyclerView.setLayoutManager(new XGridLayoutManager(recyclerView.getContext(), spanCount).setScrollEnabled(enableScrollV));
        recyclerView.addItemDecoration(new GridDividerItemDecoration(recyclerView.getContext(), spanCount, dividerSize, dividerColor));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Linear list without any decoration.
     */
    public static void initRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new XLinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * Horizontal list; the final false keeps items in normal, non-reversed order.
     */
    public static void initRecyclerViewHorzial(@NonNull RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new XLinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Linear list where only divider thickness is chosen; the colour is left to
     * DividerItemDecoration.
     */
    public static void initRecyclerView(@NonNull RecyclerView recyclerView, int dividerSize) {
        recyclerView.setLayoutManager(new XLinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), 1, dividerSize));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Fixed three-column vertical grid using the plain GridLayoutManager, and the first argument
     * of GridSpacingItemDecoration matches that column count.
     */
    public static void initRecyclerViewGridlayout (@NonNull RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(),3, RecyclerView.VERTICAL,false));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 30));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Linear list with divider thickness and colour chosen by the caller.
     */
    public static void initRecyclerView(@NonNull RecyclerView recyclerView, int dividerSize, int dividerColor) {
        recyclerView.setLayoutManager(new XLinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), 1, dividerSize, dividerColor));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Same as the previous overload plus the scroll flag passed through setScrollEnabled on the
     * layout manager.
     */
    public static void initRecyclerView(@NonNull RecyclerView recyclerView, boolean enableScrollV, int dividerSize, int dividerColor) {
        recyclerView.setLayoutManager(new XLinearLayoutManager(recyclerView.getContext()).setScrollEnabled(enableScrollV));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), 1, dividerSize, dividerColor));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


}
