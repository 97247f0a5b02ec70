/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer: a pass-through that caches nothing, so
 * videos play straight from their source and no CacheListener is ever told anything.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    public void unregisterCacheListener(CacheListener listener) {
    }

    public void shutdown() {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
