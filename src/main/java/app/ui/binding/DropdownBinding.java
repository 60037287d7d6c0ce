/*
 * Binds the dropdown layout, whose root is a ScrollView with one required LinearLayout child whose
 * id is dropdown. inflate builds the tree, and bind checks for that child before it creates the
 * binding.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DropdownBinding implements ViewBinding {
   @NonNull
    public final ScrollView root;
   @NonNull
    public final LinearLayout dropdown;

   public DropdownBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llDropdown) {
      this.root = rootView;
      this.dropdown = llDropdown;
   }

   @Override
   @NonNull
    public ScrollView getRoot() {
        return root;
    }

   @NonNull
   public static DropdownBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DropdownBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is false here so that bind gets the layout root. If attachToParent is true, parent
      // must be non-null.
      View root = inflater.inflate(R.layout.dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
   }

   @NonNull
   public static DropdownBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the missing view.
      int id;
      missingId: {
         id = R.id.dropdown;
         // Explicit cast: a view of another type under this id throws ClassCastException, not the
         // missing-view NullPointerException.
         LinearLayout dropdown = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (dropdown == null) {
            break missingId;
         }

         // The root is cast only after the child has been found, so a root that is not a
         // ScrollView fails here with ClassCastException.
         return new DropdownBinding((ScrollView) rootView, dropdown);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
