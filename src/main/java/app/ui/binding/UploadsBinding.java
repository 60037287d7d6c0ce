/*
 * Holds typed references to the uploads layout's root and 9 of its child views, all found by bind.
 * Callers either inflate through an inflate overload, which calls bind, or call bind on an
 * existing root. A missing child stops construction with an exception naming its ID, so a returned
 * instance has every field filled.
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

/**
 * Implements ViewBinding, whose getRoot here returns the LinearLayout root.
 */
public final class UploadsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyScreen;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final NestedScrollView nsvUploads;

  @NonNull
  public final RelativeLayout rlUploads;

  @NonNull
  public final RecyclerView rvUploads;

  @NonNull
  public final SwipeRefreshLayout srlUploads;

  @NonNull
  public final CustTextView tvEmptyMessage;

  @NonNull
  public final CustTextView tvSyncNow;

  @NonNull
  public final CustTextView tvUploadsDocuments;

  /**
   * Assigns fields only. bind is the path that checks each view exists before calling this.
   */
  public UploadsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmptyScreen,
      @NonNull LinearLayout llScreen, @NonNull NestedScrollView nsvUploads,
      @NonNull RelativeLayout rlUploads, @NonNull RecyclerView rvUploads,
      @NonNull SwipeRefreshLayout srlUploads, @NonNull CustTextView tvEmptyMessage,
      @NonNull CustTextView tvSyncNow, @NonNull CustTextView tvUploadsDocuments) {
    this.rootView = rootView;
    this.llEmptyScreen = llEmptyScreen;
    this.llScreen = llScreen;
    this.nsvUploads = nsvUploads;
    this.rlUploads = rlUploads;
    this.rvUploads = rvUploads;
    this.srlUploads = srlUploads;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvSyncNow = tvSyncNow;
    this.tvUploadsDocuments = tvUploadsDocuments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false keeps the returned view as the layout root, which
    // bind needs. Inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.uploads, parent, false);
    // With attachToParent true, parent must not be null; addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A break jumps past the return to the throw, with id still set to the ID that was not found.
    missingId: {
      // The lookup order fixes which view is named when more than one is absent; llEmptyScreen is
      // checked first.
      id = R.id.llEmptyScreen;
      LinearLayout llEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyScreen == null) {
        break missingId;
      }

      id = R.id.llScreen;
      LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.nsvUploads;
      NestedScrollView nsvUploads = ViewBindings.findChildViewById(rootView, id);
      if (nsvUploads == null) {
        break missingId;
      }

      id = R.id.rlUploads;
      RelativeLayout rlUploads = ViewBindings.findChildViewById(rootView, id);
      if (rlUploads == null) {
        break missingId;
      }

      id = R.id.rvUploads;
      RecyclerView rvUploads = ViewBindings.findChildViewById(rootView, id);
      if (rvUploads == null) {
        break missingId;
      }

      id = R.id.srlUploads;
      SwipeRefreshLayout srlUploads = ViewBindings.findChildViewById(rootView, id);
      if (srlUploads == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessage;
      CustTextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tvSyncNow;
      CustTextView tvSyncNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncNow == null) {
        break missingId;
      }

      id = R.id.tvUploadsDocuments;
      CustTextView tvUploadsDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadsDocuments == null) {
        break missingId;
      }

      // Reached only when all 9 views were found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new UploadsBinding((LinearLayout) rootView, llEmptyScreen, llScreen, nsvUploads,
          rlUploads, rvUploads, srlUploads, tvEmptyMessage, tvSyncNow, tvUploadsDocuments);
    }
    // getResourceName gives the full name of the failed ID, so the message ends in id/ followed by
    // that view's ID name, such as id/tvSyncNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
