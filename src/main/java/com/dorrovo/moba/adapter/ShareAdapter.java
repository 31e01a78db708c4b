/*
 * Adapter that turns a list of ShareTarget objects into icon-and-label rows for a share dialog.
 * When a target carries a ResolveInfo, the icon and label are loaded from that activity's
 * application through the PackageManager. Otherwise the target's own name is shown with no icon.
 * getItem and getItemId both return the position rather than the target.
 */
package com.dorrovo.moba.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.toolutil.ShareTarget;

import java.util.List;

/**
 * 分享到界面item
 */
public class ShareAdapter extends BaseAdapter {

	private Context context;
	private List targets;
	/**
	 * Shared across getView calls and reassigned on each one, so it holds the holder of whichever
	 * row was bound last.
	 */
	private ShareItemHolder holder;
	private LayoutInflater inflater;

	public ShareAdapter(Context context, List targets) {
		this.context = context;
		this.targets = targets;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Reads the list directly, so targets must not be null.
		return targets.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ShareTarget target = ((ShareTarget) targets.get(position));

		ApplicationInfo info = null;

		// A target without a ResolveInfo leaves info null, which selects the name-only branch
		// below.
		if (target.getResolveInfo() != null) {
			info = target.getResolveInfo().activityInfo.applicationInfo;
		}

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.share_dialog_item, null);
			holder = new ShareItemHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.item_name);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.item_icon);
			convertView.setTag(holder);
		} else {
			holder = (ShareItemHolder) convertView.getTag();
		}
		// With application info, both icon and label come from the package manager. Otherwise the
		// icon is cleared and the target's own name is set.
		if (info != null) {
			holder.iconView.setImageDrawable(info.loadIcon(context
					.getPackageManager()));
			holder.nameView.setText(info.loadLabel(context.getPackageManager())
					.toString());
		} else {
			holder.iconView.setImageDrawable(null);
			holder.nameView.setText(target.getName());
		}

		return convertView;
	}
}
