package com.ralridor.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls the listener when a list scrolls to its end, so the screen can load the next page.
 */
public class RecyclerViewLoadMoreScroll extends RecyclerView.OnScrollListener {
    private static final int PAGE_SIZE = 10;
    private final LinearLayoutManager layoutManager;
    private OnLoadMoreListener onLoadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public RecyclerViewLoadMoreScroll(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        // Same rule as RVHorizontalLoadMoreScroll: the end is reached when the shown items cover
        // the last one; lists shorter than a page are complete.
        if (firstVisibleItem >= 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount >= PAGE_SIZE && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }
}
