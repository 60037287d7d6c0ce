/*
 * Single-method callback that RVHorizontalLoadMoreScroll invokes once scrolling reaches the list's
 * end.
 */
package com.ralridor.listeners;

public interface OnLoadMoreListener {
    void onLoadMore();
}
