/*
 * Binds the pipeline_type layout, whose LinearLayout root is exposed twice: once as rootView and
 * once as pipelineTypeLayout. inflate creates the layout and passes the root to bind, which fills
 * both of those fields from the root itself and looks up two required descendants. If either
 * descendant is absent, bind throws instead of returning a binding.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class PipelineTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout pipelineTypeLayout;

  @NonNull
  public final RelativeLayout pipelineTypeRow;

  @NonNull
  public final CustTextView pipelineType;

  public PipelineTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pipelineTypeLayout, @NonNull RelativeLayout pipelineTypeRow,
      @NonNull CustTextView pipelineType) {
    this.rootView = rootView;
    this.pipelineTypeLayout = pipelineTypeLayout;
    this.pipelineTypeRow = pipelineTypeRow;
    this.pipelineType = pipelineType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PipelineTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipelineTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout parameters. The root is added below
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pipeline_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipelineTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // pipelineTypeLayout is taken straight from the root and not searched for, so rootView and
      // pipelineTypeLayout always refer to the same object. Because this step assigns no id, a
      // later break reports only pipeline_type_row or pipeline_type.
      LinearLayout pipelineTypeLayout = (LinearLayout) rootView;

      id = R.id.pipeline_type_row;
      RelativeLayout pipelineTypeRow = ViewBindings.findChildViewById(rootView, id);
      if (pipelineTypeRow == null) {
        break missingId;
      }

      id = R.id.pipeline_type;
      CustTextView pipelineType = ViewBindings.findChildViewById(rootView, id);
      if (pipelineType == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. The earlier cast at the top of
      // the block has already failed by this point if the root is not a LinearLayout.
      return new PipelineTypeBinding((LinearLayout) rootView, pipelineTypeLayout, pipelineTypeRow,
          pipelineType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
