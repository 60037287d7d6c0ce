/*
 * Scroll listener that reads a LinearLayoutManager on every scroll event and calls
 * OnLoadMoreListener.onLoadMore while the last item is on screen and the list already holds a full
 * page.
 */
package com.ralridor.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RVHorizontalLoadMoreScroll extends RecyclerView.OnScrollListener {
        LinearLayoutManager layoutManager;
        OnLoadMoreListener mOnLoadMoreListener;
        /**
         * Minimum item count before more is requested, so shorter lists never trigger the
         * callback.
         */
        private static final int PAGE_SIZE = 10;

        public RVHorizontalLoadMoreScroll(LinearLayoutManager layoutManager, OnLoadMoreListener mOnLoadMoreListener) {
            this.layoutManager = layoutManager;
            this.mOnLoadMoreListener = mOnLoadMoreListener;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();

            // First visible position plus on-screen child count reaching the total means the end
            // is shown, e.g. first 15 + 5 children >= 20 items.
            if (lastVisibleItem + visibleItemCount >= totalItemCount) {
                // A first position of -1 means no item is visible.
                if (lastVisibleItem >= 0 && totalItemCount >= PAGE_SIZE) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                }
            }
        }
    }
