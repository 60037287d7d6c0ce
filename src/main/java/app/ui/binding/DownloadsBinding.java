/*
 * Holds direct references to the views of the downloads screen: the normal and empty-state
 * containers, a scroll view, a list inside a swipe-to-refresh layout, and three text views.
 * inflate creates the tree from the downloads layout and hands it to bind, which can also be
 * called on a tree inflated elsewhere. bind looks up nine children in a fixed order and builds the
 * object only when all are found, so every field is non-null once construction returns.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class DownloadsBinding implements ViewBinding {
    /**
     * The layout root itself; getRoot returns it, so it is the view a host attaches to a window or
     * a parent.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout emptyScreen;
    @NonNull
    public final LinearLayout screen;
    @NonNull
    public final NestedScrollView downloadsScroll;
    @NonNull
    public final RelativeLayout downloadsLayout;
    @NonNull
    public final RecyclerView downloadsRecycler;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final CustTextView downloadAll;
    @NonNull
    public final CustTextView downloadedDocuments;
    @NonNull
    public final CustTextView emptyMessage;

    /**
     * Stores each view under a shorter field name. The mapping is positional, so reordering
     * parameters without updating bind would silently swap same-typed views such as the three
     * CustTextViews.
     */
    public DownloadsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmptyScreen,
                            @NonNull LinearLayout llScreen, @NonNull NestedScrollView nsvDownloads,
                            @NonNull RelativeLayout rlDownloads, @NonNull RecyclerView rvDownloads,
                            @NonNull SwipeRefreshLayout srlDownloads, @NonNull CustTextView tvDownloadAll,
                            @NonNull CustTextView tvDownloadedDocuments, @NonNull CustTextView tvEmptyMessage) {
        this.rootView = rootView;
        this.emptyScreen = llEmptyScreen;
        this.screen = llScreen;
        this.downloadsScroll = nsvDownloads;
        this.downloadsLayout = rlDownloads;
        this.downloadsRecycler = rvDownloads;
        this.refreshLayout = srlDownloads;
        this.downloadAll = tvDownloadAll;
        this.downloadedDocuments = tvDownloadedDocuments;
        this.emptyMessage = tvEmptyMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's own layout attributes get no container to turn
        // them into layout params, and the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView keeps the returned view
        // equal to the layout root rather than the parent. bind needs that root because it
        // searches beneath it.
        View root = inflater.inflate(R.layout.downloads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadsBinding bind(@NonNull View rootView) {
        // Lookups run in declaration order and stop at the first null, and id is overwritten
        // before each one. So a layout lacking srl_downloads fails with a message ending in
        // :id/srl_downloads, even if later views are also missing.
        int id;
        id = R.id.ll_empty_screen;
        LinearLayout llEmptyScreen = ViewBindings.findChildViewById(rootView, id);
        if (llEmptyScreen != null) {
            id = R.id.ll_screen;
            LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
            if (llScreen != null) {
                id = R.id.nsv_downloads;
                NestedScrollView nsvDownloads = ViewBindings.findChildViewById(rootView, id);
                if (nsvDownloads != null) {
                    id = R.id.rl_downloads;
                    RelativeLayout rlDownloads = ViewBindings.findChildViewById(rootView, id);
                    if (rlDownloads != null) {
                        id = R.id.rv_downloads;
                        RecyclerView rvDownloads = ViewBindings.findChildViewById(rootView, id);
                        if (rvDownloads != null) {
                            id = R.id.srl_downloads;
                            SwipeRefreshLayout srlDownloads = ViewBindings.findChildViewById(rootView, id);
                            if (srlDownloads != null) {
                                id = R.id.tv_download_all;
                                CustTextView tvDownloadAll = ViewBindings.findChildViewById(rootView, id);
                                if (tvDownloadAll != null) {
                                    id = R.id.tv_downloaded_documents;
                                    CustTextView tvDownloadedDocuments = ViewBindings.findChildViewById(rootView, id);
                                    if (tvDownloadedDocuments != null) {
                                        id = R.id.tv_empty_message;
                                        CustTextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
                                        if (tvEmptyMessage != null) {
                                            return new DownloadsBinding((LinearLayout) rootView, llEmptyScreen,
                                                                        llScreen, nsvDownloads, rlDownloads,
                                                                        rvDownloads, srlDownloads, tvDownloadAll,
                                                                        tvDownloadedDocuments, tvEmptyMessage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
