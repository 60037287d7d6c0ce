/*
 * Wraps the button layout and its one required text view, tv_button, so callers reach it through a
 * typed field instead of a lookup. Both inflate overloads end in bind, which checks that child and
 * builds the binding, and bind can also wrap a view that is already inflated.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class ButtonBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final CustTextView tvButton;

  public ButtonBinding2(@NonNull RelativeLayout rootView, @NonNull CustTextView tvButton) {
    this.rootView = rootView;
    this.tvButton = tvButton;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ButtonBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. Passing parent only lets it supply layout
    // params. When attachToParent is true, parent must be non-null, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBinding2 bind(@NonNull View rootView) {
    CustTextView tvButton = (CustTextView) ViewBindings.findChildViewById(rootView, R.id.tv_button);
    if (tvButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ButtonBinding2((RelativeLayout) rootView, tvButton);
  }
}
