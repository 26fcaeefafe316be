/*
 * Deletes a file or directory tree, depth first.
 */
package com.dalsarel.library.util;

import java.io.File;

public class FileUtil {

    /**
     * 删除文件，或递归删除文件夹
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteFile(child);
            }
        }
        // A directory is deleted only once emptied.
        file.delete();
    }
}
