/*
 * Builds a holder for the empty_search layout: an icon, a main text view and a description under a
 * LinearLayout root. The inflate overloads create the layout detached, optionally add it to the
 * parent, and pass the root to bind. bind looks up three ids in order and stops at the first one
 * missing. The single view found under empty_search is exposed through two fields.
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

public final class EmptySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustTextView emptySearchDescription;

  @NonNull
  public final ImageView emptySearchIcon;

  @NonNull
  public final CustTextView messageText;

  // Same object as messageText, under the name other callers read.
  @NonNull
  public final CustTextView message;

  /**
   * The emptySearch argument fills both messageText and message, so a change made through one
   * field shows through the other.
   */
  public EmptySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptySearchIcon,
      @NonNull CustTextView emptySearch, @NonNull CustTextView emptySearchDescription) {
    this.rootView = rootView;
    this.emptySearchDescription = emptySearchDescription;
    this.emptySearchIcon = emptySearchIcon;
    this.messageText = emptySearch;
    this.message = emptySearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater, so root is the layout's own root and can go to
    // bind. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id records the lookup in progress, so the error names whichever of the three views is
    // missing first.
    missingId: {
      id = R.id.empty_search_icon;
      ImageView emptySearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchIcon == null) {
        break missingId;
      }

      // The view with id empty_search becomes messageText and message; no field is named after
      // this id.
      id = R.id.empty_search;
      CustTextView emptySearch = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch == null) {
        break missingId;
      }

      id = R.id.empty_search_description;
      CustTextView emptySearchDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new EmptySearchBinding((LinearLayout) rootView, emptySearchIcon, emptySearch,
          emptySearchDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
