/*
 * Binds the sync_progress layout, whose root is a ConstraintLayout, to six typed child views: a
 * logo, two LinearLayout containers, a RoundCornerProgressBar and two CustTextView labels. Each
 * inflate variant, including inflateWithParent, ends in the three-argument inflate. That method
 * inflates without attaching and adds the root to the parent by hand when asked. bind then finds
 * the six children in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first id not found. The binding keeps only these final
 * references and no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.elrato.android.R;
import com.elrato.android.customviews.CustTextView;

public final class SyncProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Bound as found; bind sets no progress value, so it shows whatever the layout defines until a
   * caller updates it.
   */
  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final CustTextView progressText;

  @NonNull
  public final CustTextView skipText;

  public SyncProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout linSync, @NonNull LinearLayout llInfo,
      @NonNull RoundCornerProgressBar pbarSync, @NonNull CustTextView tvProgress,
      @NonNull CustTextView tvSkip) {
    this.rootView = rootView;
    this.logo = ivLogo;
    this.syncLayout = linSync;
    this.infoLayout = llInfo;
    this.progressBar = pbarSync;
    this.progressText = tvProgress;
    this.skipText = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself; with true it would return the
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.sync_progress, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Same as inflate(inflater, parent, attachToParent), under the name its caller uses. */
  @NonNull
  public static SyncProgressBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  @NonNull
  public static SyncProgressBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the error code with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lin_sync;
      LinearLayout linSync = ViewBindings.findChildViewById(rootView, id);
      if (linSync == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.pbar_sync;
      RoundCornerProgressBar pbarSync = ViewBindings.findChildViewById(rootView, id);
      if (pbarSync == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      CustTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      CustTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException only then.
      return new SyncProgressBinding((ConstraintLayout) rootView, ivLogo, linSync, llInfo, pbarSync,
          tvProgress, tvSkip);
    }
    // Example: if tv_skip alone is absent, the first five lookups pass, id ends as R.id.tv_skip,
    // and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
