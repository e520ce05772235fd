/*
 * Builds cache file names from the URL's MD5 hash, adding the URL's own extension when there is a
 * short one after the last slash.
 */
package com.misario.videocache.file;

import android.text.TextUtils;

import com.misario.videocache.ProxyCacheUtils;

/**
 * {@link FileNameGenerator} that generates names for cache files in format String(md5(url)).extension.
 */
public class Md5FileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        return !TextUtils.isEmpty(extension) ? name + "." + extension : name;
    }

    private String getExtension(String url) {
        String extension;
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        } else {
            extension = "";
        }
        return extension;
    }

}
