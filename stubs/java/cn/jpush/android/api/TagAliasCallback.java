// Stand-in for the JPush client SDK: the answer to an alias/tags request.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

	/** code 0 means the alias and tags were set. */
	void gotResult(int code, String alias, Set<String> tags);
}
