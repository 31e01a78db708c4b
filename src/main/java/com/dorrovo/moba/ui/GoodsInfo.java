/*
 * Shows one goods item and lets the user change its cart quantity. onCreate reads the goods
 * detail, goods item and shop from the intent's extras, then runs bindViews, bindData, loadImages
 * and loadCartGoods in that order. bindData copies the detail's price onto the item, and
 * loadImages shows the main image sized to the screen width, followed by each extra image URL.
 * submitCart picks a delete, add or update cart request from the item's count and the inCart flag.
 * updateBadge shows a count on the cart icon.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.bean.GoodsInfoResponse2;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.listener.CitySelectListener2;
import com.dorrovo.moba.request.AddCarReq;
import com.dorrovo.moba.request.DelCarReq;
import com.dorrovo.moba.request.GetCarGoodsReq;
import com.dorrovo.moba.request.UpdateCarReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.DeviceInfoUtil;
import com.jauker.widget.BadgeView;
import com.androidquery.AQuery;

public class GoodsInfo extends BaseActivity implements CitySelectListener2 {

	int quantity ;
	
	GoodsItem goods;
	ShopDetail shopInfo;
	
	@Override
	public void onRefresh() {

	}
	
	GoodsInfoResponse2 goodsDetail;

	private TextView goodsNameText;
	private ImageView backImage;
	private TextView marketPriceText ;
	private TextView brandText;
	private TextView specText;
	private LinearLayout imageContainer;
	
	/**
	 * Created in onCreate before bindViews, so loadImages can set images either by view id or on a
	 * view object.
	 */
	private AQuery imageLoader;
	
	private void loadImages()
	{
		// Each half has its own try block, so a failure with the main image does not stop the
		// extra images, and the reverse also holds.
		try {

			
			imageLoader.id(R.id.imageView_top).image(goods.getImage());
			
			ImageView imageView2 = (ImageView) findViewById(R.id.imageView_top);
			imageView2.setVisibility(View.VISIBLE);
			
			// The width fills the parent and the height is the screen width. On a 1080-pixel-wide
			// screen, the top image box is 1080 pixels tall.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, DeviceInfoUtil.getScreenInfo(this).width);
			
			imageView2.setLayoutParams(layoutParams);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		try {
			
			
			
			// A null array adds nothing. Otherwise each URL gets a new view, appended to lly_imgs
			// in array order.
			String[] imgs = goodsDetail.getGoodsInfo().getImgUrlArray();
			if(imgs != null){
				for(String s : imgs){
					ImageView  imageView2 = createImageView();
					imageLoader.id(imageView2).image(s);
					
					imageContainer.addView(imageView2);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		
		}
		
	}
	
	
    /**
     * Each extra image is wrap-content and centered, with top and bottom margins of 5 raw pixels,
     * since layout margins are in pixels.
     */
    private  ImageView createImageView() { 
        ImageView imageView = new ImageView(this); 
        LinearLayout.LayoutParams param=new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
        param.gravity = Gravity.CENTER; 
        param.topMargin = 5; 
        param.bottomMargin = 5; 
        imageView.setLayoutParams(param); 
        return imageView; 
    } 
	
	
	
	private void bindData() {
		
		
		// The item keeps the plain price, which AddCarReq sends later; only the label shows "¥".
		goods.setPrice(goodsDetail.getGoodsInfo().getPrice());

		goodsNameText.setText(goods.getName());
		marketPriceText.setText("青禾价：\u00A5"+goods.getPrice());
		// Brand and specification come straight from the goods detail, not from the goods item.
		brandText.setText("品牌："+goodsDetail.getGoodsInfo().getBrand());
		specText.setText("规格："+goodsDetail.getGoodsInfo().getSpecifications());
	}

	private ImageView cartIcon	;

	BadgeView cartBadge;
	private void bindViews() {

		// The badge is created here but is attached to cartIcon only when updateBadge runs.
		cartBadge = new BadgeView(this);
		
		goodsNameText = (TextView) findViewById(R.id.tv_1);
		marketPriceText = (TextView) findViewById(R.id.tv_2);
		brandText = (TextView) findViewById(R.id.tv_3);
		specText = (TextView) findViewById(R.id.tv_4);
		imageContainer = (LinearLayout) findViewById(R.id.lly_imgs);
		backImage = (ImageView) findViewById(R.id.imageView3);
		cartIcon  = (ImageView) findViewById(R.id.iv_gouwuche);
		
		// The increase and decrease listeners below both receive this same count view.
		final TextView countText = (TextView) findViewById(R.id.textView2);
		
		TextView jiaButton = (TextView) findViewById(R.id.button_jia);
		TextView jianButton = (TextView) findViewById(R.id.button_jian);
		
		backImage.setOnClickListener(new FavoriteClickListener(this));
		
		cartIcon.setOnClickListener(new CartClickListener(this));
		
		jiaButton.setOnClickListener(new IncreaseClickListener(this ,countText));
		jianButton.setOnClickListener(new DecreaseClickListener(this ,countText));
		
		
	}
	
	
	/**
	 * Defaults to false. When the count is positive, submitCart sends UpdateCarReq while this is
	 * false and AddCarReq with the item's price while it is true.
	 */
	boolean inCart;
	final void submitCart()
	{
		
		
		// A null, empty or "0" count removes the item from the cart. The comparison is on text, so
		// a count such as "00" goes to the add or update branch instead.
		if(TextUtils.isEmpty(goods.getCount()) || goods.getCount().equals("0"))
		{
			DelCarReq req = new DelCarReq(""
					+ UpdateManager.getSingleton().getChecker(this).getUserInfo().uid,
					shopInfo.id, goods.getId());

			RequestMessage msg = new RequestMessage();
			msg.setBody(req);
			msg.buildMessage("DelCarReq");

			new ModifyTask(this, mContext).execute(msg.toXml());
			
		}else{
			
			if(inCart)
			{
		
				
				
				// The count is sent as the item's count text unchanged, and this request alone
				// also carries the price.
				AddCarReq req = new AddCarReq(""
						+ UpdateManager.getSingleton().getChecker(this).getUserInfo().uid,
						shopInfo.id, goods.getId(),
						"" + goods.getCount(),goods.getPrice());
		
				RequestMessage msg = new RequestMessage();
				msg.setBody(req);
				msg.buildMessage("AddCarReq");
		
				new AddToCartTask(this, mContext).execute(msg.toXml());
			}else{
				
				UpdateCarReq req = new UpdateCarReq(""
						+ UpdateManager.getSingleton().getChecker(this).getUserInfo().uid,
						shopInfo.id, goods.getId(),
						"" + goods.getCount());
		
				RequestMessage msg = new RequestMessage();
				msg.setBody(req);
				msg.buildMessage("UpdateCarReq");
		
				new ModifyInfoTask(this, mContext).execute(msg.toXml());
					
			}
			
			
		}
		
		
		
		
	}
	
	
	public void loadCartGoods() {

		// Runs last in onCreate, after bindViews has set cartIcon and cartBadge, which updateBadge
		// uses.
		GetCarGoodsReq req = new GetCarGoodsReq(
				"" + UpdateManager.getSingleton().getChecker(this).getUserInfo().uid,
				"1", "60");

		RequestMessage msg = new RequestMessage();
		msg.setBody(req);
		msg.buildMessage("GetCarGoodsReq");
		new OrderCountTask(this, this).execute(msg.toXml());

	}
	
	public void updateBadge(String orderCount) {

		// A null, empty or non-numeric count hides the badge through the catch. "0" also hides it,
		// but the badge is still attached and given 0. "3" shows 3 on the cart icon in 8-size
		// text.
		try {
			cartBadge.setVisibility(View.VISIBLE);
			int goodsCount = Integer.parseInt(orderCount);
			if (goodsCount == 0)
				cartBadge.setVisibility(View.GONE);
			cartBadge.setTargetView(cartIcon);
			cartBadge.setBadgeCount(goodsCount);
			cartBadge.setTextSize(8);

		} catch (Exception e) {
			cartBadge.setVisibility(View.GONE);

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = "AddAddress";
		// 构造布局
		setContentView(R.layout.goodsinfo);
		initSystemDialog();

		CustomTitleBar mTitleBar = (CustomTitleBar) findViewById(R.id.title_bar);

		mTitleBar.setTitleByString("商品详情");
		mTitleBar.setLeftButtonByImage(R.drawable.top_back);
		mTitleBar.setDelegate(new GoodsInfoFinishListener(this));
		
		// All three keys must be present. A missing key yields null here, and bindData or
		// submitCart then throws on it.
		goodsDetail = (GoodsInfoResponse2) getIntent().getExtras().getSerializable("INTENT_KEY_TGetGoodsInfoRsp");
		
		goods  =(GoodsItem) getIntent().getExtras().getSerializable("INTENT_KEY_TGoods");
		shopInfo =(ShopDetail) getIntent().getExtras().getSerializable("INTENT_KEY_ShopInfo");
		
		imageLoader = new AQuery(this);
		
		bindViews();
		
		bindData();
		
		loadImages();

		loadCartGoods();

	}

	/**
	 * The city callback is required by CitySelectListener2 but has no effect on this screen.
	 */
	@Override
	public void onCitySelectListener(String province, String city,
			String district) {

	}
}
