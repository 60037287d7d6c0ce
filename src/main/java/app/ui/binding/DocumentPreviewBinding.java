/*
 * Binds the document preview layout, whose root is a swipe-to-refresh container wrapping a
 * WebView. bind needs only one lookup, for the WebView. The root object fills three fields,
 * rootView, documentPreview and srlDocumentPreview, so refresh listeners set through any of them
 * act on the same view.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DocumentPreviewBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout documentPreview;

  // Same view as documentPreview, under the name other callers read.
  @NonNull
  public final SwipeRefreshLayout srlDocumentPreview;

  @NonNull
  public final WebView document;

  public DocumentPreviewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout documentPreview, @NonNull WebView document) {
    this.rootView = rootView;
    this.documentPreview = documentPreview;
    this.srlDocumentPreview = documentPreview;
    this.document = document;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The root is added by hand below only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.document_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The only assignment to id is the document lookup, so any break here reports the document id.
    // The cast on the next line raises ClassCastException if the root is not a SwipeRefreshLayout,
    // and it never reaches the message below.
    missingId: {
      SwipeRefreshLayout documentPreview = (SwipeRefreshLayout) rootView;

      id = R.id.document;
      WebView document = ViewBindings.findChildViewById(rootView, id);
      if (document == null) {
        break missingId;
      }

      return new DocumentPreviewBinding((SwipeRefreshLayout) rootView, documentPreview, document);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
