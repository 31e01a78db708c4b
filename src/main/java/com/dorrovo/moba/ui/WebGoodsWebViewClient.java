package com.dorrovo.moba.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.ActivityLauncher;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.StringSplitter;
import com.dorrovo.toolutil.ToastUtil;

import java.net.URLDecoder;

/**
 * JS交互调用原生函数
 *
 */
class WebGoodsWebViewClient extends WebViewClient
{
	final WebGoodsInfo activity;
	WebGoodsWebViewClient(WebGoodsInfo activity)
	{
		super();
		this.activity = activity;
	}
	@Override
	public void onFormResubmission(WebView view, Message dontResend, Message resend)
	{
		// Sending resend makes the WebView post the form data again rather than drop it.
		resend.sendToTarget();//第二次提交的数据将会被发送出去
		super.onFormResubmission(view, dontResend, resend);
	}
	@Override
	public void onPageFinished(WebView view, String url)
	{//页面加载完毕调用
		super.onPageFinished(view, url);
	}
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{//页面开始加载时调用
		super.onPageStarted(view, url, favicon);
	}
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{//加载出错时调用
		super.onReceivedError(view, errorCode, description, failingUrl);
		System.out.println("onReceivedError.errorCode=" + errorCode);
		view.stopLoading();
		// Clearing after stopping hides the partly loaded or failed page.
		view.clearView();
	}
	@Override
	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm)
	{
		super.onReceivedHttpAuthRequest(view, handler, host, realm);
		System.out.println("onReceivedHttpAuthRequest");
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		//通过判断url返回一些特定的启动代码
		activity.cookiestr = activity.cookieManager.getCookie(url);// 得到Cookie
		LogUtil.error(activity.TAG, "shouldOverrideUrlLoading.url>" + url);
		if (url.startsWith("tel:"))
		{
			activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
		}
		else if (url.startsWith("mailto:"))
		{
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, uri);
			activity.startActivity(intent);
		}
		else if (url.startsWith("sms:"))
		{
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, uri);
			intent.putExtra("sms_body", "");
			activity.startActivity(intent);
		}
		else if (url.endsWith("openFileChooser"))
		{
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("image/*");
			// Request code 1 identifies this image pick when its result returns to the activity.
			activity.startActivityForResult(Intent.createChooser(i, "Image Browser"), 1);
		}
		else if (url.startsWith("custom://limittime"))
		{ //实现（加入购物车,数量1）拦截方法
			// A uid of 0 sends the user to the login screen instead of adding to the cart.
			if (UpdateManager.getSingleton().getChecker(activity).getUserInfo().uid == 0)
			{
				ActivityLauncher.openActivity(activity,LoginIn.class);
			}
			else
			{
				// After the prefix is removed, the rest is split on "_" into key-value parts
				// joined by "-". For example, _gid-12_buynum-1_limitnum-5_price-9.9 yields gid 12,
				// buynum 1, limitnum 5 and price 9.9.
				String data = url.replace("custom://limittime", ""); // 清除URL标识
				String parts[] = StringSplitter.split(data, "_");
				int limitnum=0;//最大允许买的数量
				int urlBuyNum=0;
				int buyNum=0;
				String gid="";
				String price="";
				for (String kv : parts)
				{
					// Empty parts and parts without a "-" carry no value and are skipped.
					if (TextUtils.isEmpty(kv))
					{
						continue;
					}
					if (!kv.contains("-"))
					{
						continue;
					}
					// Keys are matched by prefix, and only the piece after the first "-" is used
					// as the value.
					if (kv.startsWith("gid"))
					{
						String pair[] = StringSplitter.split(kv, "-");
						// The quantity already held for this goods id comes from the activity and
						// counts toward the limit.
						buyNum=activity.getGoodNum(pair[1]);
						gid=pair[1];
					}
					if (kv.startsWith("buynum"))
					{
						String pair[] = StringSplitter.split(kv, "-");
						urlBuyNum=Integer.parseInt(pair[1]);
					}
					if (kv.startsWith("limitnum"))
					{
						String pair[] = StringSplitter.split(kv, "-");
						limitnum=Integer.parseInt(pair[1]);
					}
					if (kv.startsWith("price"))
					{
						String pair[] = StringSplitter.split(kv, "-");
						price=pair[1];
					}
				}
				// Adding is allowed only while the limit exceeds held plus requested. With limit
				// 5, 3 held and 1 requested, 5 > 4, so the goods are added; with limit 4, 4 > 4 is
				// false, so the limit toast shows. Without a limitnum part, the limit stays 0.
				if(limitnum>buyNum+urlBuyNum)
					{
						activity.OpCar(gid,price);
					}
				else
					{
						ToastUtil.showToast(activity, "该商品限购"+limitnum+"个");
					}
			}
		}
		else if (url.startsWith("custom://zero"))
		{ //实现直接购买的拦截方法
			if (UpdateManager.getSingleton().getChecker(activity).getUserInfo().uid == 0)
			{
				ActivityLauncher.openActivity(activity,LoginIn.class);
			}
			else
			{
				// The order count request goes out before the URL is parsed.
				activity.toGetUserOrderNumReq();
				String data = url.replace("custom://zero", ""); // 清除URL标识
				String parts[] = StringSplitter.split(data, "_");
				String gid="";
				String imgurl="";
				String price="";
				String gname="";
				String spec="";
				for (String kv : parts)
				{
					if (TextUtils.isEmpty(kv))
					{
						continue;
					}
					if (!kv.contains("-"))
					{
						continue;
					}
					if (kv.startsWith("gid"))
					{
						String pair[] = StringSplitter.split(kv, "-");
						gid=pair[1];
					}
					if (kv.startsWith("imgurl"))
					{
						String pair[] = StringSplitter.split(kv, "-");
						imgurl=pair[1];
					}
					if (kv.startsWith("spec"))
					{
						String pair[] = StringSplitter.split(kv, "-");
						spec=pair[1];
					}
					if (kv.startsWith("price"))
					{
						String pair[] = StringSplitter.split(kv, "-");
						price=pair[1];
					}
					if (kv.startsWith("gname"))
					{
						String pair[] = StringSplitter.split(kv, "-");				        
						try
						{
							// The goods name arrives URL-encoded as UTF-8; if decoding throws, the
							// name stays empty.
							gname=URLDecoder.decode(pair[1],"utf-8");
						}
						catch (Exception e)
						{                  
					        e.printStackTrace();                
					        }
					}
				}
				// Direct purchase always uses a quantity of "1".
				activity.zero2Order(gid,imgurl,gname,"1",price);
			}
		}
		else if (url.startsWith("custom://ad"))
		{ //实现（加入购物车,数量1）拦截方法
			if (UpdateManager.getSingleton().getChecker(activity).getUserInfo().uid == 0)
			{
				ActivityLauncher.openActivity(activity,LoginIn.class);
			}
			else
			{
				String data = url;
				String parts[] = StringSplitter.split(data, "_");
				String gid="";
				String price="";
				for (String kv : parts)
				{
					if (TextUtils.isEmpty(kv))
					{
						continue;
					}
					if (!kv.contains("-"))
					{
						continue;
					}
					if (kv.startsWith("gid"))
					{
						String pair[] = StringSplitter.split(kv, "-");
						gid=pair[1];
					}
					if (kv.startsWith("price"))
					{
						String pair[] = StringSplitter.split(kv, "-");
						price=pair[1];
					}
				}
				// Adds to the cart without a limit check, using whatever gid and price were found,
				// or empty strings if they were absent.
				activity.OpCar(gid,price);
			}
		}
		else
		{
			// Every other URL loads in this same view with the activity's header map.
			view.loadUrl(url, activity.maps);
		}
		// Returning true for every URL means the WebView never navigates on its own, so the
		// branches above are the only handling a URL gets.
		return true;
	}
}
