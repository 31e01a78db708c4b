// Stand-in for Android-PullToRefresh (ILoadingLayout): the texts shown while pulling and refreshing.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

	/** Shown while pulling, before the pull is far enough. */
	void setPullLabel(CharSequence label);

	/** Shown while refreshing. */
	void setRefreshingLabel(CharSequence label);

	/** Shown once letting go starts a refresh. */
	void setReleaseLabel(CharSequence label);

	/** Second line under the label, e.g. the time of the last update. */
	void setLastUpdatedLabel(CharSequence label);
}
