/*
 * Gives typed access to the add-item dialog layout. inflate builds the tree from
 * R.layout.add_item_dialog and passes its root to bind. bind finds the two buttons and the text
 * field by id and stores them, with the LinearLayout root, in final fields. Binding a tree that
 * was inflated elsewhere goes through the same checks, and a tree lacking any of the three ids
 * fails with a NullPointerException naming that id.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddItemDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText itemEditText;

  public AddItemDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull EditText editTextItem) {
    this.rootView = rootView;
    this.addButton = btnAdd;
    this.cancelButton = btnCancel;
    this.itemEditText = editTextItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent, while
    // still using the parent to build layout parameters. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.add_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddItemDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edit_text_item;
      EditText editTextItem = ViewBindings.findChildViewById(rootView, id);
      if (editTextItem == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new AddItemDialogBinding((LinearLayout) rootView, btnAdd, btnCancel, editTextItem);
    }
    // id still holds the lookup that failed, e.g. R.id.btn_cancel when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
