/*
 * Binds two EditTexts and a Button of layout tyb_activity_real_name under a LinearLayout root.
 * inflate builds the tree and passes the root to bind. bind checks each id in order and either
 * builds the binding or throws a NullPointerException naming the first missing id. The binding
 * holds only references; reading the fields' text is left to callers.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torderix.msx.tyb.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * ViewBinding of layout tyb_activity_real_name, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final Button btnSubmit;

  /**
   * Private; only bind creates instances, after all three views have been found.
   */
  private ActivityRealNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull EditText etIdCard, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.etName = etName;
    this.etIdCard = etIdCard;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the root can use parent's layout params; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.tyb_activity_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      // The same id name is used by the pay-method-change binding; each lookup searches only below
      // its own root, so the two bindings do not clash.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new ActivityRealNameBinding((LinearLayout) rootView, etName, etIdCard, btnSubmit);
    }
    // Example: if et_id_card is missing, id still holds R.id.et_id_card, so the message ends in
    // id/et_id_card and the button is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
