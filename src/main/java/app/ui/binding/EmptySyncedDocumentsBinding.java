/*
 * Binds the layout shown when there are no synced documents: an icon and two text views found by
 * id under a LinearLayout root. inflate builds the view tree and hands its root to bind. bind
 * looks up the three ids in order and either returns a binding holding them or throws a
 * NullPointerException naming the first one that is absent.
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

public final class EmptySyncedDocumentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final CustTextView noSyncedDocumentsText;

  @NonNull
  public final CustTextView noSyncedDocumentsDescriptionText;

  public EmptySyncedDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyIcon, @NonNull CustTextView noSyncedDocumentsText,
      @NonNull CustTextView noSyncedDocumentsDescriptionText) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.noSyncedDocumentsText = noSyncedDocumentsText;
    this.noSyncedDocumentsDescriptionText = noSyncedDocumentsDescriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: there is no parent and no attaching, so the caller must place getRoot() in a
   * hierarchy itself.
   */
  @NonNull
  public static EmptySyncedDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySyncedDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means bind gets the new root rather than the parent. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.empty_synced_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySyncedDocumentsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in field order. If both text views are absent, only no_synced_documents_text is
    // named, because the block exits at the first null.
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.no_synced_documents_text;
      CustTextView noSyncedDocumentsText = ViewBindings.findChildViewById(rootView, id);
      if (noSyncedDocumentsText == null) {
        break missingId;
      }

      id = R.id.no_synced_documents_description_text;
      CustTextView noSyncedDocumentsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (noSyncedDocumentsDescriptionText == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a missing view is reported before a
      // wrong root type would be.
      return new EmptySyncedDocumentsBinding((LinearLayout) rootView, emptyIcon,
          noSyncedDocumentsText, noSyncedDocumentsDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
