/*
 * Initializes face support by reading a card ID from module configuration and passing it to
 * FaceManager. Code that reads the card ID before init runs gets an empty string.
 */
package com.torderix.metro.face;

import android.content.Context;

import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;

public class FaceModule {

    private Context mContext;

    public void init(Context context) {

        mContext = context;

        // The lookup path joins "ridecode", the release-or-debug segment and "sdkCardId", so each
        // build type reads its own entry.
        String path = new BwtConfigPath()
                .appPath("ridecode")
                .appPath(BwtAutoModuleRegister.getReleaseOrDebug())
                .appPath("sdkCardId")
                .toString();
        String cardId = BwtAutoModuleRegister.getInstance().getConfig().get(path);
        FaceManager.getInstance().setCardId(cardId);
    }



}
