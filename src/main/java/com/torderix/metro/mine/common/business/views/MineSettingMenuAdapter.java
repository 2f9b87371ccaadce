/*
 * BaseQuickAdapter that renders a settings list of ModuleInfo rows: title, optional icon, and a
 * divider sized by comparing each row's module template with the next one. Two module codes get
 * special handling: one shows the logged-in user's masked mobile, the other turns the row into a
 * fingerprint switch whose taps open a DefaultFingerPrintDialog, or the login page when nobody is
 * logged in. The adapter keeps the last dialog it opened so the host can dismiss it through
 * closeDialog.
 */
package com.torderix.metro.mine.common.business.views;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torderix.metro.R;
import com.torderix.metro.basebiz.api.entity.ModuleInfo;
import com.torderix.metro.basebiz.dialog.DefaultFingerPrintDialog;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.FingerPrintSpHelper;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.uikit.dialog.BwtFingerPrintDialog;
import com.torderix.router.RouteConsts;
import com.torderix.router.Router;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

public class MineSettingMenuAdapter extends BaseQuickAdapter<ModuleInfo, BaseViewHolder> {

    /**
     * Only the most recently built dialog is held; closeDialog acts on this one alone.
     */
    private DefaultFingerPrintDialog mFingerPrintDialog;
    public MineSettingMenuAdapter(List<ModuleInfo> data) {
        super(R.layout.mine_item_mine_setting_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ModuleInfo item) {
        int index = holder.getAdapterPosition();
        if (getData() != null && index < getData().size()) {
            holder.setText(R.id.tv_mine_setting_title, item.getModule_name());
            // Inside this branch index is below the size, so the divider is always made visible
            // here.
            holder.getView(R.id.view_setting_divider).setVisibility(index<getData().size() ? View.VISIBLE:View.INVISIBLE);
            View divider = holder.getView(R.id.view_setting_divider);
            // The first bind stores the divider's inflated layout params in a tag keyed by its own
            // id, so a recycled row can get them back after later binds replaced them.
            if (divider.getTag(R.id.view_setting_divider) == null) {
                divider.setTag(R.id.view_setting_divider, divider.getLayoutParams());
            }
            // The masked mobile is written only for this code while logged in; other cases leave
            // the content text untouched.
            if(item.getModule_code().equals("30000000610") && UserManager.getInstance(getContext()).isLogin()){
                holder.setText(R.id.iv_mine_setting_content, StringUtil.hideMobileWithStar(UserManager.getInstance(getContext()).getUserInfo().getMobile()));
            }

            if (TextUtils.equals(item.getModule_code(),"121201730")){
                // INVISIBLE rather than GONE, so the row keeps its space when logged out. The
                // switch's checked state is re-read from FingerPrintSpHelper on every bind for the
                // current mobile.
                holder.itemView.setVisibility(UserManager.getInstance(getContext()).isLogin()? View.VISIBLE:View.INVISIBLE);
                holder.itemView.setEnabled(false);
                holder.setVisible(R.id.sb_mine_setting,true);
                holder.setVisible(R.id.iv_mine_setting_arrow,false);
                holder.setVisible(R.id.iv_mine_setting_content,false);
                SwitchButton sb = (SwitchButton)holder.getView(R.id.sb_mine_setting);
                sb.setChecked(FingerPrintSpHelper.isFingerPrintEnable(getContext(), UserManager.getInstance(getContext()).getUserInfo().getMobile()));
                sb.setOnClickListener(v ->
                        showFingerPrint()
                );
            }else{
                // Every view the switch branch changes is reset here, because holders are recycled
                // between the two kinds of row.
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setEnabled(true);
                holder.setVisible(R.id.sb_mine_setting,false);
                holder.setVisible(R.id.iv_mine_setting_arrow,true);
                holder.setVisible(R.id.iv_mine_setting_content,true);
            }

            // With no icon URL the icon view is GONE rather than showing a stale image.
            if (TextUtils.isEmpty(item.getModule_icon())){
                holder.getView(R.id.iv_mine_setting_icon).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.iv_mine_setting_icon).setVisibility(View.VISIBLE);
                ((SimpleDraweeView)holder.getView(R.id.iv_mine_setting_icon)).setImageURI(Uri.parse(item.getModule_icon()));
            }

            // The last row gets a full-width band of dp2px(10f) and skips the template comparison.
            if(index==getData().size()-1){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(),10f));
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                holder.getView(R.id.view_setting_divider).setLayoutParams(layoutParams);
                return;
            }

            // If either template is empty, the divider gets back the layout params it was inflated
            // with.
            if(StringUtil.isEmpty(getData().get(index).getModule_template()) || StringUtil.isEmpty(getData().get(index+1).getModule_template())){
                divider.setLayoutParams((ViewGroup.LayoutParams) divider.getTag(R.id.view_setting_divider));
                return;
            }

            // Matching templates give a dp2px(1f) line indented dp2px(15f) on the left only;
            // different ones a full-width dp2px(5f) band. For templates a, a, b the rows get line,
            // band, then the last-row band.
            if(getData().get(index).getModule_template().equals(getData().get(index+1).getModule_template())){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(),1f));
                layoutParams.leftMargin = DensityUtil.dp2px(getContext(),15f);
                layoutParams.rightMargin = 0;
                holder.getView(R.id.view_setting_divider).setLayoutParams(layoutParams);
            }else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(),5f));
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                holder.getView(R.id.view_setting_divider).setLayoutParams(layoutParams);
            }

        } else {
            // Out-of-range binds clear only the title.
            holder.setText(R.id.tv_mine_setting_title, "");
        }
    }

    private void showFingerPrint() {
        // When logged out, taps route to the login page instead of opening a dialog.
        if(!UserManager.getInstance(getContext()).isLogin()){
            Router.getInstance().buildWithUrl(RouteConsts.URL_LOGIN).navigation(getContext());
        }else {
            String mobile = UserManager.getInstance(getContext()).getUserInfo().getMobile();
            // The dialog type is the opposite of the stored setting: DISABLE when fingerprint is
            // already on for this mobile, ENABLE otherwise.
            mFingerPrintDialog = new DefaultFingerPrintDialog.Builder(getContext())
                    .setType(FingerPrintSpHelper.isFingerPrintEnable(getContext(), mobile) ? BwtFingerPrintDialog.DialogType.DISABLE : BwtFingerPrintDialog.DialogType.ENABLE)
                    .setMobile(mobile)
                    .create();
            mFingerPrintDialog.show();
        }
    }

    public void closeDialog(){
        // Dismisses only if the held dialog is showing, and does nothing when no dialog was
        // opened.
        if (mFingerPrintDialog != null && mFingerPrintDialog.isShowing()){
            mFingerPrintDialog.dismiss();
        }
    }
}
