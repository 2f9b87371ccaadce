/*
 * Stand-in for the SimpleDownloader library (com.xthpasserby.lib), which is not served: the end
 * states of a download task.
 */
package com.xthpasserby.lib;

public enum DownloadStatus {
    SUCCESS,
    FAILURE,
    CANCEL
}
