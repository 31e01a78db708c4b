// Stand-in for Universal Image Loader (renamed ImageLoaderConfiguration.Builder): each call hands on to
// the served UIL 1.9.5 builder.
package com.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class j {

	private final ImageLoaderConfiguration.Builder builder;

	public j(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** Thread pool size. */
	public j a(int threadPoolSize) {
		builder.threadPoolSize(threadPoolSize);
		return this;
	}

	/** Thread priority. */
	public j b(int threadPriority) {
		builder.threadPriority(threadPriority);
		return this;
	}

	public j a(MemoryCache memoryCache) {
		builder.memoryCache(memoryCache);
		return this;
	}

	/** Names of the files in the disk cache. */
	public j a(FileNameGenerator generator) {
		builder.diskCacheFileNameGenerator(generator);
		return this;
	}

	/** Order of the queued loads. */
	public j a(QueueProcessingType type) {
		builder.tasksProcessingOrder(type);
		return this;
	}

	public j a(DiskCache diskCache) {
		builder.diskCache(diskCache);
		return this;
	}

	/** Options of every display that brings none. */
	public j a(DisplayImageOptions options) {
		builder.defaultDisplayImageOptions(options);
		return this;
	}

	/** Builds the configuration. */
	public h a() {
		return new h(builder.build());
	}
}
