package com.dorriza.base.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * 文件读写
 */
public class FileUtils {

    /**
     * Creates the parent folders when they are missing.
     */
    public static FileOutputStream openOutputStream(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException("cannot write " + path, e);
        }
    }
}
