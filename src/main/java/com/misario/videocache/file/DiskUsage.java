package com.misario.videocache.file;

import java.io.File;
import java.io.IOException;

/**
 * Manages size and total count of cached files.
 */
public interface DiskUsage {

    /**
     * Mark the file as used
     * @param file
     */
    void touch(File file) throws IOException;
}
