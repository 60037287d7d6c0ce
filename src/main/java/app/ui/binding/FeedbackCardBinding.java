/*
 * Binds the feedback_card layout, whose only named view is the CardView at its top, so bind does
 * no child lookups and simply casts the given view.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class FeedbackCardBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  /**
   * Refers to the same CardView as root; both are set from the one view passed to bind.
   */
  @NonNull
  public final CardView feedbackCard;

  public FeedbackCardBinding(@NonNull CardView rootView, @NonNull CardView cvFeedback) {
    this.root = rootView;
    this.feedbackCard = cvFeedback;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackCardBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null view would produce a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardView cvFeedback = (CardView) rootView;

    return new FeedbackCardBinding((CardView) rootView, cvFeedback);
  }
}
