package com.torderix.msx.tyb.app

import androidx.core.content.FileProvider

/**
 * Hands the app's files to other apps (the camera's output, the update APK, WeChat shares) by
 * content URI; its paths are in xml/tyb_file_paths.
 */
class MFileProvider : FileProvider()
