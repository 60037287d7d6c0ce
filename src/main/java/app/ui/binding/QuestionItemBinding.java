/*
 * Binds the question_item layout, a RelativeLayout holding a switch and two custom text views for
 * a question and its description. Inflate builds the tree and passes it to bind, which looks up
 * the three children in turn and constructs the binding; a lookup miss ends in an exception naming
 * the absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;
import com.elrato.android.customviews.CustTextView;

public final class QuestionItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustTextView description;

  @NonNull
  public final SwitchCompat questionSwitch;

  @NonNull
  public final CustTextView question;

  /**
   * The switch comes second in the parameter list, ahead of both text views and unlike the field
   * order, so direct callers must follow the parameter order.
   */
  public QuestionItemBinding(@NonNull RelativeLayout rootView, @NonNull SwitchCompat scQuestion,
      @NonNull CustTextView tvDescription, @NonNull CustTextView tvQuestion) {
    this.rootView = rootView;
    this.description = tvDescription;
    this.questionSwitch = scQuestion;
    this.question = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own view; the parent only supplies
    // layout params, and a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.sc_question;
      SwitchCompat scQuestion = ViewBindings.findChildViewById(rootView, id);
      if (scQuestion == null) {
        break missingId;
      }

      id = R.id.tv_description;
      CustTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_question;
      CustTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new QuestionItemBinding((RelativeLayout) rootView, scQuestion, tvDescription,
          tvQuestion);
    }
    // Here id holds whichever of sc_question, tv_description or tv_question was tried last, so a
    // layout lacking tv_description reports that name even if tv_question is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
