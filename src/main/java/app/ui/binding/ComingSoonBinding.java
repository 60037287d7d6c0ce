/*
 * Binds the coming_soon layout, a LinearLayout with two CustTextView labels. inflate builds the
 * layout and hands the root to bind. bind finds both labels by id and throws a
 * NullPointerException naming the first one missing.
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

public final class ComingSoonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustTextView tvComingSoon;

  @NonNull
  public final CustTextView tvRegisterYourInterest;

  public ComingSoonBinding(@NonNull LinearLayout rootView, @NonNull CustTextView tvComingSoon,
      @NonNull CustTextView tvRegisterYourInterest) {
    this.rootView = rootView;
    this.tvComingSoon = tvComingSoon;
    this.tvRegisterYourInterest = tvRegisterYourInterest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind. Attaching is done by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComingSoonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_coming_soon;
      CustTextView tvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSoon == null) {
        break missingId;
      }

      id = R.id.tv_register_your_interest;
      CustTextView tvRegisterYourInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterYourInterest == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout.
      return new ComingSoonBinding((LinearLayout) rootView, tvComingSoon, tvRegisterYourInterest);
    }
    // Reached only via a break. The message names the tv_coming_soon or tv_register_your_interest
    // id, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
