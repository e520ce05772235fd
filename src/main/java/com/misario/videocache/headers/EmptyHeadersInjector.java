package com.misario.videocache.headers;

import java.util.HashMap;
import java.util.Map;

/**
 * Stub HeaderInjector implementation, add not additional headers.
 */
public class EmptyHeadersInjector implements HeaderInjector {
    @Override
    public Map<String, String> addHeaders(String url) {
        // Returns a new empty map on each call, so callers may modify it.
        return new HashMap<String, String>();
    }
}
