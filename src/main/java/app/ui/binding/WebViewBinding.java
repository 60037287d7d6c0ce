/*
 * Binds the web_view layout, a FrameLayout root holding one WebView. Both inflate overloads end in
 * bind.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WebView webViewContainer;

  public WebViewBinding(@NonNull FrameLayout rootView, @NonNull WebView webViewContainer) {
    this.rootView = rootView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params, so the FrameLayout root itself is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // With only one required view, bind checks it directly rather than tracking the id through a
    // labeled block; if it is absent, a NullPointerException names web_container.
    WebView webViewContainer = ViewBindings.findChildViewById(rootView, R.id.web_container);
    if (webViewContainer == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.web_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new WebViewBinding((FrameLayout) rootView, webViewContainer);
  }
}
