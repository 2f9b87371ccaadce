/*
 * Binds the main layout, whose root is a LinearLayout, to a ViewPager and three TextViews. inflate
 * produces the tree and delegates to bind, which resolves each view by ID. A binding object exists
 * only when all four views were found. Otherwise bind throws with the name of the first missing
 * ID.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.torderix.msx.tyb.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * ViewBinding of layout tyb_activity_main, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the androidx ViewPager class. A view with this ID of any other class fails with a
   * ClassCastException when bind assigns it, because findChildViewById casts its generic result to
   * the declared type.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView vmTabHome;

  @NonNull
  public final TextView vmTabQrCode;

  @NonNull
  public final TextView vmTabMine;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager, @NonNull TextView vmTabHome, @NonNull TextView vmTabQrCode, @NonNull TextView vmTabMine) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.vmTabHome = vmTabHome;
    this.vmTabQrCode = vmTabQrCode;
    this.vmTabMine = vmTabMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root, which bind then
    // casts to LinearLayout. A non-null parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.tyb_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The four lookups run in field order. The first null jumps straight out of the block with id
    // still holding that ID, so a missing vm_tab_qr_code leaves vm_tab_mine unsearched.
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vm_tab_home;
      TextView vmTabHome = ViewBindings.findChildViewById(rootView, id);
      if (vmTabHome == null) {
        break missingId;
      }

      id = R.id.vm_tab_qr_code;
      TextView vmTabQrCode = ViewBindings.findChildViewById(rootView, id);
      if (vmTabQrCode == null) {
        break missingId;
      }

      id = R.id.vm_tab_mine;
      TextView vmTabMine = ViewBindings.findChildViewById(rootView, id);
      if (vmTabMine == null) {
        break missingId;
      }

      // This line is reached only after every lookup returned a view. The cast requires the
      // layout's root element to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, viewPager, vmTabHome, vmTabQrCode, vmTabMine);
    }
    // The resource name is computed only on the failure path and becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
