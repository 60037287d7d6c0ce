/*
 * Binds the print_preview layout, holding its LinearLayout root and one required text view.
 * inflate creates the layout and hands the root to bind, which throws if that text view is not
 * found under the root.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class PrintPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustTextView printPreview;

  public PrintPreviewBinding(@NonNull LinearLayout rootView, @NonNull CustTextView printPreview) {
    this.rootView = rootView;
    this.printPreview = printPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a parent only supplies layout parameters. The root is attached below only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintPreviewBinding bind(@NonNull View rootView) {
    // Records the id of the lookup so a missing view can be reported by resource name.
    int id;
    // Only one lookup happens here, so any failure reports print_preview.
    missingId: {
      id = R.id.print_preview;
      CustTextView printPreview = ViewBindings.findChildViewById(rootView, id);
      if (printPreview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException before a
      // binding is returned.
      return new PrintPreviewBinding((LinearLayout) rootView, printPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
