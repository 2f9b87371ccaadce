package com.torderix.metro.basebiz.util;

import androidx.core.content.FileProvider;

/**
 * Hands a downloaded app update to the package installer (authority "<package>.update.fileprovider",
 * paths in xml/launch_file_paths). Its own class keeps it apart from the other file providers.
 */
public class UpdateFileProvider extends FileProvider {
}
