/*
 * Binds the passcode layout: a ConstraintLayout root with a CustEditText, an ImageView, a
 * LinearLayout and four CustTextViews held as final fields. Both inflate overloads pass the new
 * tree to bind, which looks up each child by id in a fixed order. bind constructs the binding only
 * when all seven lookups succeed and otherwise throws with the name of the first id it could not
 * find.
 */
package app.ui.binding;

import com.elrato.android.R;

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

import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

public final class PasscodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from et_passcode. Several fields here do not share their layout id's name: infoText
   * comes from tv_info, sendNewPasscodeText from tv_send_new_passcode and submitPasscodeText from
   * tv_submit_passcode.
   */
  @NonNull
  public final CustEditText passcodeInput;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CustTextView tvDidntReceivePasscode;

  @NonNull
  public final CustTextView infoText;

  @NonNull
  public final CustTextView sendNewPasscodeText;

  @NonNull
  public final CustTextView submitPasscodeText;

  /**
   * Parameters keep the layout-id style names and are stored under different field names. For
   * example, etPasscode becomes passcodeInput and tvSubmitPasscode becomes submitPasscodeText, so
   * a positional caller must follow this order.
   */
  public PasscodeBinding(@NonNull ConstraintLayout rootView, @NonNull CustEditText etPasscode,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llContainer,
      @NonNull CustTextView tvDidntReceivePasscode, @NonNull CustTextView tvInfo,
      @NonNull CustTextView tvSendNewPasscode, @NonNull CustTextView tvSubmitPasscode) {
    this.rootView = rootView;
    this.passcodeInput = etPasscode;
    this.ivLogo = ivLogo;
    this.llContainer = llContainer;
    this.tvDidntReceivePasscode = tvDidntReceivePasscode;
    this.infoText = tvInfo;
    this.sendNewPasscodeText = tvSendNewPasscode;
    this.submitPasscodeText = tvSubmitPasscode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but attached only below. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the missing view. If several
      // views are absent, the first in this order is reported, for example et_passcode ahead of
      // tv_info.
      id = R.id.et_passcode;
      CustEditText etPasscode = ViewBindings.findChildViewById(rootView, id);
      if (etPasscode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_didnt_receive_passcode;
      CustTextView tvDidntReceivePasscode = ViewBindings.findChildViewById(rootView, id);
      if (tvDidntReceivePasscode == null) {
        break missingId;
      }

      id = R.id.tv_info;
      CustTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_send_new_passcode;
      CustTextView tvSendNewPasscode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNewPasscode == null) {
        break missingId;
      }

      id = R.id.tv_submit_passcode;
      CustTextView tvSubmitPasscode = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPasscode == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PasscodeBinding((ConstraintLayout) rootView, etPasscode, ivLogo, llContainer,
          tvDidntReceivePasscode, tvInfo, tvSendNewPasscode, tvSubmitPasscode);
    }
    // getResourceName yields the package:type/entry name of the failed id for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
