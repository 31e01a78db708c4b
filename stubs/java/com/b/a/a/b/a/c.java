// Stand-in for Universal Image Loader (renamed WeakMemoryCache): UIL's memory cache of weak references.
package com.b.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

public class c extends WeakMemoryCache {
}
