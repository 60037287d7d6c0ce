/*
 * Binds the documents layout: a text view, a linear layout and a RecyclerView under a
 * RelativeLayout root. inflate builds the layout and passes its root to bind. bind finds the three
 * children by id and returns a binding, or throws a NullPointerException naming the first id it
 * could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class DocumentsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view with id value, which the constructor receives as its parameter named
   * value.
   */
  @NonNull
  public final CustTextView uploadButton;

  @NonNull
  public final LinearLayout valueLayout;

  /**
   * Looked up by the id rv_documents2.
   */
  @NonNull
  public final RecyclerView documents;

  public DocumentsBinding(@NonNull RelativeLayout rootView, @NonNull CustTextView value,
      @NonNull LinearLayout valueLayout, @NonNull RecyclerView documents) {
    this.rootView = rootView;
    this.uploadButton = value;
    this.valueLayout = valueLayout;
    this.documents = documents;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.documents, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.value;
      CustTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_layout;
      LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.rv_documents2;
      RecyclerView documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type fails with
      // ClassCastException after all three lookups succeed.
      return new DocumentsBinding((RelativeLayout) rootView, value, valueLayout, documents);
    }
    // id holds whichever of value, value_layout or rv_documents2 was assigned last, and that is
    // the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
