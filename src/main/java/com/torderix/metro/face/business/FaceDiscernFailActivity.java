/*
 * Shows the face verification failure screen. Going back posts a FaceEvent with RESULT_CANCELED
 * and closes the page, while the next button opens the page registered as BWTFaceRideOpen through
 * the router and closes this one.
 */
package com.torderix.metro.face.business;

import android.os.Bundle;

import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.face.R;
import com.torderix.metro.face.api.entity.FaceEvent;
import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.router.Router;

import org.greenrobot.eventbus.EventBus;

public class FaceDiscernFailActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BwtTopBarView topBarView = findViewById(R.id.topbar_header);
        topBarView.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                EventBus.getDefault().post(new FaceEvent(RESULT_CANCELED, null));
                closeCurrPage();
            }

            @Override
            public void onClickRight() {

            }
        });

        // Unlike back, this path posts no FaceEvent; it only hands off to the opening flow.
        findViewById(R.id.btn_next).setOnClickListener(view -> {
            Router.getInstance().buildWithName("BWTFaceRideOpen").navigation();
            closeCurrPage();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.face_activity_status_fail;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.face_verify_title);
    }
}
