/*
 * Binds four required views of layout tyb_activity_pay_method_details, three TextViews and a
 * Button, to public final fields under a LinearLayout root. inflate creates the view tree and
 * delegates to bind. bind resolves the ids in field order and either builds the binding or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torderix.msx.tyb.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * ViewBinding of layout tyb_activity_pay_method_details, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityPayMethodDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPayMethodName;

  @NonNull
  public final TextView tvPayAccount;

  @NonNull
  public final TextView tvPayMethodState;

  @NonNull
  public final Button btnUnbind;

  /**
   * Private: only bind builds an instance, and only after it has found all four views.
   */
  private ActivityPayMethodDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPayMethodName, @NonNull TextView tvPayAccount, @NonNull TextView tvPayMethodState, @NonNull Button btnUnbind) {
    this.rootView = rootView;
    this.tvPayMethodName = tvPayMethodName;
    this.tvPayAccount = tvPayAccount;
    this.tvPayMethodState = tvPayMethodState;
    this.btnUnbind = btnUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayMethodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayMethodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can take layout params from parent; attaching happens
    // only when the flag below asks for it.
    View root = inflater.inflate(R.layout.tyb_activity_pay_method_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayMethodDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out to the error code after this block while id still holds the
    // failing resource id; a full pass returns from inside the block, so the throw runs only on a
    // miss.
    missingId: {
      id = R.id.tv_pay_method_name;
      TextView tvPayMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodName == null) {
        break missingId;
      }

      id = R.id.tv_pay_account;
      TextView tvPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAccount == null) {
        break missingId;
      }

      id = R.id.tv_pay_method_state;
      TextView tvPayMethodState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodState == null) {
        break missingId;
      }

      id = R.id.btn_unbind;
      Button btnUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when every lookup has succeeded.
      return new ActivityPayMethodDetailsBinding((LinearLayout) rootView, tvPayMethodName, tvPayAccount, tvPayMethodState, btnUnbind);
    }
    // Example: if tv_pay_account is absent, id still holds R.id.tv_pay_account, so the message
    // ends in id/tv_pay_account and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
