/*
 * Carries one order between the order lists, checkout and pay screens, and is Serializable so it
 * can travel as an Intent extra, as Pay reads it. Many getters and setters share one field, so a
 * value written through any of them is read back by all the others. The String status and the int
 * type are separate fields, even though both have a setType overload.
 */
package com.dorrovo.moba.model;

import com.dorrovo.moba.bean.DetailItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An order of the order lists and of checkout and pay. The lists' "status", "type" and "isright"
 * are one state ("0": open / done, see the screens); type (int) tells which list opened it.
 */
public class Order implements Serializable {
	/**
	 * Public and written directly; detail is also set through setGoods(DetailItem).
	 */
	public ShopAddress address;
	public DetailItem detail;
	/**
	 * Also read through getId.
	 */
	private String orderId;
	private String orderNo;
	private String addressId;
	private String shopId;
	/**
	 * Also read through getTitle and getSubject.
	 */
	private String shopName;
	private String pickNum;
	/**
	 * Read back only through getSendTime.
	 */
	private String delivery;
	private String remark;
	/**
	 * Read through getOrderTime and getSubtitle.
	 */
	private String time;
	/**
	 * Read through five getters and written by setSprice and setOrderPrice, so
	 * setOrderPrice("9.90") makes getAmount() return "9.90".
	 */
	private String price;
	private String payType;
	/**
	 * Read through getStatus, getPayState, getFinishState and getCancelFlag, and written by
	 * setStatus, setType(String) and setIsRight; for example, setIsRight("0") makes getPayState()
	 * return "0".
	 */
	private String status;
	private int type;
	/**
	 * Starts as an empty list, so the getters return a list before setGoodsList is called;
	 * setGoodsList stores the list it is given, which may be null.
	 */
	private List<OrderGoods> goods = new ArrayList<OrderGoods>();

	public String getOrderId() {
		return orderId;
	}

	public String getId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getTitle() {
		return shopName;
	}

	public String getSubject() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getPickNum() {
		return pickNum;
	}

	public void setPickNum(String pickNum) {
		this.pickNum = pickNum;
	}

	public String getSendTime() {
		return delivery;
	}

	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOrderTime() {
		return time;
	}

	public String getSubtitle() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getPrice() {
		return price;
	}

	public String getTotalPrice() {
		return price;
	}

	public String getSumPrice() {
		return price;
	}

	public String getTotal() {
		return price;
	}

	public String getAmount() {
		return price;
	}

	public void setSprice(String price) {
		this.price = price;
	}

	public void setOrderPrice(String price) {
		this.price = price;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getStatus() {
		return status;
	}

	public String getPayState() {
		return status;
	}

	public String getFinishState() {
		return status;
	}

	public String getCancelFlag() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * This String overload writes status, not type; only setType(int) changes type.
	 */
	public void setType(String status) {
		this.status = status;
	}

	public void setIsRight(String status) {
		this.status = status;
	}

	/** 1: opened from the orders to receive, 2: from the order history. */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public List<OrderGoods> getGoods() {
		return goods;
	}

	public List<OrderGoods> getGoodsList() {
		return goods;
	}

	public List<OrderGoods> getItems() {
		return goods;
	}

	public void setGoodsList(List<OrderGoods> goods) {
		this.goods = goods;
	}

	/** The reply to the order submit (server order id and price). */
	public void setGoods(DetailItem detail) {
		this.detail = detail;
	}
}
