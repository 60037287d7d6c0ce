/*
 * Binds the signature layout, a RelativeLayout root holding an image view and a custom text view.
 * Both inflate overloads pass the new root to bind. bind finds the image, takes the root itself as
 * signatureLayout, then finds the text view, throwing with the first missing id's name if either
 * lookup fails.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class SignatureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView signatureImage;

  @NonNull
  public final RelativeLayout signatureLayout;

  @NonNull
  public final CustTextView signatureText;

  public SignatureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView signatureImage,
      @NonNull RelativeLayout signatureLayout, @NonNull CustTextView signatureText) {
    this.rootView = rootView;
    this.signatureImage = signatureImage;
    this.signatureLayout = signatureLayout;
    this.signatureText = signatureText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params only, keeping the layout's own root as the
    // value handed to bind.
    View root = inflater.inflate(R.layout.signature, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // id is set before each lookup, so a break reports the first view not found; if
    // signature_image2 is missing, signature_text is never looked up.
    missingId: {
      id = R.id.signature_image2;
      ImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
      if (signatureImage == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException after the image was found but before the text view is checked.
      RelativeLayout signatureLayout = (RelativeLayout) rootView;

      id = R.id.signature_text;
      CustTextView signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      return new SignatureBinding((RelativeLayout) rootView, signatureImage, signatureLayout,
          signatureText);
    }
    // Turns the remembered id into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
