/*
 * Loads one page of goods for ProGoodsFragment: loadType 1 replaces the list and ends a
 * pull-to-refresh, any other value appends and ends a load-more. It also recomputes page counts,
 * reattaches item clicks and counts completed loads. RefreshTask runs on every path, whether the
 * load succeeds, the response is rejected or an exception is thrown.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.text.TextUtils;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.FavGoodsPage;
import com.dorrovo.moba.bean.GoodsSearchItem;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;

class GetGoodsByTypeTask extends ProgressAsyncTask {
	final ProGoodsFragment fragment;
	int loadType;

	public GetGoodsByTypeTask(ProGoodsFragment fragment, Context context,
			int loadType) {
		super(context);
		this.fragment = fragment;
		this.loadType = loadType;
	}

	@Override
	public void onResult(Object result) {
		FavGoodsPage response = (FavGoodsPage) result;
		try {
			if (this.fragment.checkResponse(response)) {
				
				if(this.loadType == 1) {
					this.fragment.goodsList.clear();
					
					// Resetting to 1 here means a later load-more increments the index and
					// requests page two.
					this.fragment.pageIndex = 1;
					this.fragment.listView.stopRefresh();
				}else {
					this.fragment.listView.stopLoadMore();
				}
				
				
				int count = response.getGoods().size();
				for (int i = 0; i < count; i++) {
					GoodsSearchItem g = (GoodsSearchItem) response.getGoods().get(i);
					// currentGoods is overwritten on each pass and ends up holding the page's last
					// item.
					this.fragment.currentGoods = new GoodsItem(g.id,
							g.name, g.price, g.imgUrl,
							g.unit);
					this.fragment.currentGoods.setOriginalPrice(g.originalPrice);
					this.fragment.currentGoods.setSpec(g.specifications);
					this.fragment.currentGoods.setSalesCount(g.salesCount);
					this.fragment.currentGoods.setStock(g.stock);
					this.fragment.currentGoods.setShopId(g.shopId);
					this.fragment.currentGoods.setDescription(g.description);
					this.fragment.currentGoods.setUrl(g.infoUrl);

					this.fragment.goodsList.add(this.fragment.currentGoods);
				}
				this.fragment.goodsAdapter.notifyDataSetChanged();
				this.fragment.listView
						.setOnItemClickListener(new GoodsItemClickListener(
								this));
				// An empty record number keeps the previous totals, and a non-numeric one makes
				// parseInt throw into the outer catch.
				if (!TextUtils.isEmpty(response.getRecordNum())) {
					this.fragment.totalCount = Integer.parseInt(response
							.getRecordNum());
					try {
						// Ceiling division: with totalCount 130 and pageSize 60, (130 + 59) / 60 =
						// 3 pages. A pageSize of 0 throws an ArithmeticException, which is caught
						// here.
						this.fragment.totalPages = (this.fragment.totalCount
								+ this.fragment.pageSize - 1)
								/ this.fragment.pageSize;
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

				(new RefreshTask(this.fragment, this.fragment.getActivity()))
						.execute(new String[] { "" });
				
				// loadPending is cleared only when the count reaches exactly 2, after which
				// loadData returns early.
				this.fragment.loadCount++;
				if(this.fragment.loadCount == 2) {
					this.fragment.loadPending = false;
				}
			} else {
				(new RefreshTask(this.fragment, this.fragment.getActivity()))
						.execute(new String[] { "" });
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			(new RefreshTask(this.fragment, this.fragment.getActivity()))
					.execute(new String[] { "" });
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String xmlRetData = HttpUtil
				.postCompressed("http://app-server.example:80/service/HttpService", (String) params[0]);
		// Ampersands are escaped after decoding so that the XML parser does not read them as the
		// start of an entity.
		xmlRetData = URLDecoder.decode(xmlRetData).replace("&", "&amp;");
		LogUtil.error("Fragment_Pro_Goods", "onResponse>" + xmlRetData);

		ByteArrayInputStream is = IoUtil.toStream(xmlRetData);
		return ResponseXmlParser.parseGoodsByTypeResponse(is);
	}
}
