/*
 * Connects VerifyCodeActivity to its layout. It finds each annotated view by id, under the
 * window's decor view or a given root, and stores it in the activity's matching field. Clicks on
 * seven of those views go to the activity's onViewClicked. unbind undoes both, clearing the fields
 * and click listeners, and may run once.
 */
package com.torderix.metro.usermanager.business.code.views;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderix.metro.uikit.vercode.VerificationCodeEditText;
import com.torderix.metro.usermanager.R;

public class VerifyCodeActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; doubles as the already-cleared check.
     */
    private VerifyCodeActivity target;
    /**
     * Only the seven click-bound views are kept, so unbind can remove their listeners.
     */
    private View ivHeadBackView;
    private View tvResendCodeView;
    private View tvNoCodeWarningView;
    private View tvQuickloginAgreenmentView;
    private View tvQuickloginPrivacyAgreenmentView;
    private View btnNextView;
    private View tvLoginByPwdView;


    public VerifyCodeActivity_ViewBinding(VerifyCodeActivity activity) {
        // Uses the window's decor view as the root, so every id must be somewhere in the
        // activity's content.
        this(activity, activity.getWindow().getDecorView());
    }

    public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails at once with an exception that quotes this description, naming the
        // field and the method bound to it.
        view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivHeadBack' and method 'onViewClicked'");
        // Checks that the found view is an ImageView before assigning it, failing with the field
        // name otherwise.
        target.ivHeadBack = Utils.castView(view, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);
        ivHeadBackView = view;
        // The debouncing listener drops a repeated click that arrives before it resets, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click binding are found and type-checked in one call and are not kept for
        // unbind.
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tvSecondTitle'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", VerificationCodeEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_resend_code, "field 'tvResendCode' and method 'onViewClicked'");
        target.tvResendCode = Utils.castView(view, R.id.tv_resend_code, "field 'tvResendCode'", TextView.class);
        tvResendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_code_warning, "field 'tvNoCodeWarning' and method 'onViewClicked'");
        target.tvNoCodeWarning = Utils.castView(view, R.id.tv_no_code_warning, "field 'tvNoCodeWarning'", TextView.class);
        tvNoCodeWarningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the field is bound here; the checkbox's checked-change listener is set by the
        // activity in onCreate.
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_quicklogin_agreenment, "field 'tvQuickloginAgreenment' and method 'onViewClicked'");
        target.tvQuickloginAgreenment = Utils.castView(view, R.id.tv_quicklogin_agreenment, "field 'tvQuickloginAgreenment'", TextView.class);
        tvQuickloginAgreenmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The link text is bound as a field only and gets no click listener, unlike the two
        // agreement texts around it.
        target.tvQuickloginAgreenmentLink = Utils.findRequiredViewAsType(source, R.id.tv_quicklogin_link, "field 'tvQuickloginAgreenmentLink'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_quicklogin_privacy_agreenment, "field 'tvQuickloginPrivacyAgreenment' and method 'onViewClicked'");
        target.tvQuickloginPrivacyAgreenment = Utils.castView(view, R.id.tv_quicklogin_privacy_agreenment, "field 'tvQuickloginPrivacyAgreenment'", TextView.class);
        tvQuickloginPrivacyAgreenmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every click target shares onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_by_pwd, "field 'tvLoginByPwd' and method 'onViewClicked'");
        target.tvLoginByPwd = Utils.castView(view, R.id.tv_login_by_pwd, "field 'tvLoginByPwd'", TextView.class);
        tvLoginByPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VerifyCodeActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that check sees the unbound state.
        this.target = null;

        // After this the activity's view fields are null, so using them afterward throws
        // NullPointerException.
        target.ivHeadBack = null;
        target.rlHeader = null;
        target.tvTitle = null;
        target.tvSecondTitle = null;
        target.etCode = null;
        target.tvResendCode = null;
        target.tvNoCodeWarning = null;
        target.cbAgreement = null;
        target.tvQuickloginAgreenment = null;
        target.tvQuickloginAgreenmentLink = null;
        target.tvQuickloginPrivacyAgreenment = null;
        target.btnNext = null;
        target.tvLoginByPwd = null;

        // Removing the listeners drops the views' references to the activity through the click
        // callbacks.
        ivHeadBackView.setOnClickListener(null);
        ivHeadBackView = null;
        tvResendCodeView.setOnClickListener(null);
        tvResendCodeView = null;
        tvNoCodeWarningView.setOnClickListener(null);
        tvNoCodeWarningView = null;
        tvQuickloginAgreenmentView.setOnClickListener(null);
        tvQuickloginAgreenmentView = null;
        tvQuickloginPrivacyAgreenmentView.setOnClickListener(null);
        tvQuickloginPrivacyAgreenmentView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        tvLoginByPwdView.setOnClickListener(null);
        tvLoginByPwdView = null;

    }
}
