/*
 * Binds the inflated unsynced_docs_empty layout to an object exposing its LinearLayout root, one
 * ImageView and two CustTextViews. bind resolves the three child ids in order, stops at the first
 * one not found and throws a NullPointerException naming it. Otherwise it casts the root to
 * LinearLayout and builds the binding.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class UnsyncedDocsEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyUnSyncedDocuments;

  @NonNull
  public final CustTextView tvNoUnsyncedDocuments;

  @NonNull
  public final CustTextView tvNoUnsyncedDocumentsDescription;

  public UnsyncedDocsEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyUnSyncedDocuments, @NonNull CustTextView tvNoUnsyncedDocuments,
      @NonNull CustTextView tvNoUnsyncedDocumentsDescription) {
    this.rootView = rootView;
    this.ivEmptyUnSyncedDocuments = ivEmptyUnSyncedDocuments;
    this.tvNoUnsyncedDocuments = tvNoUnsyncedDocuments;
    this.tvNoUnsyncedDocumentsDescription = tvNoUnsyncedDocumentsDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnsyncedDocsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnsyncedDocsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards so that bind gets this layout's root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.unsynced_docs_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnsyncedDocsEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the image is found but tv_no_unsynced_documents is not, id still holds
    // R.id.tv_no_unsynced_documents at the throw.
    missingId: {
      id = R.id.iv_empty_un_synced_documents;
      // The generic lookup is cast to ImageView on assignment, so a view of another class at this
      // id throws ClassCastException instead of reaching the throw below.
      ImageView ivEmptyUnSyncedDocuments = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyUnSyncedDocuments == null) {
        break missingId;
      }

      id = R.id.tv_no_unsynced_documents;
      CustTextView tvNoUnsyncedDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUnsyncedDocuments == null) {
        break missingId;
      }

      id = R.id.tv_no_unsynced_documents_description;
      CustTextView tvNoUnsyncedDocumentsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUnsyncedDocumentsDescription == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A non-LinearLayout root fails here
      // with ClassCastException.
      return new UnsyncedDocsEmptyBinding((LinearLayout) rootView, ivEmptyUnSyncedDocuments,
          tvNoUnsyncedDocuments, tvNoUnsyncedDocumentsDescription);
    }
    // getResourceName yields the failed id's full resource name for the message, or throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
