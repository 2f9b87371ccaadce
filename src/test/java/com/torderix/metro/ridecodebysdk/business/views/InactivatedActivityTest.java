package com.torderix.metro.ridecodebysdk.business.views;

import static com.torderix.metro.testing.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.torderix.metro.ridecodebysdk.R;
import com.torderix.metro.sharedata.CityManager;

import org.junit.Test;
import com.torderix.metro.ridecodebysdk.RideCodeTabTest;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page of a ride code not yet activated: its banner, and the back arrow that closes it. */
@RunWith(RobolectricTestRunner.class)
public class InactivatedActivityTest {


    @Test
    public void showsTheBannerAndGoesBack() {
        startBackend();
        CityManager.setCurrentCity(3202, "无锡");
        InactivatedActivity page = launch(new Intent(RuntimeEnvironment.getApplication(), InactivatedActivity.class));
        idleFor(300);
        // the banner of its ad space shows its default image
        assertEquals(View.VISIBLE, page.findViewById(R.id.im_cycle).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.cycview_main).getVisibility());
        View back = page.findViewById(R.id.iv_topbar_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(page.isFinishing());
    }
}
