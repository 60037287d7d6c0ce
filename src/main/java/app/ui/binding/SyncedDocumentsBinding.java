/*
 * Binds the synced documents screen. The screen holds separate synced and unsynced document lists,
 * each with its own arrow image, header text, container and empty-state layout. It also has an
 * offload area, a size label, a shared empty screen, and a swipe-to-refresh wrapper around a
 * scroll view. inflate builds the tree from the synced_documents layout and passes it to bind.
 * bind resolves twenty-four IDs in a fixed order, binds the layout_empty_sync include through
 * EmptySearchBinding, and only then calls the constructor. Either every field is set or bind
 * throws, and lookups made here report the first ID not found.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class SyncedDocumentsBinding implements ViewBinding {
    /**
     * The LinearLayout root of the tree. getRoot returns it and bind casts to it, so the layout
     * must use a LinearLayout at its top level.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * The synced and unsynced halves are paired field for field: arrow, container, documents
     * layout, recycler, header text and empty layout. Each pair shares a type, so the two halves
     * can be swapped by mistake without any compile error.
     */
    @NonNull
    public final ImageView syncedArrow;
    @NonNull
    public final ImageView unsyncedArrow;
    /**
     * A nested binding rather than a view. bind finds the layout_empty_sync include root and
     * delegates its children to EmptySearchBinding.bind, so the include's inner views are reached
     * through this field.
     */
    @NonNull
    public final EmptySearchBinding emptySync;
    @NonNull
    public final LinearLayout emptyScreen;
    /**
     * A plain LinearLayout found by ll_empty_sync_search, distinct from the emptySync binding
     * found by layout_empty_sync.
     */
    @NonNull
    public final LinearLayout emptySyncSearch;
    @NonNull
    public final LinearLayout emptySyncedDocuments;
    @NonNull
    public final LinearLayout emptyUnsyncedDocuments;
    /**
     * Found by ll_screen, an ID name also looked up in DownloadsBinding. Each bind searches only
     * under its own root, so the shared constant does not mix up the two screens.
     */
    @NonNull
    public final LinearLayout screen;
    @NonNull
    public final LinearLayout synced;
    @NonNull
    public final LinearLayout unsynced;
    @NonNull
    public final NestedScrollView documentsScroll;
    /**
     * offloadLayout is found by rl_offload as the twelfth lookup, while offloadAll and
     * documentsSize are among the last text lookups. Each is checked on its own, so every one of
     * those IDs must be present somewhere under the root.
     */
    @NonNull
    public final RelativeLayout offloadLayout;
    @NonNull
    public final RelativeLayout syncedDocumentsLayout;
    @NonNull
    public final RelativeLayout unsyncedDocumentsLayout;
    @NonNull
    public final RecyclerView syncedRecycler;
    @NonNull
    public final RecyclerView unsyncedRecycler;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final CustTextView documentsSize;
    @NonNull
    public final CustTextView emptyMessage;
    @NonNull
    public final CustTextView offloadAll;
    @NonNull
    public final CustTextView showMoreSynced;
    @NonNull
    public final CustTextView syncedDocuments;
    @NonNull
    public final CustTextView unsyncedDocuments;
    /**
     * Bound from R.id.tv_unsync_search_results, the last ID checked, so it is reported missing
     * only when all twenty-three earlier lookups succeeded.
     */
    @NonNull
    public final CustTextView unsyncedSearchResults;

    /**
     * Takes twenty-five arguments in field order and copies them unchanged. Nothing is checked
     * here, so the non-null guarantee comes only from bind, and a direct caller must supply
     * non-null views itself.
     */
    public SyncedDocumentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSyncedArrow,
                                  @NonNull ImageView ivUnSyncedArrow, @NonNull EmptySearchBinding layoutEmptySync,
                                  @NonNull LinearLayout llEmptyScreen, @NonNull LinearLayout llEmptySyncSearch,
                                  @NonNull LinearLayout llEmptySyncedDocuments,
                                  @NonNull LinearLayout llEmptyUnsyncedDocuments, @NonNull LinearLayout llScreen,
                                  @NonNull LinearLayout llSynced, @NonNull LinearLayout llUnsynced,
                                  @NonNull NestedScrollView nsvDocuments, @NonNull RelativeLayout rlOffload,
                                  @NonNull RelativeLayout rlSyncedDocuments,
                                  @NonNull RelativeLayout rlUnSyncedDocuments, @NonNull RecyclerView rvSyncedDocuments,
                                  @NonNull RecyclerView rvUnSyncedDocuments, @NonNull SwipeRefreshLayout srlDocuments,
                                  @NonNull CustTextView tvDocumentsSize, @NonNull CustTextView tvEmptyMessage,
                                  @NonNull CustTextView tvOffloadAll, @NonNull CustTextView tvShowMoreSynced,
                                  @NonNull CustTextView tvSyncedDocuments, @NonNull CustTextView tvUnSyncedDocuments,
                                  @NonNull CustTextView tvUnsyncSearchResults) {
        // Assignments copy references only, so the binding holds the same view instances that live
        // in the tree, and changes made through a field show on screen.
        this.rootView = rootView;
        this.syncedArrow = ivSyncedArrow;
        this.unsyncedArrow = ivUnSyncedArrow;
        this.emptySync = layoutEmptySync;
        this.emptyScreen = llEmptyScreen;
        this.emptySyncSearch = llEmptySyncSearch;
        this.emptySyncedDocuments = llEmptySyncedDocuments;
        this.emptyUnsyncedDocuments = llEmptyUnsyncedDocuments;
        this.screen = llScreen;
        this.synced = llSynced;
        this.unsynced = llUnsynced;
        this.documentsScroll = nsvDocuments;
        this.offloadLayout = rlOffload;
        this.syncedDocumentsLayout = rlSyncedDocuments;
        this.unsyncedDocumentsLayout = rlUnSyncedDocuments;
        this.syncedRecycler = rvSyncedDocuments;
        this.unsyncedRecycler = rvUnSyncedDocuments;
        this.refreshLayout = srlDocuments;
        this.documentsSize = tvDocumentsSize;
        this.emptyMessage = tvEmptyMessage;
        this.offloadAll = tvOffloadAll;
        this.showMoreSynced = tvShowMoreSynced;
        this.syncedDocuments = tvSyncedDocuments;
        this.unsyncedDocuments = tvUnSyncedDocuments;
        this.unsyncedSearchResults = tvUnsyncSearchResults;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast from its argument.
        return rootView;
    }

    @NonNull
    public static SyncedDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the returned root is detached and carries
        // no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyncedDocumentsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate detached and add manually, so root stays the synced_documents root that bind
        // expects. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.synced_documents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyncedDocumentsBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the twenty-four lookups, so on failure it holds the
        // first missing ID in this order. The order therefore decides which ID a broken layout
        // reports: with both rl_offload and tv_offload_all missing, the message names rl_offload.
        int id;
        id = R.id.iv_synced_arrow;
        ImageView ivSyncedArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivSyncedArrow != null) {
            // The unsynced IDs are spelled three ways: un_synced in iv_un_synced_arrow,
            // rl_un_synced_documents, rv_un_synced_documents and tv_un_synced_documents; unsynced
            // in ll_empty_unsynced_documents and ll_unsynced; and unsync in
            // tv_unsync_search_results. A renamed layout ID must match these exactly.
            id = R.id.iv_un_synced_arrow;
            ImageView ivUnSyncedArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivUnSyncedArrow != null) {
                id = R.id.layout_empty_sync;
                // Fetched as a plain View because only the include's children are typed; its root
                // is what EmptySearchBinding.bind receives.
                View layoutEmptySync = ViewBindings.findChildViewById(rootView, id);
                if (layoutEmptySync != null) {
                    // Bound right after its lookup and before ll_empty_screen is searched. The
                    // local named bind is the nested binding later passed as layoutEmptySync.
                    EmptySearchBinding bind = EmptySearchBinding.bind(layoutEmptySync);
                    id = R.id.ll_empty_screen;
                    LinearLayout llEmptyScreen = ViewBindings.findChildViewById(rootView, id);
                    if (llEmptyScreen != null) {
                        id = R.id.ll_empty_sync_search;
                        LinearLayout llEmptySyncSearch = ViewBindings.findChildViewById(rootView, id);
                        if (llEmptySyncSearch != null) {
                            id = R.id.ll_empty_synced_documents;
                            LinearLayout llEmptySyncedDocuments = ViewBindings.findChildViewById(rootView, id);
                            if (llEmptySyncedDocuments != null) {
                                id = R.id.ll_empty_unsynced_documents;
                                LinearLayout llEmptyUnsyncedDocuments = ViewBindings.findChildViewById(rootView, id);
                                if (llEmptyUnsyncedDocuments != null) {
                                    id = R.id.ll_screen;
                                    LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
                                    if (llScreen != null) {
                                        id = R.id.ll_synced;
                                        LinearLayout llSynced = ViewBindings.findChildViewById(rootView, id);
                                        if (llSynced != null) {
                                            id = R.id.ll_unsynced;
                                            LinearLayout llUnsynced = ViewBindings.findChildViewById(rootView, id);
                                            if (llUnsynced != null) {
                                                // Both the scroll view and the refresh layout are
                                                // required. No nesting between them is assumed,
                                                // since findChildViewById searches every descendant
                                                // below the root.
                                                id = R.id.nsv_documents;
                                                NestedScrollView nsvDocuments = ViewBindings.findChildViewById(rootView, id);
                                                if (nsvDocuments != null) {
                                                    id = R.id.rl_offload;
                                                    RelativeLayout rlOffload = ViewBindings.findChildViewById(rootView, id);
                                                    if (rlOffload != null) {
                                                        id = R.id.rl_synced_documents;
                                                        RelativeLayout rlSyncedDocuments = ViewBindings.findChildViewById(rootView, id);
                                                        if (rlSyncedDocuments != null) {
                                                            id = R.id.rl_un_synced_documents;
                                                            RelativeLayout rlUnSyncedDocuments = ViewBindings.findChildViewById(rootView, id);
                                                            if (rlUnSyncedDocuments != null) {
                                                                id = R.id.rv_synced_documents;
                                                                RecyclerView rvSyncedDocuments = ViewBindings.findChildViewById(rootView, id);
                                                                if (rvSyncedDocuments != null) {
                                                                    id = R.id.rv_un_synced_documents;
                                                                    RecyclerView rvUnSyncedDocuments = ViewBindings.findChildViewById(rootView, id);
                                                                    if (rvUnSyncedDocuments != null) {
                                                                        // Example: a layout lacking srl_documents passes
                                                                        // sixteen checks, then falls through with id equal
                                                                        // to R.id.srl_documents.
                                                                        id = R.id.srl_documents;
                                                                        SwipeRefreshLayout srlDocuments = ViewBindings.findChildViewById(rootView, id);
                                                                        if (srlDocuments != null) {
                                                                            id = R.id.tv_documents_size;
                                                                            CustTextView tvDocumentsSize = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvDocumentsSize != null) {
                                                                                id = R.id.tv_empty_message;
                                                                                CustTextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvEmptyMessage != null) {
                                                                                    id = R.id.tv_offload_all;
                                                                                    CustTextView tvOffloadAll = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvOffloadAll != null) {
                                                                                        id = R.id.tv_show_more_synced;
                                                                                        CustTextView tvShowMoreSynced = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvShowMoreSynced != null) {
                                                                                            // tvSyncedDocuments and tvUnSyncedDocuments are the
                                                                                            // last same-typed pair checked; with only the latter
                                                                                            // missing, the message names tv_un_synced_documents.
                                                                                            id = R.id.tv_synced_documents;
                                                                                            CustTextView tvSyncedDocuments = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvSyncedDocuments != null) {
                                                                                                id = R.id.tv_un_synced_documents;
                                                                                                CustTextView tvUnSyncedDocuments = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvUnSyncedDocuments != null) {
                                                                                                    id = R.id.tv_unsync_search_results;
                                                                                                    CustTextView tvUnsyncSearchResults = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvUnsyncSearchResults != null) {
                                                                                                        // Arguments must follow the constructor's parameter
                                                                                                        // order exactly. Neighbours here include seven
                                                                                                        // LinearLayouts in a row, three RelativeLayouts, two
                                                                                                        // RecyclerViews and seven CustTextViews, so a swap
                                                                                                        // compiles and silently binds the wrong view. The
                                                                                                        // cast also requires a LinearLayout root.
                                                                                                        return new SyncedDocumentsBinding((LinearLayout) rootView, ivSyncedArrow,
                                                                                                                                         ivUnSyncedArrow, bind, llEmptyScreen,
                                                                                                                                         llEmptySyncSearch, llEmptySyncedDocuments,
                                                                                                                                         llEmptyUnsyncedDocuments, llScreen, llSynced,
                                                                                                                                         llUnsynced, nsvDocuments, rlOffload,
                                                                                                                                         rlSyncedDocuments, rlUnSyncedDocuments,
                                                                                                                                         rvSyncedDocuments, rvUnSyncedDocuments,
                                                                                                                                         srlDocuments, tvDocumentsSize, tvEmptyMessage,
                                                                                                                                         tvOffloadAll, tvShowMoreSynced, tvSyncedDocuments,
                                                                                                                                         tvUnSyncedDocuments, tvUnsyncSearchResults);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever nested if failed first. getResourceName gives the
        // package:type/entry name, for example one ending in :id/tv_show_more_synced, and the
        // NullPointerException carries it. An exception thrown inside EmptySearchBinding.bind does
        // not reach this line but propagates from that call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
