/*
 * Gathers the views of the verify_email layout into one object, with a ScrollView root and eight
 * required children: two icons, a content LinearLayout, two buttons and three text views. Callers
 * get it either through one of the inflate overloads or by passing an already inflated view to
 * bind; both paths end in bind, which resolves every child by ID below the root. If any child is
 * absent, the object is not built and a NullPointerException names the missing ID.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustButton;
import com.elrato.android.customviews.CustTextView;

public final class VerifyEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ScrollView, so any other root type throws
   * ClassCastException before the object exists.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CustButton backToLoginButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final CustTextView descriptionText;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final CustTextView didntReceiveEmailText;

  @NonNull
  public final CustButton openEmailButton;

  @NonNull
  public final CustTextView sendAgainText;

  /**
   * The parameter order differs from the field order; the single call in bind follows this
   * parameter order, so the two must change together.
   */
  public VerifyEmailBinding(@NonNull ScrollView rootView, @NonNull ImageView errorIcon,
      @NonNull ImageView logoIcon, @NonNull LinearLayout content,
      @NonNull CustButton backToLoginButton, @NonNull CustTextView descriptionText,
      @NonNull CustTextView didntReceiveEmailText, @NonNull CustButton openEmailButton,
      @NonNull CustTextView sendAgainText) {
    this.rootView = rootView;
    this.backToLoginButton = backToLoginButton;
    this.content = content;
    this.errorIcon = errorIcon;
    this.descriptionText = descriptionText;
    this.logoIcon = logoIcon;
    this.didntReceiveEmailText = didntReceiveEmailText;
    this.openEmailButton = openEmailButton;
    this.sendAgainText = sendAgainText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent and gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by the explicit addView
    // below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides which ID is reported when several children
      // are absent: with both error_icon and send_again_text missing, only error_icon is named.
      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.logo_icon;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.back_to_login_button;
      CustButton backToLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (backToLoginButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      CustTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The field for this view is named didntReceiveEmailText, while its ID is
      // did_not_receive_email_text.
      id = R.id.did_not_receive_email_text;
      CustTextView didntReceiveEmailText = ViewBindings.findChildViewById(rootView, id);
      if (didntReceiveEmailText == null) {
        break missingId;
      }

      id = R.id.open_email_button;
      CustButton openEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (openEmailButton == null) {
        break missingId;
      }

      id = R.id.send_again_text;
      CustTextView sendAgainText = ViewBindings.findChildViewById(rootView, id);
      if (sendAgainText == null) {
        break missingId;
      }

      return new VerifyEmailBinding((ScrollView) rootView, errorIcon, logoIcon, content,
          backToLoginButton, descriptionText, didntReceiveEmailText, openEmailButton,
          sendAgainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
