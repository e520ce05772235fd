/*
 * Disk usage policy whose touch does nothing, so cached files are never trimmed.
 */
package com.misario.videocache.file;

import java.io.File;
import java.io.IOException;

/**
 * Unlimited disk usage.
 */
public class UnlimitedDiskUsage implements DiskUsage {
    @Override
    public void touch(File file) throws IOException {
    	
    }
}
