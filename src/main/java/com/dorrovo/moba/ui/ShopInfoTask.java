package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.prefs.AppConfig;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.bean.ShopInfoListResponse;
import com.dorrovo.moba.bean.WrapperResponse;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;
import java.util.Objects;

class ShopInfoTask extends ProgressAsyncTask {
	final Tab_1Module outer;

	public ShopInfoTask(Tab_1Module module, Context context) {
		super(context);
		this.outer = module;
	}

	public void onResult(Object result) {
		WrapperResponse response = (WrapperResponse) result;
		if (this.outer.checkWrapper(response)) {
			try {
				this.outer.shopAdInfo = new ShopDetail(Objects.requireNonNull(new ShopInfoListResponse()));
				this.outer.shopAdInfo.address = response.getContent().address;
				this.outer.shopAdInfo.businessTime = response.getContent().businessTime;
				this.outer.shopAdInfo.id = response.getContent().id;
				this.outer.shopAdInfo.name = response.getContent().name;
				this.outer.shopAdInfo.startprice = response.getContent().startPrice;
				this.outer.shopAdInfo.tel = response.getContent().tel;
				this.outer.shopAdInfo.extra = response.getContent().sendPrice;

				this.outer.app.getSession().setShopInfo(this.outer.shopAdInfo);
				this.outer.app.getSession().setSelectedIndex(0);
				if (this.outer.shopAdInfo != null) {
					AppConfig.limonStore.put(AppConfig.shopIdKey, this.outer.shopAdInfo.id, this.outer);
					this.outer.app.getSession().setShopTag("shop" + this.outer.shopAdInfo.id + "tag");
				}

				this.outer.requestShopAds(this.outer.app.getSession().getShopInfo().id);
				this.outer.requestHpInfo(this.outer.app.getSession().getShopInfo().id);
				this.outer.requestGoodsTypes(this.outer.shopId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public Object doInBackground(Object... params) {
		String result = URLDecoder.decode(HttpUtil.postCompressed("http://api.example:80/service/HttpService", (String) params[0]));
		LogUtil.error(this.outer.logTag, "onResponse>" + result);
		return ResponseXmlParser.parseShopDetailResponse(IoUtil.toStream(result));
	}
}
