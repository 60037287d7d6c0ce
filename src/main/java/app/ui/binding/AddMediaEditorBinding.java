/*
 * Gives typed references to the views of the add_media_editor layout, so callers avoid repeated
 * lookups. Callers can use inflate, which builds the layout and passes its root to bind, or call
 * bind on a view tree that is already inflated. bind looks up the ten child views in a fixed
 * order. It either returns a fully populated binding or throws an exception naming the first view
 * it could not find. Every field is final and set once in the constructor, so a binding stays tied
 * to the tree it was built from.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.MediaNewView;

public final class AddMediaEditorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustEditText etValue;

  @NonNull
  public final LinearLayout ilAddMedia;

  @NonNull
  public final TextInputLayout ilValue;

  /**
   * Filled from the view with id mediaNewView, so the field name and the layout id differ; search
   * the layout for mediaNewView when tracing this field.
   */
  @NonNull
  public final MediaNewView mediaView;

  @NonNull
  public final RelativeLayout relAddMedia;

  @NonNull
  public final FrameLayout rlContainer;

  @NonNull
  public final RelativeLayout rlContainerNormal;

  @NonNull
  public final LinearLayout rlEditorContainer;

  @NonNull
  public final RecyclerView rvFindingDocuments;

  @NonNull
  public final WebView wvContainer;

  /**
   * Stores each argument as given, with no checks; only bind guarantees the views were found, so
   * direct callers must supply real views themselves.
   */
  public AddMediaEditorBinding(@NonNull RelativeLayout rootView, @NonNull CustEditText etValue,
      @NonNull LinearLayout ilAddMedia, @NonNull TextInputLayout ilValue,
      @NonNull MediaNewView mediaNewView, @NonNull RelativeLayout relAddMedia,
      @NonNull FrameLayout rlContainer, @NonNull RelativeLayout rlContainerNormal,
      @NonNull LinearLayout rlEditorContainer, @NonNull RecyclerView rvFindingDocuments,
      @NonNull WebView wvContainer) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.ilAddMedia = ilAddMedia;
    this.ilValue = ilValue;
    this.mediaView = mediaNewView;
    this.relAddMedia = relAddMedia;
    this.rlContainer = rlContainer;
    this.rlContainerNormal = rlContainerNormal;
    this.rlEditorContainer = rlEditorContainer;
    this.rvFindingDocuments = rvFindingDocuments;
    this.wvContainer = wvContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMediaEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMediaEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true: the parent only supplies
    // layout parameters for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.add_media_editor, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMediaEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its identifier in id, so a null result breaks out with id naming
    // the view that failed; for example, if etValue and ilAddMedia are found but ilValue is not,
    // id is R.id.ilValue and the message below names that entry.
    missingId: {
      id = R.id.etValue;
      CustEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.ilAddMedia;
      LinearLayout ilAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (ilAddMedia == null) {
        break missingId;
      }

      id = R.id.ilValue;
      TextInputLayout ilValue = ViewBindings.findChildViewById(rootView, id);
      if (ilValue == null) {
        break missingId;
      }

      id = R.id.mediaNewView;
      MediaNewView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.relAddMedia;
      RelativeLayout relAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (relAddMedia == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      FrameLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rlContainerNormal;
      RelativeLayout rlContainerNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerNormal == null) {
        break missingId;
      }

      id = R.id.rlEditorContainer;
      LinearLayout rlEditorContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlEditorContainer == null) {
        break missingId;
      }

      id = R.id.rvFindingDocuments;
      RecyclerView rvFindingDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvFindingDocuments == null) {
        break missingId;
      }

      id = R.id.wvContainer;
      WebView wvContainer = ViewBindings.findChildViewById(rootView, id);
      if (wvContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException, after all ten lookups succeeded, if the root is not a
      // RelativeLayout.
      return new AddMediaEditorBinding((RelativeLayout) rootView, etValue, ilAddMedia, ilValue,
          mediaView, relAddMedia, rlContainer, rlContainerNormal, rlEditorContainer,
          rvFindingDocuments, wvContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
