/*
 * Stand-in for the SoundSdk (sound-beacon decoding), which is not served: the callback that
 * SoundSdk.init reports its result to. 0 is success, anything else a failure.
 */
package com.miterix.swsdk.callback;

public interface OnInitListener {
    void onFinish(int result);
}
