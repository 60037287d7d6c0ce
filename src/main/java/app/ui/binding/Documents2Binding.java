/*
 * Binds the documents2 layout. inflate builds the view tree, optionally adds it to a parent, and
 * passes the root to bind, which looks up each required child by id and builds the binding only
 * when all of them are present. The root must be a SwipeRefreshLayout and is held twice, as root
 * and as documentsRefresh. Two children, emptySyncLayout and searchLayout, are wrapped in their
 * own nested bindings instead of being kept as plain views. A missing child stops bind with a
 * NullPointerException that names that child's resource.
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

public final class Documents2Binding implements ViewBinding {

    /**
     * Same instance as documentsRefresh, because bind passes the root view for both.
     */
    @NonNull
    public final SwipeRefreshLayout root;

    /**
     * Nested binding built from the view with id emptySyncLayout, not the view itself.
     */
    @NonNull
    public final EmptySearchBinding emptySyncLayout;

    @NonNull
    public final ImageView syncedArrow;

    @NonNull
    public final ImageView unSyncedArrow;

    @NonNull
    public final LinearLayout emptyScreen;

    @NonNull
    public final LinearLayout emptySyncSearch;

    @NonNull
    public final LinearLayout emptySyncedDocuments;

    @NonNull
    public final LinearLayout emptyUnsyncedDocuments;

    @NonNull
    public final LinearLayout screen;

    @NonNull
    public final LinearLayout synced;

    @NonNull
    public final LinearLayout unsynced;

    @NonNull
    public final NestedScrollView documentsScroll;

    @NonNull
    public final RelativeLayout offloadLayout;

    @NonNull
    public final RelativeLayout syncedDocumentsLayout;

    @NonNull
    public final RelativeLayout unSyncedDocumentsLayout;

    @NonNull
    public final RecyclerView syncedDocuments;

    @NonNull
    public final RecyclerView unSyncedDocuments;

    /**
     * Nested binding built from the view with id searchLayout.
     */
    @NonNull
    public final SearchFilter2Binding searchLayout;

    @NonNull
    public final SwipeRefreshLayout documentsRefresh;

    @NonNull
    public final CustTextView documentsSize;

    @NonNull
    public final CustTextView emptyMessage;

    @NonNull
    public final CustTextView offloadAll;

    /**
     * Label fields come from the tv ids: syncedDocumentsLabel is tvSyncedDocuments, while
     * syncedDocuments is the RecyclerView from rvSyncedDocuments.
     */
    @NonNull
    public final CustTextView syncedDocumentsLabel;

    @NonNull
    public final CustTextView unSyncedDocumentsLabel;

    @NonNull
    public final CustTextView unsyncSearchResults;

    /**
     * Stores each of the 25 arguments as given, with no checks; bind is the path that ensures
     * every reference is present and of the right type. Many neighbouring parameters share a type,
     * so arguments passed out of order still compile and land in the wrong field.
     */
    public Documents2Binding(@NonNull SwipeRefreshLayout rootView,
            @NonNull EmptySearchBinding emptySyncLayout, @NonNull ImageView ivSyncedArrow,
            @NonNull ImageView ivUnSyncedArrow, @NonNull LinearLayout llEmptyScreen,
            @NonNull LinearLayout llEmptySyncSearch, @NonNull LinearLayout llEmptySyncedDocuments,
            @NonNull LinearLayout llEmptyUnsyncedDocuments, @NonNull LinearLayout llScreen,
            @NonNull LinearLayout llSynced, @NonNull LinearLayout llUnsynced,
            @NonNull NestedScrollView nsvDocuments, @NonNull RelativeLayout rlOffload,
            @NonNull RelativeLayout rlSyncedDocuments, @NonNull RelativeLayout rlUnSyncedDocuments,
            @NonNull RecyclerView rvSyncedDocuments, @NonNull RecyclerView rvUnSyncedDocuments,
            @NonNull SearchFilter2Binding searchLayout,
            @NonNull SwipeRefreshLayout srlDocuments, @NonNull CustTextView tvDocumentsSize,
            @NonNull CustTextView tvEmptyMessage, @NonNull CustTextView tvOffloadAll,
            @NonNull CustTextView tvSyncedDocuments, @NonNull CustTextView tvUnSyncedDocuments,
            @NonNull CustTextView tvUnsyncSearchResults) {
        this.root = rootView;
        this.emptySyncLayout = emptySyncLayout;
        this.syncedArrow = ivSyncedArrow;
        this.unSyncedArrow = ivUnSyncedArrow;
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
        this.unSyncedDocumentsLayout = rlUnSyncedDocuments;
        this.syncedDocuments = rvSyncedDocuments;
        this.unSyncedDocuments = rvUnSyncedDocuments;
        this.searchLayout = searchLayout;
        this.documentsRefresh = srlDocuments;
        this.documentsSize = tvDocumentsSize;
        this.emptyMessage = tvEmptyMessage;
        this.offloadAll = tvOffloadAll;
        this.syncedDocumentsLabel = tvSyncedDocuments;
        this.unSyncedDocumentsLabel = tvUnSyncedDocuments;
        this.unsyncSearchResults = tvUnsyncSearchResults;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static Documents2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is built without layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Documents2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call returns the layout root itself; the root is added by hand
        // below so that bind still gets it.
        View root = inflater.inflate(R.layout.documents2, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Documents2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each step sets id before its lookup, so a break leaves id holding exactly the id
            // that failed. Checks run in this order, so when several views are absent only the
            // first is reported.
            id = R.id.emptySyncLayout;
            View emptySyncLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptySyncLayout == null) {
                break missingId;
            }
            // The nested binding's own bind runs at this point, so its required children are
            // checked before the rest of this layout's views.
            EmptySearchBinding binding_emptySyncLayout = EmptySearchBinding.bind(emptySyncLayout);

            id = R.id.ivSyncedArrow;
            // The lookup's generic result is cast to the declared type; a view of another type
            // under this id raises ClassCastException instead of the missing-view error.
            ImageView ivSyncedArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivSyncedArrow == null) {
                break missingId;
            }

            id = R.id.ivUnSyncedArrow;
            ImageView ivUnSyncedArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivUnSyncedArrow == null) {
                break missingId;
            }

            id = R.id.llEmptyScreen;
            LinearLayout llEmptyScreen = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyScreen == null) {
                break missingId;
            }

            id = R.id.llEmptySyncSearch;
            LinearLayout llEmptySyncSearch = ViewBindings.findChildViewById(rootView, id);
            if (llEmptySyncSearch == null) {
                break missingId;
            }

            id = R.id.llEmptySyncedDocuments;
            LinearLayout llEmptySyncedDocuments = ViewBindings.findChildViewById(rootView, id);
            if (llEmptySyncedDocuments == null) {
                break missingId;
            }

            id = R.id.llEmptyUnsyncedDocuments;
            LinearLayout llEmptyUnsyncedDocuments = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyUnsyncedDocuments == null) {
                break missingId;
            }

            id = R.id.llScreen;
            LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
            if (llScreen == null) {
                break missingId;
            }

            id = R.id.llSynced;
            LinearLayout llSynced = ViewBindings.findChildViewById(rootView, id);
            if (llSynced == null) {
                break missingId;
            }

            id = R.id.llUnsynced;
            LinearLayout llUnsynced = ViewBindings.findChildViewById(rootView, id);
            if (llUnsynced == null) {
                break missingId;
            }

            id = R.id.nsvDocuments;
            NestedScrollView nsvDocuments = ViewBindings.findChildViewById(rootView, id);
            if (nsvDocuments == null) {
                break missingId;
            }

            id = R.id.rlOffload;
            RelativeLayout rlOffload = ViewBindings.findChildViewById(rootView, id);
            if (rlOffload == null) {
                break missingId;
            }

            id = R.id.rlSyncedDocuments;
            RelativeLayout rlSyncedDocuments = ViewBindings.findChildViewById(rootView, id);
            if (rlSyncedDocuments == null) {
                break missingId;
            }

            id = R.id.rlUnSyncedDocuments;
            RelativeLayout rlUnSyncedDocuments = ViewBindings.findChildViewById(rootView, id);
            if (rlUnSyncedDocuments == null) {
                break missingId;
            }

            id = R.id.rvSyncedDocuments;
            RecyclerView rvSyncedDocuments = ViewBindings.findChildViewById(rootView, id);
            if (rvSyncedDocuments == null) {
                break missingId;
            }

            id = R.id.rvUnSyncedDocuments;
            RecyclerView rvUnSyncedDocuments = ViewBindings.findChildViewById(rootView, id);
            if (rvUnSyncedDocuments == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            // Kept as a plain View because only the nested SearchFilter2Binding uses it directly.
            View searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            SearchFilter2Binding binding_searchLayout = SearchFilter2Binding.bind(searchLayout);

            // Not looked up, because the refresh layout is the root itself. A root of another type
            // fails here with ClassCastException, and only after all earlier lookups have
            // succeeded.
            SwipeRefreshLayout documentsRefresh = (SwipeRefreshLayout) rootView;

            id = R.id.tvDocumentsSize;
            CustTextView tvDocumentsSize = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentsSize == null) {
                break missingId;
            }

            id = R.id.tvEmptyMessage;
            CustTextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyMessage == null) {
                break missingId;
            }

            id = R.id.tvOffloadAll;
            CustTextView tvOffloadAll = ViewBindings.findChildViewById(rootView, id);
            if (tvOffloadAll == null) {
                break missingId;
            }

            id = R.id.tvSyncedDocuments;
            CustTextView tvSyncedDocuments = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncedDocuments == null) {
                break missingId;
            }

            id = R.id.tvUnSyncedDocuments;
            CustTextView tvUnSyncedDocuments = ViewBindings.findChildViewById(rootView, id);
            if (tvUnSyncedDocuments == null) {
                break missingId;
            }

            id = R.id.tvUnsyncSearchResults;
            CustTextView tvUnsyncSearchResults = ViewBindings.findChildViewById(rootView, id);
            if (tvUnsyncSearchResults == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, and the root is passed both as rootView
            // and as documentsRefresh.
            return new Documents2Binding((SwipeRefreshLayout) rootView, binding_emptySyncLayout,
                    ivSyncedArrow, ivUnSyncedArrow, llEmptyScreen, llEmptySyncSearch,
                    llEmptySyncedDocuments, llEmptyUnsyncedDocuments, llScreen, llSynced, llUnsynced,
                    nsvDocuments, rlOffload, rlSyncedDocuments, rlUnSyncedDocuments, rvSyncedDocuments,
                    rvUnSyncedDocuments, binding_searchLayout, documentsRefresh, tvDocumentsSize,
                    tvEmptyMessage, tvOffloadAll, tvSyncedDocuments, tvUnSyncedDocuments,
                    tvUnsyncSearchResults);
        }
        // Reached only through a break. For example, if the llScreen lookup failed, id holds
        // R.id.llScreen, and getResourceName turns it into a full name of the form
        // package:id/llScreen that is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
