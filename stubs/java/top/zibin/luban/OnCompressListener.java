/*
 * Stand-in for the Luban image compressor, which is not served: the result listener.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
