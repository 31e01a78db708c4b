package com.obsalor;

import android.app.Activity;
import android.os.Handler;

import cn.jpush.android.api.TagAliasCallback;

/**
 * Push alias/tag settings; its handler retries alias (1001) and tags (1002) with these callbacks.
 */
public class PushSetActivity extends Activity {
	final Handler handler = new AliasTagHandler(this);
	final TagAliasCallback aliasCallback = new AliasCallback(this);
	final TagAliasCallback tagsCallback = new TagsCallback(this);
}
