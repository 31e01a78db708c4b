/*
 * Turns XML server replies into response beans. Each public static method reads one InputStream
 * with an Android pull parser and creates its bean with a MessageEnvelope at START_DOCUMENT. It
 * then copies the text of the start tags messagetype, messagetimestamp, result and errormsg into
 * the envelope, code and message. Most methods also match data tags whose text is kept as a string
 * or parsed with org.json into model objects on the bean. The methods share no state, since every
 * call builds its own parser and bean. An exception that reaches the outer catch is printed and
 * the partly filled bean is returned, and a non-null stream is closed either way.
 */
package com.dorrovo.toolutil;

import android.util.Xml;

import com.dorrovo.moba.model.AddressInfo;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.model.Order;
import com.dorrovo.moba.model.OrderGoods;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.moba.bean.ActivityResponse;
import com.dorrovo.moba.bean.AdItem;
import com.dorrovo.moba.bean.AddressListResponse;
import com.dorrovo.moba.bean.AdvertListResponse;
import com.dorrovo.moba.bean.AdvertResponse;
import com.dorrovo.moba.bean.CarGoodsItem;
import com.dorrovo.moba.bean.CartItem;
import com.dorrovo.moba.bean.CartListResponse;
import com.dorrovo.moba.bean.ContentData;
import com.dorrovo.moba.bean.DetailItem;
import com.dorrovo.moba.bean.DetailResponse;
import com.dorrovo.moba.bean.DistrictEntry;
import com.dorrovo.moba.bean.DistrictResponse;
import com.dorrovo.moba.bean.FavGoodsPage;
import com.dorrovo.moba.bean.FavGoodsResponse;
import com.dorrovo.moba.bean.FavGoodsResponse2;
import com.dorrovo.moba.bean.GoodType;
import com.dorrovo.moba.bean.GoodTypesResponse;
import com.dorrovo.moba.bean.GoodsByTypeResponse;
import com.dorrovo.moba.bean.GoodsEntry;
import com.dorrovo.moba.bean.GoodsFTypeResponse;
import com.dorrovo.moba.bean.GoodsInfo;
import com.dorrovo.moba.bean.GoodsInfo2;
import com.dorrovo.moba.bean.GoodsInfoResponse;
import com.dorrovo.moba.bean.GoodsInfoResponse2;
import com.dorrovo.moba.bean.GoodsListResponse;
import com.dorrovo.moba.bean.GoodsSearchItem;
import com.dorrovo.moba.bean.GoodsTypeResponse;
import com.dorrovo.moba.bean.HistoryOrderResponse;
import com.dorrovo.moba.bean.HpInfoResponse;
import com.dorrovo.moba.bean.ListResponse;
import com.dorrovo.moba.bean.LoginResponse;
import com.dorrovo.moba.bean.NearShopResponse;
import com.dorrovo.moba.bean.OrderResponse;
import com.dorrovo.moba.bean.OrderStatusResponse;
import com.dorrovo.moba.bean.PerInfoResponse;
import com.dorrovo.moba.bean.PersonInfoResponse;
import com.dorrovo.moba.bean.ProfileResponse;
import com.dorrovo.moba.bean.ResponseBody;
import com.dorrovo.moba.bean.ResponseHeader;
import com.dorrovo.moba.bean.ResponseWrapper;
import com.dorrovo.moba.bean.SaleItem;
import com.dorrovo.moba.bean.SaleListEntry;
import com.dorrovo.moba.bean.SaleListResponse;
import com.dorrovo.moba.bean.ShopAd;
import com.dorrovo.moba.bean.ShopAdResponse;
import com.dorrovo.moba.bean.ShopAddressResponse;
import com.dorrovo.moba.bean.ShopBannerResponse;
import com.dorrovo.moba.bean.ShopBasicInfo;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.bean.ShopEntry;
import com.dorrovo.moba.bean.ShopGoodsBuyNumResponse;
import com.dorrovo.moba.bean.ShopInfoListResponse;
import com.dorrovo.moba.bean.ShopSummaryResponse;
import com.dorrovo.moba.bean.TextResponse;
import com.dorrovo.moba.bean.UserInfo;
import com.dorrovo.moba.bean.WrapperResponse;
import com.dorrovo.moba.request.base.MessageEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * 用于解析返回的返回码，信息，以及返回结果
 */
public class ResponseXmlParser {


    /**
     * Reads only the common envelope into a DistrictResponse. Tags other than the four envelope
     * names are skipped, so nothing beyond code, message, type and timestamp is taken from the
     * reply.
     */
    public static DistrictResponse parseBaseResponse(InputStream inputStream) {
        // A fresh parser per call means no parser state carries over between calls, or between
        // threads that parse different streams.
        XmlPullParser xmlPullParser = Xml.newPullParser();
        // Stays null until the START_DOCUMENT event is handled. If setInput throws first, the
        // caller gets null back rather than an empty bean.
        DistrictResponse districtResponse = null;
        try {
            // The encoding is fixed to UTF-8 instead of being detected from the stream. A reply in
            // another encoding is therefore decoded as UTF-8, whatever its XML declaration says.
            xmlPullParser.setInput(inputStream, "UTF-8");
            // Right after setInput the pull parser reports START_DOCUMENT, so the first pass of
            // the switch creates the bean before any tag is handled.
            int eventType = xmlPullParser.getEventType();

            // The loop handles the current event first and only then advances, which is why
            // START_DOCUMENT gets processed. It stops as soon as next() reports END_DOCUMENT, so
            // that event never reaches the switch.
            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        districtResponse = new DistrictResponse();
                        districtResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        // Lowercasing makes matching case-insensitive, so ErrorMsg and ERRORMSG
                        // both match errormsg. No nesting depth is checked, so a matching tag
                        // anywhere in the tree counts. An envelope tag that appears twice
                        // overwrites the value from its first occurrence.
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            // nextText returns the element's text and leaves the parser on its end
                            // tag, which the next() call below then steps past. An element that
                            // contains child elements makes nextText throw, and that ends the
                            // parse.
                            districtResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            districtResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            // The result text is kept as a raw string, with no trimming or number
                            // conversion. A result element holding " 0 " with spaces gives code
                            // the value " 0 ".
                            districtResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            districtResponse.message = xmlPullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                // next() throws on malformed or truncated XML. The catch below then ends the
                // parse, and the bean keeps the fields read so far.
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The null check lets a null stream reach this point without a second exception. A
            // non-null stream is closed on success and failure alike, so the caller must not read
            // from it after this call.
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // No exception escapes, so callers can tell a failed parse from a good one only by
        // inspecting the returned fields.
        return districtResponse;
    }

    /**
     * Envelope-only reader that fills a GoodsInfoResponse. Any data the reply carries outside the
     * four envelope tags is dropped.
     */
    public static GoodsInfoResponse parseUpdateOrderResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        GoodsInfoResponse goodsInfoResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        goodsInfoResponse = new GoodsInfoResponse();
                        // The envelope is attached here, before any start tag, so the header
                        // setters below never run against a null responseHeader.
                        goodsInfoResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        // On a START_TAG event getName returns the element name, so the lowercase
                        // call always has a value to work on. Names that match none of the
                        // branches fall through and are ignored.
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            goodsInfoResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            goodsInfoResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            // code is assigned only when a result tag is read. A reply without one
                            // leaves the field as the bean was constructed.
                            goodsInfoResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            // An empty errormsg element makes nextText return an empty string, so
                            // message becomes "" rather than staying unset.
                            goodsInfoResponse.message = xmlPullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                // nextText stopped on the end tag, so this call moves past it and reports whatever
                // follows, such as whitespace text or the next start tag.
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The method owns the stream once it is passed in and closes it here, whether or not
            // parsing worked.
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // A failure while closing is only printed. The return below still hands back
                    // the bean built before it.
                    e.printStackTrace();
                }
            }
        }
        return goodsInfoResponse;
    }

    /**
     * Reads the envelope, recordnum and an embedded JSON order list into an ActivityResponse. Each
     * order records "status" here, while the history-order variant below records "type" instead.
     */
    public static ActivityResponse parseWReceiveOrderListResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        ActivityResponse orderListResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        orderListResponse = new ActivityResponse();
                        orderListResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            orderListResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            orderListResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            orderListResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            orderListResponse.message = xmlPullParser.nextText();
                        } else if ("recordnum".equals(tagName)) {
                            // recordnum is stored as text through setTitle. It is not checked
                            // against the number of orders actually parsed.
                            orderListResponse.setTitle(xmlPullParser.nextText());
                        } else if ("orderlist".equals(tagName)) {
                            // The orderlist element's text is itself JSON: an object whose
                            // orderlist key holds the array. The XML tag name and the JSON key are
                            // the same word.
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            // Fetching with getString and re-parsing accepts the value either as a
                            // nested array, whose text form getString returns, or as a string that
                            // holds array text.
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("orderlist"));
                            // Orders keep the array's order. The length is read once, before the
                            // loop.
                            for (int i = 0, length = jsonArray.length(); i < length; i++) {
                                // getJSONObject needs each array element to be an object. A string
                                // or number element throws and ends the parse.
                                JSONObject obj = jsonArray.getJSONObject(i);
                                Order order = new Order();
                                // oid is required: getString throws JSONException when a key is
                                // missing. That ends the whole parse and drops this order and
                                // every order after it.
                                order.setOrderId(obj.getString("oid"));
                                // sprice and aid are optional. For an order without them, those
                                // setters are simply skipped.
                                if (obj.has("sprice")) {
                                    order.setSprice(obj.getString("sprice"));
                                }
                                if (obj.has("aid")) {
                                    order.setAddressId(obj.getString("aid"));
                                }
                                // A new ShopAddress and AddressInfo are made for each order, so no
                                // two orders share address objects.
                                ShopAddress orderAddress = new ShopAddress();
                                AddressInfo addressInfo = new AddressInfo();
                                // Like the list, the address value may be a nested object or text
                                // holding one. Each of the seven getString calls on addressObj
                                // throws if its key is absent.
                                JSONObject addressObj = new JSONObject(obj.getString("address"));
                                orderAddress.setId(addressObj.getString("id"));
                                orderAddress.setName(addressObj.getString("name"));
                                orderAddress.setTel(addressObj.getString("tel"));
                                orderAddress.setAddress(addressObj.getString("address"));
                                // The region parts are gathered in a separate AddressInfo, which
                                // is attached to the ShopAddress only after all three have been
                                // read.
                                addressInfo.setCity(addressObj.getString("city"));
                                addressInfo.setDistrict(addressObj.getString("district"));
                                addressInfo.setProvince(addressObj.getString("provice"));
                                orderAddress.setAddressInfo(addressInfo);
                                order.address = orderAddress;
                                // the receive detail names the shop from the order's address
                                orderAddress.setShopName(obj.getString("sname"));
                                // sid, picknum, status, time and remark are required, as is sname,
                                // which is read just above. If any is missing, the setters before
                                // it have already run on an order that is never added to the
                                // response.
                                order.setShopId(obj.getString("sid"));
                                // sname is read twice, once for the address and once here for the
                                // order, so both carry the same text.
                                order.setShopName(obj.getString("sname"));
                                order.setPickNum(obj.getString("picknum"));
                                // Delivery is not taken from the reply. Every parsed order gets
                                // this same fixed label.
                                order.setDelivery("立即配送");
                                order.setStatus(obj.getString("status"));
                                // replace removes every ".0" in the string, not only a trailing
                                // one. For example, "12:30:00.0" becomes "12:30:00".
                                order.setTime(obj.getString("time").replace(".0", ""));
                                order.setRemark(obj.getString("remark"));
                                // paytype is optional. For orders without it, setPayType is never
                                // called.
                                if (obj.has("paytype")) {
                                    order.setPayType(obj.getString("paytype"));
                                }
                                // The goods list, like orderlist, may be a nested array or array
                                // text. An empty list still lets the order be added, with no
                                // goods.
                                JSONArray goodsArray = new JSONArray(obj.getString("list"));
                                for (int j = 0, len = goodsArray.length(); j < len; j++) {
                                    JSONObject goodsObj = goodsArray.getJSONObject(j);
                                    // Each OrderGoods is built with its parent order and appended
                                    // to that order's goods in reply order.
                                    OrderGoods orderGoods = new OrderGoods(order);
                                    // name, count and gid are required and end the parse when
                                    // missing. count stays text and is not converted to a number.
                                    orderGoods.name = goodsObj.getString("name");
                                    orderGoods.count = goodsObj.getString("count");
                                    orderGoods.gid = goodsObj.getString("gid");
                                    // imgurl is the only optional goods key.
                                    if (goodsObj.has("imgurl")) {
                                        orderGoods.imgUrl = goodsObj.getString("imgurl");
                                    }
                                    order.getGoods().add(orderGoods);
                                }
                                // Each order is appended as soon as it is complete, instead of
                                // collecting a list first. Finished orders therefore stay in the
                                // response if a later one fails.
                                orderListResponse.getActivities().add(order);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            // Orders added before a failing one stay in getActivities. The failing order and
            // everything after it in the document are lost, including envelope tags such as
            // errormsg that come later.
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return orderListResponse;
    }

    /**
     * Uses the same order-list format as parseWReceiveOrderListResponse, with two differences: each
     * order reads "type" where that method reads "status", and orders go to getItems on an
     * AdvertResponse.
     */
    public static AdvertResponse parseHistoryOrderListResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        AdvertResponse advertListResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        advertListResponse = new AdvertResponse();
                        advertListResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            advertListResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            advertListResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            advertListResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            advertListResponse.message = xmlPullParser.nextText();
                        } else if ("recordnum".equals(tagName)) {
                            // recordnum is stored as title text here too, unrelated to how many
                            // orders are parsed.
                            advertListResponse.setTitle(xmlPullParser.nextText());
                        } else if ("orderlist".equals(tagName)) {
                            // Same two-step decoding as the receive list: the tag text is an
                            // object, and its orderlist value is re-parsed as an array.
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("orderlist"));
                            for (int i = 0, length = jsonArray.length(); i < length; i++) {
                                // getJSONObject throws if an element is not an object. The parse
                                // ends, and the orders before it stay added.
                                JSONObject obj = jsonArray.getJSONObject(i);
                                Order order = new Order();
                                // oid is required. A missing oid drops this order and all later
                                // ones.
                                order.setOrderId(obj.getString("oid"));
                                if (obj.has("sprice")) {
                                    order.setSprice(obj.getString("sprice"));
                                }
                                if (obj.has("aid")) {
                                    order.setAddressId(obj.getString("aid"));
                                }
                                ShopAddress orderAddress = new ShopAddress();
                                AddressInfo addressInfo = new AddressInfo();
                                // The address keys are all required, so an order whose address
                                // lacks any of them stops the parse here.
                                JSONObject addressObj = new JSONObject(obj.getString("address"));
                                orderAddress.setId(addressObj.getString("id"));
                                orderAddress.setName(addressObj.getString("name"));
                                orderAddress.setTel(addressObj.getString("tel"));
                                orderAddress.setAddress(addressObj.getString("address"));
                                addressInfo.setCity(addressObj.getString("city"));
                                addressInfo.setDistrict(addressObj.getString("district"));
                                addressInfo.setProvince(addressObj.getString("provice"));
                                orderAddress.setAddressInfo(addressInfo);
                                // Unlike the receive list, no shop name is copied onto the address
                                // object. Only the order itself receives sname below.
                                order.address = orderAddress;
                                order.setShopId(obj.getString("sid"));
                                order.setShopName(obj.getString("sname"));
                                order.setPickNum(obj.getString("picknum"));
                                order.setDelivery("立即配送");
                                // type is required. An order that lacks it stops the parse after
                                // its earlier setters have run, and it is not added.
                                order.setType(obj.getString("type"));
                                // For example, a time of "09:15:00.0" is stored as "09:15:00".
                                order.setTime(obj.getString("time").replace(".0", ""));
                                order.setRemark(obj.getString("remark"));
                                if (obj.has("paytype")) {
                                    order.setPayType(obj.getString("paytype"));
                                }
                                // A goods array with zero entries leaves the order with no goods,
                                // but the order is still added.
                                JSONArray goodsArray = new JSONArray(obj.getString("list"));
                                for (int j = 0, len = goodsArray.length(); j < len; j++) {
                                    JSONObject goodsObj = goodsArray.getJSONObject(j);
                                    OrderGoods orderGoods = new OrderGoods(order);
                                    orderGoods.name = goodsObj.getString("name");
                                    orderGoods.count = goodsObj.getString("count");
                                    orderGoods.gid = goodsObj.getString("gid");
                                    // Among the goods keys, only imgurl is optional.
                                    if (goodsObj.has("imgurl")) {
                                        orderGoods.imgUrl = goodsObj.getString("imgurl");
                                    }
                                    order.getGoods().add(orderGoods);
                                }
                                // Orders are appended to getItems one at a time, so a partial
                                // result survives a later failure.
                                advertListResponse.getItems().add(order);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return advertListResponse;
    }

    /**
     * Reads a shopinfo element whose text is one JSON object holding the shop's basic fields plus
     * optional sale and ad arrays, and stores them on a ShopSummaryResponse.
     */
    public static ShopSummaryResponse parseSelfShopResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        ShopSummaryResponse shopInfoResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        shopInfoResponse = new ShopSummaryResponse();
                        shopInfoResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            shopInfoResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            shopInfoResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            shopInfoResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            shopInfoResponse.message = xmlPullParser.nextText();
                        } else if ("shopinfo".equals(tagName)) {
                            // The element text must be a JSON object literal. Any other text
                            // throws here and leaves shop info, sales and ads all unset.
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            // The same response instance is passed to the constructor of the info,
                            // of every sale item and of every ad.
                            ShopBasicInfo shopBasicInfo = new ShopBasicInfo(shopInfoResponse);
                            // Each basic field is guarded by has(). An object with none of them
                            // still yields an empty ShopBasicInfo, which gets attached.
                            if (jsonObject.has("id")) {
                                shopBasicInfo.setId(jsonObject.getString("id"));
                            }
                            if (jsonObject.has("name")) {
                                shopBasicInfo.setName(jsonObject.getString("name"));
                            }
                            if (jsonObject.has("tel")) {
                                shopBasicInfo.setTel(jsonObject.getString("tel"));
                            }
                            // The key bussinesstime feeds setBusinessTime.
                            if (jsonObject.has("bussinesstime")) {
                                shopBasicInfo.setBusinessTime(jsonObject.getString("bussinesstime"));
                            }
                            // The basic info is attached before the arrays are read, so it stays
                            // on the response even if the sale or ad list fails.
                            shopInfoResponse.setShopInfo(shopBasicInfo);
                            // sale is optional as a whole, but inside each entry id, name, sale
                            // and imgurl are all required.
                            if (jsonObject.has("sale")) {
                                JSONArray jsonSales = new JSONArray(jsonObject.getString("sale"));
                                // Sale items are collected locally and set only after the loop.
                                // One bad entry therefore leaves the sale list unset rather than
                                // partly filled.
                                List<SaleItem> saleItems = new ArrayList<>();
                                for (int i = 0, length = jsonSales.length(); i < length; i++) {
                                    // Each sale element must be a JSON object, or getJSONObject
                                    // throws and no sale list is set.
                                    JSONObject sales = jsonSales.getJSONObject(i);
                                    SaleItem saleItem = new SaleItem(shopInfoResponse);
                                    saleItem.setId(sales.getString("id"));
                                    saleItem.setName(sales.getString("name"));
                                    // The sale key plays two roles: on the shop object it holds
                                    // the array, and on each entry it is a plain text value.
                                    saleItem.setSale(sales.getString("sale"));
                                    saleItem.setImgUrl(sales.getString("imgurl"));
                                    saleItems.add(saleItem);
                                }
                                // An empty sale array still sets an empty list.
                                shopInfoResponse.setSaleLists(saleItems);
                            }
                            // ad follows the same pattern: optional as a whole, with id, name and
                            // imgurl required in each entry.
                            if (jsonObject.has("ad")) {
                                JSONArray jsonAds = new JSONArray(jsonObject.getString("ad"));
                                List<ShopAd> shopAds = new ArrayList<>();
                                for (int i = 0, length = jsonAds.length(); i < length; i++) {
                                    JSONObject ad = jsonAds.getJSONObject(i);
                                    ShopAd shopAd = new ShopAd(shopInfoResponse);
                                    shopAd.setId(ad.getString("id"));
                                    shopAd.setName(ad.getString("name"));
                                    shopAd.setImgUrl(ad.getString("imgurl"));
                                    // An ad's own sale value, when present, is stored as its
                                    // remark.
                                    if (ad.has("sale")) {
                                        shopAd.setRemark(ad.getString("sale"));
                                    }
                                    shopAds.add(shopAd);
                                }
                                // A failure anywhere in the ad array means no ad list is set. The
                                // info and sale list set earlier remain.
                                shopInfoResponse.setAdLists(shopAds);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            // A failure inside shopinfo also skips every tag after it. A result element placed
            // after shopinfo would then leave code unset.
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return shopInfoResponse;
    }

    /**
     * Reads recordnum and a goodslist of goods into a FavGoodsResponse2. The goodslist text must
     * be a JSON object whose goodslist key holds the array.
     */
    public static FavGoodsResponse2 parseFavGoodsListResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        FavGoodsResponse2 goodsPageResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        goodsPageResponse = new FavGoodsResponse2();
                        goodsPageResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            goodsPageResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            goodsPageResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            goodsPageResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            goodsPageResponse.message = xmlPullParser.nextText();
                        } else if ("recordnum".equals(tagName)) {
                            // recordnum is kept as text through setRecordNum, independent of the
                            // list length.
                            goodsPageResponse.setRecordNum(xmlPullParser.nextText());
                        } else if ("goodslist".equals(tagName)) {
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            // The array is fetched with getString and re-parsed, so the server may
                            // send it either nested or as quoted JSON text.
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("goodslist"));
                            // Goods are gathered locally, and setGoods runs only after every entry
                            // parses. One bad entry therefore leaves goods unset.
                            List<GoodsItem> goodsItems = new ArrayList<>();
                            for (int i = 0, length = jsonArray.length(); i < length; i++) {
                                // A non-object element makes getJSONObject throw, which drops the
                                // whole goods list.
                                JSONObject obj = jsonArray.getJSONObject(i);
                                GoodsItem goodsItem = new GoodsItem();
                                // id is the only required key. name, price, imgurl and sid are set
                                // only when present, so an entry holding just an id of "5" yields
                                // an item with only its id set.
                                goodsItem.setId(obj.getString("id"));
                                if (obj.has("name")) {
                                    goodsItem.setName(obj.getString("name"));
                                }
                                if (obj.has("price")) {
                                    goodsItem.setPrice(obj.getString("price"));
                                }
                                if (obj.has("imgurl")) {
                                    goodsItem.setImgUrl(obj.getString("imgurl"));
                                }
                                // sid becomes the item's shop id.
                                if (obj.has("sid")) {
                                    goodsItem.setShopId(obj.getString("sid"));
                                }
                                goodsItems.add(goodsItem);
                            }
                            // An empty array still sets an empty list.
                            goodsPageResponse.setGoods(goodsItems);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return goodsPageResponse;
    }

    /**
     * Envelope-only reader that fills a ShopGoodsBuyNumResponse. Every tag that is not an envelope
     * tag is ignored.
     */
    public static ShopGoodsBuyNumResponse parseAddFavGoodsResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        ShopGoodsBuyNumResponse receiptResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        receiptResponse = new ShopGoodsBuyNumResponse();
                        receiptResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        // Only start tags are inspected. Whitespace and text outside the matched
                        // elements arrive as TEXT events and go to the default branch.
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            receiptResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            // The timestamp is stored as given, with no date parsing, so any
                            // format is accepted.
                            receiptResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            receiptResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            receiptResponse.message = xmlPullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                // A reply cut off mid-element makes next() throw. code and message read before
                // that point remain set.
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The bean is returned even after an exception, so a non-null result does not by itself
        // mean the parse succeeded.
        return receiptResponse;
    }

    /**
     * Envelope-only reader that fills a ShopAdResponse. Any data tags in the reply are skipped.
     */
    public static ShopAdResponse parseDelFavGoodsResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        ShopAdResponse actionResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        actionResponse = new ShopAdResponse();
                        actionResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            // Header values go through setters on the envelope created at
                            // START_DOCUMENT, not onto the bean directly.
                            actionResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            actionResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            // result is not interpreted here. Judging whether the request
                            // succeeded is left to whoever reads code.
                            actionResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            actionResponse.message = xmlPullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;

                }
                // The loop exits only when next() reports END_DOCUMENT or an exception is thrown.
                // A stream that stays open without ending keeps this call blocked inside next().
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return actionResponse;
    }

    /**
     * Reads one goodsinfo JSON object into a GoodsInfo2 attached to a GoodsInfoResponse2.
     */
    public static GoodsInfoResponse2 parseGoodsInfoResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        GoodsInfoResponse2 goodsInfoResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        goodsInfoResponse = new GoodsInfoResponse2();
                        goodsInfoResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            goodsInfoResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            goodsInfoResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            goodsInfoResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            goodsInfoResponse.message = xmlPullParser.nextText();
                        } else if ("goodsinfo".equals(tagName)) {
                            // The goodsinfo text must be a JSON object. Other text throws and
                            // leaves goodsInfo unset.
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            // The GoodsInfo2 is built before any field is read, so an object with
                            // none of the five keys still yields an empty GoodsInfo2, which gets
                            // attached.
                            GoodsInfo2 goodsInfo = new GoodsInfo2(goodsInfoResponse);
                            // All five keys are optional and checked with has(), so none of them
                            // can make this block throw. Missing ones stay unset.
                            if (jsonObject.has("id")) {
                                goodsInfo.setId(jsonObject.getString("id"));
                            }
                            if (jsonObject.has("brand")) {
                                goodsInfo.setBrand(jsonObject.getString("brand"));
                            }
                            if (jsonObject.has("specifications")) {
                                goodsInfo.setSpecifications(jsonObject.getString("specifications"));
                            }
                            if (jsonObject.has("price")) {
                                goodsInfo.setPrice(jsonObject.getString("price"));
                            }
                            if (jsonObject.has("imgurls")) {
                                // imgurls is copied as one string. It is not split into separate
                                // URLs here.
                                goodsInfo.setImgUrls(jsonObject.getString("imgurls"));
                            }
                            // The object is attached only after all fields are copied, so it is
                            // either fully read or absent.
                            goodsInfoResponse.setGoodsInfo(goodsInfo);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return goodsInfoResponse;
    }

    /**
     * Envelope-only reader that fills a GoodsTypeResponse.
     */
    public static GoodsTypeResponse parseUpdatePwdResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        GoodsTypeResponse goodsTypeResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        goodsTypeResponse = new GoodsTypeResponse();
                        goodsTypeResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        // Attribute values are never read, only element text. A result given as an
                        // attribute on an empty element therefore yields an empty code.
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            goodsTypeResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            goodsTypeResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            goodsTypeResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            // Entity references in the message, such as &amp;, come back already
                            // decoded by the parser.
                            goodsTypeResponse.message = xmlPullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;

                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return goodsTypeResponse;
    }

    /**
     * Reads recordnum and a goods list into an AdvertListResponse. Unlike
     * parseFavGoodsListResponse, the goodslist text here must be a bare JSON array, not an object
     * wrapping one.
     */
    public static AdvertListResponse parseSearchGoodsResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        AdvertListResponse advertListResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        advertListResponse = new AdvertListResponse();
                        advertListResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            advertListResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            advertListResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            advertListResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            advertListResponse.message = xmlPullParser.nextText();
                        } else if ("recordnum".equals(tagName)) {
                            // recordnum is stored as text through setTitle.
                            advertListResponse.setTitle(xmlPullParser.nextText());
                        } else if ("goodslist".equals(tagName)) {
                            // The text is parsed directly as an array, so a wrapping object makes
                            // the constructor throw and leaves the advert list unset.
                            JSONArray jsonArray = new JSONArray(xmlPullParser.nextText());
                            // Goods are gathered locally and handed over in one step after the
                            // loop.
                            List<GoodsInfo> goodsInfos = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // The cast throws ClassCastException for a non-object element. The
                                // outer catch handles it like any JSON error.
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                // Each GoodsInfo receives the response through its constructor.
                                GoodsInfo goodsInfo = new GoodsInfo(advertListResponse);
                                // id, name, price, specifications, typeid and typename are
                                // required and read in that order. typeid goes to typeId and
                                // typename to typeName.
                                goodsInfo.id = jsonObject.getString("id");
                                goodsInfo.name = jsonObject.getString("name");
                                goodsInfo.price = jsonObject.getString("price");
                                goodsInfo.specifications = jsonObject.getString("specifications");
                                goodsInfo.typeId = jsonObject.getString("typeid");
                                goodsInfo.typeName = jsonObject.getString("typename");
                                // The optional keys from here on are each guarded by has(), so
                                // absent ones are left unset.
                                if (jsonObject.has("imgurl")) {
                                    goodsInfo.imgUrl = jsonObject.getString("imgurl");
                                }
                                if (jsonObject.has("infourl")) {
                                    goodsInfo.infoUrl = jsonObject.getString("infourl");
                                }
                                if (jsonObject.has("isofficial") && jsonObject.has("infourl")) {
                                    goodsInfo.infoUrl = jsonObject.getString("infourl");
                                }
                                // type, islimit, isad and isrec are copied as text. None of these
                                // flags is turned into a boolean here.
                                if (jsonObject.has("type")) {
                                    goodsInfo.type = jsonObject.getString("type");
                                }
                                if (jsonObject.has("islimit")) {
                                    goodsInfo.isLimit = jsonObject.getString("islimit");
                                }
                                if (jsonObject.has("isad")) {
                                    goodsInfo.isAd = jsonObject.getString("isad");
                                }
                                if (jsonObject.has("isrec")) {
                                    goodsInfo.isRec = jsonObject.getString("isrec");
                                }
                                goodsInfos.add(goodsInfo);
                            }
                            // setAdverts receives the list only after the loop, so an entry that
                            // fails midway leaves no adverts set at all.
                            advertListResponse.setAdverts(goodsInfos);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return advertListResponse;
    }

    /**
     * Reads a version reply into an OrderStatusResponse as raw text: ver through setOrderId, url
     * through setTitle, notes through setSubtitle and type through setRemark.
     */
    public static OrderStatusResponse parseVersionResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        OrderStatusResponse sendResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        sendResponse = new OrderStatusResponse();
                        sendResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            sendResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            sendResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            sendResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            sendResponse.message = xmlPullParser.nextText();
                        } else if ("ver".equals(tagName)) {
                            // The version is kept as a string. No comparison or number parsing
                            // happens here.
                            sendResponse.setOrderId(xmlPullParser.nextText());
                        } else if ("url".equals(tagName)) {
                            // The url text is stored as given. It is not validated or resolved
                            // here.
                            sendResponse.setTitle(xmlPullParser.nextText());
                        } else if ("notes".equals(tagName)) {
                            // Notes keep their line breaks and spacing as sent, since nextText
                            // does no trimming.
                            sendResponse.setSubtitle(xmlPullParser.nextText());
                        } else if ("type".equals(tagName)) {
                            // Each of these four tags is optional. A reply without one leaves the
                            // matching field unset.
                            sendResponse.setRemark(xmlPullParser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sendResponse;
    }

    /**
     * Envelope-only reader that fills a PerInfoResponse.
     */
    public static PerInfoResponse parseFeedBackResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        PerInfoResponse perInfoResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        perInfoResponse = new PerInfoResponse();
                        perInfoResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        // A reply carrying two result elements ends with the second one's text in
                        // code, because each match overwrites the field.
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            perInfoResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            perInfoResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            perInfoResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            perInfoResponse.message = xmlPullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;

                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return perInfoResponse;
    }

    /**
     * Envelope-only reader that fills a FavGoodsResponse. Nothing but the envelope tags is read.
     */
    public static FavGoodsResponse parseSendCheckCodeResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        FavGoodsResponse cancelResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        cancelResponse = new FavGoodsResponse();
                        cancelResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        // Names are compared whole with equals, not by prefix, so a tag such as
                        // resultcode does not match result.
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            cancelResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            cancelResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            cancelResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            // message stays unset when the reply has no errormsg element.
                            cancelResponse.message = xmlPullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;

                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return cancelResponse;
    }

    /**
     * Reads a count reply. Besides the envelope, the recordnum text is stored through setText, so
     * a recordnum of 12 gives the text "12".
     */
    public static TextResponse parseRecordCountResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        TextResponse textResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        textResponse = new TextResponse();
                        textResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            textResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            textResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            textResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            textResponse.message = xmlPullParser.nextText();
                        } else if ("recordnum".equals(tagName)) {
                            // No number parsing occurs, so a non-numeric or empty count is passed
                            // on as it is.
                            textResponse.setText(xmlPullParser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;

                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return textResponse;
    }

    /**
     * Reads three purchase counts into a ProfileResponse as text: buynum through setNickname,
     * limitnum through setName and totalnum through setPhone.
     */
    public static ProfileResponse parsePurchaseLimitResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        ProfileResponse profileResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        profileResponse = new ProfileResponse();
                        profileResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            profileResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            profileResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            profileResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            profileResponse.message = xmlPullParser.nextText();
                        } else if ("buynum".equals(tagName)) {
                            // The three counts are independent. A reply holding only limitnum sets
                            // just the name field and leaves the other two unset.
                            profileResponse.setNickname(xmlPullParser.nextText());
                        } else if ("limitnum".equals(tagName)) {
                            profileResponse.setName(xmlPullParser.nextText());
                        } else if ("totalnum".equals(tagName)) {
                            profileResponse.setPhone(xmlPullParser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;

                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return profileResponse;
    }

    /**
     * Reads up to three elements, recruitinfo, zeroinfo and timelimitinfo, into three entry
     * objects on an OrderResponse. Each element holds a JSON object with imgurl and infourl.
     */
    public static OrderResponse parseHpInfoResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        OrderResponse advertResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        advertResponse = new OrderResponse();
                        advertResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            advertResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            advertResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            advertResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            advertResponse.message = xmlPullParser.nextText();
                        } else if ("recruitinfo".equals(tagName)) {
                            // imgurl goes to code and infourl to name. Both keys are required, so
                            // a missing one ends the parse, and elements after it in the document
                            // are not read.
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            GoodsEntry goodsEntry = new GoodsEntry(advertResponse);
                            goodsEntry.code = jsonObject.getString("imgurl");
                            goodsEntry.name = jsonObject.getString("infourl");
                            // The entry is attached only after both keys are read, so it is either
                            // complete or absent.
                            advertResponse.setOrderHeader(goodsEntry);
                        } else if ("zeroinfo".equals(tagName)) {
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            DistrictEntry districtEntry = new DistrictEntry(advertResponse);
                            districtEntry.code = jsonObject.getString("imgurl");
                            districtEntry.name = jsonObject.getString("infourl");
                            advertResponse.setOrderDetail(districtEntry);
                        } else if ("timelimitinfo".equals(tagName)) {
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            ShopEntry shopEntry = new ShopEntry(advertResponse);
                            shopEntry.code = jsonObject.getString("imgurl");
                            shopEntry.name = jsonObject.getString("infourl");
                            // If the reply repeats one of these elements, each occurrence calls
                            // its setter again with a new entry.
                            advertResponse.setOrderExtra(shopEntry);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return advertResponse;
    }

    /**
     * Reads a perinfo JSON object straight onto the PersonInfoResponse itself, with no separate
     * child object.
     */
    public static PersonInfoResponse parsePersonalInfoResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        PersonInfoResponse personInfoResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        personInfoResponse = new PersonInfoResponse();
                        personInfoResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            personInfoResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            personInfoResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            personInfoResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            personInfoResponse.message = xmlPullParser.nextText();
                        } else if ("perinfo".equals(tagName)) {
                            // The text must be a JSON object. Its fields are then copied in a
                            // fixed order.
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            // All seven keys are required and set one at a time. If sex is
                            // missing, age, nickname and name are already set when the parse
                            // stops, while marriage, icourl and hidename are not.
                            personInfoResponse.setAge(jsonObject.getString("age"));
                            personInfoResponse.setNickname(jsonObject.getString("nickname"));
                            personInfoResponse.setName(jsonObject.getString("name"));
                            personInfoResponse.setSex(jsonObject.getString("sex"));
                            personInfoResponse.setMarriage(jsonObject.getString("marriage"));
                            personInfoResponse.setIcourl(jsonObject.getString("icourl"));
                            personInfoResponse.setHidename(jsonObject.getString("hidename"));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;

                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return personInfoResponse;
    }

    /**
     * Reads a district list into CartItem objects on a CartListResponse. Each entry's id goes to
     * imageUrl and its name to name.
     */
    public static CartListResponse parseDistrictListResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        CartListResponse response = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        response = new CartListResponse();
                        response.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            response.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            response.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            response.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            response.message = xmlPullParser.nextText();
                        } else if ("districtlist".equals(tagName)) {
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            // getJSONArray needs a real nested array, and a string holding array
                            // text makes it throw. The order lists, which use the getString route,
                            // accept both forms.
                            JSONArray jsonArray = jsonObject.getJSONArray("districtlist");
                            // Items are gathered locally and set only after the loop, so one bad
                            // entry leaves no items set.
                            List<CartItem> cartItems = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // A non-object element fails this cast with ClassCastException,
                                // which the outer catch handles.
                                JSONObject goods = (JSONObject) jsonArray.get(i);
                                CartItem item = new CartItem(response);
                                item.imageUrl = goods.getString("id");
                                item.name = goods.getString("name");
                                cartItems.add(item);
                            }
                            // An empty array still sets an empty list.
                            response.setCartItems(cartItems);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * Reads an adlist whose text is a bare JSON array into AdItem objects on a GoodsListResponse.
     */
    public static GoodsListResponse parseAdListResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        GoodsListResponse response = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        response = new GoodsListResponse();
                        response.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            response.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            response.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            response.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            response.message = xmlPullParser.nextText();
                        } else if ("adlist".equals(tagName)) {
                            // If the array is wrapped in an object, this constructor throws and
                            // goods stay unset.
                            JSONArray jsonArray = new JSONArray(xmlPullParser.nextText());
                            List<AdItem> adItems = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                AdItem adItem = new AdItem(response);
                                // id, adname and adurl are required. adname fills name and adurl
                                // fills imageUrl.
                                adItem.id = jsonObject.getString("id");
                                adItem.name = jsonObject.getString("adname");
                                adItem.imageUrl = jsonObject.getString("adurl");
                                // The optional imgurl is stored in the price field.
                                if (jsonObject.has("imgurl")) {
                                    adItem.price = jsonObject.getString("imgurl");
                                }
                                adItems.add(adItem);
                            }
                            // setGoods runs once after the loop, so a single bad entry means no
                            // ads are set.
                            response.setGoods(adItems);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * Reads the id of a saved address from an addressinfo JSON object into savedAddress on a
     * ResponseWrapper.
     */
    public static ResponseWrapper parseSetShopAddressResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        ResponseWrapper response = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        response = new ResponseWrapper();
                        response.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            response.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            response.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            response.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            response.message = xmlPullParser.nextText();
                        } else if ("addressinfo".equals(tagName)) {
                            // Only id is read and other keys are ignored. A missing id throws and
                            // leaves savedAddress unset.
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            ResponseHeader savedAddress = new ResponseHeader(response);
                            // The id goes into a second header object, savedAddress, which is
                            // separate from the envelope in responseHeader.
                            savedAddress.code = jsonObject.getString("id");
                            // savedAddress is assigned after its code is set, so it is either
                            // complete or absent.
                            response.savedAddress = savedAddress;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * Reads one address element into a ShopAddress held in the body of a ResponseBody.
     */
    public static ResponseBody parseShopAddressResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        ResponseBody resp = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        resp = new ResponseBody();
                        resp.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            resp.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            resp.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            resp.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            resp.message = xmlPullParser.nextText();
                        } else if ("address".equals(tagName)) {
                            ShopAddress orderAddress = new ShopAddress();
                            AddressInfo addressInfo = new AddressInfo();
                            // The JSON comes straight from the element text, so it must be an
                            // object literal. There is no outer wrapper key, as there is in the
                            // list replies.
                            JSONObject addressObj = new JSONObject(xmlPullParser.nextText());
                            // Each of the seven keys is required. A missing one stops the parse
                            // before body is assigned.
                            orderAddress.setId(addressObj.getString("id"));
                            orderAddress.setName(addressObj.getString("name"));
                            orderAddress.setTel(addressObj.getString("tel"));
                            orderAddress.setAddress(addressObj.getString("address"));
                            addressInfo.setCity(addressObj.getString("city"));
                            addressInfo.setDistrict(addressObj.getString("district"));
                            addressInfo.setProvince(addressObj.getString("provice"));
                            orderAddress.setAddressInfo(addressInfo);
                            // body is set as the last step, so a half-built address is never
                            // reachable from the response.
                            resp.body = orderAddress;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resp;
    }

    /**
     * Reads one shop's details from a shopinfo JSON object into a ContentData on a
     * WrapperResponse.
     */
    public static WrapperResponse parseShopDetailResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        WrapperResponse shopDetailResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        shopDetailResponse = new WrapperResponse();
                        shopDetailResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            shopDetailResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            shopDetailResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            shopDetailResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            shopDetailResponse.message = xmlPullParser.nextText();
                        } else if ("shopinfo".equals(tagName)) {
                            // A JSON error inside this inner try is printed and contained. content
                            // stays unset, and the loop goes on to the tags after shopinfo.
                            try {
                                JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                                ContentData shopDetailItem = new ContentData(shopDetailResponse);
                                // All seven keys are required. bussinesstime feeds businessTime,
                                // startprice feeds startPrice and sendprice feeds sendPrice.
                                shopDetailItem.id = jsonObject.getString("id");
                                shopDetailItem.name = jsonObject.getString("name");
                                shopDetailItem.tel = jsonObject.getString("tel");
                                shopDetailItem.businessTime = jsonObject.getString("bussinesstime");
                                shopDetailItem.address = jsonObject.getString("address");
                                shopDetailItem.startPrice = jsonObject.getString("startprice");
                                shopDetailItem.sendPrice = jsonObject.getString("sendprice");
                                // setContent runs only when every key was read.
                                shopDetailResponse.setContent(shopDetailItem);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return shopDetailResponse;
    }

    /**
     * Reads login user info: uid and forbbs from a userinfo JSON object go into a UserInfo on a
     * LoginResponse.
     */
    public static LoginResponse parseUserInfoResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        LoginResponse loginResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        loginResponse = new LoginResponse();
                        loginResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            loginResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            loginResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            loginResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            loginResponse.message = xmlPullParser.nextText();
                        } else if ("userinfo".equals(tagName)) {
                            // The inner try makes a bad userinfo non-fatal, so envelope tags that
                            // follow it in the document are still read.
                            try {
                                JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                                UserInfo userInfo = new UserInfo(loginResponse);
                                // getInt accepts a JSON number or a numeric string, so 42 and "42"
                                // both give 42. A non-numeric uid throws before the token is read,
                                // and userInfo stays unset.
                                userInfo.uid = jsonObject.getInt("uid");
                                // The forbbs value is stored as the token.
                                userInfo.token = jsonObject.getString("forbbs");
                                // Attached only after both keys are read.
                                loginResponse.setUserInfo(userInfo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType == XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return loginResponse;
    }

    /**
     * Reads a shoplist into ShopDetail objects on a ShopInfoListResponse.
     */
    public static ShopInfoListResponse parseShopListResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        ShopInfoListResponse shopListResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        shopListResponse = new ShopInfoListResponse();
                        shopListResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            shopListResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            shopListResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            shopListResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            shopListResponse.message = xmlPullParser.nextText();
                        } else if ("shoplist".equals(tagName)) {
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            // shoplist must be a real nested array inside the object, since
                            // getJSONArray rejects array text held in a string.
                            JSONArray jsonArray = jsonObject.getJSONArray("shoplist");
                            List<ShopDetail> shops = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject shopObj = (JSONObject) jsonArray.get(i);
                                ShopDetail shopDetailItem = new ShopDetail(shopListResponse);
                                // All seven keys are required. startprice goes to startprice and
                                // sendprice goes to extra.
                                shopDetailItem.id = shopObj.getString("id");
                                shopDetailItem.name = shopObj.getString("name");
                                shopDetailItem.tel = shopObj.getString("tel");
                                shopDetailItem.businessTime = shopObj.getString("bussinesstime");
                                shopDetailItem.address = shopObj.getString("address");
                                shopDetailItem.startprice = shopObj.getString("startprice");
                                shopDetailItem.extra = shopObj.getString("sendprice");
                                shops.add(shopDetailItem);
                            }
                            // The list is set in one step after the loop, so one bad shop means no
                            // shops are set.
                            shopListResponse.setShops(shops);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return shopListResponse;
    }

    /**
     * Reads a typelist of id and name pairs into GoodType objects on a GoodTypesResponse.
     * parseGoodsTypeListResponse reads the same shape into a different bean.
     */
    public static GoodTypesResponse parseCategoryListResponse(InputStream inputStream) {

        XmlPullParser xmlPullParser = Xml.newPullParser();
        GoodTypesResponse response = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        response = new GoodTypesResponse();
                        response.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            response.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            response.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            response.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            response.message = xmlPullParser.nextText();
                        } else if ("typelist".equals(tagName)) {
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            // typelist must be a nested array, not array text.
                            JSONArray jsonArray = jsonObject.getJSONArray("typelist");
                            List<GoodType> goodTypes = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jObj = (JSONObject) jsonArray.get(i);
                                GoodType goodType = new GoodType(response);
                                goodType.id = jObj.getString("id");
                                goodType.name = jObj.getString("name");
                                // Entries keep the array's order, and duplicates stay as separate
                                // entries, since nothing is deduplicated.
                                goodTypes.add(goodType);
                            }
                            // Set once after the loop. A bad entry leaves the list unset.
                            response.setGoodTypes(goodTypes);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * Reads a typelist into SaleListEntry objects on a SaleListResponse. The JSON shape matches
     * parseCategoryListResponse.
     */
    public static SaleListResponse parseGoodsTypeListResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        SaleListResponse goodsTypeListResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        goodsTypeListResponse = new SaleListResponse();
                        goodsTypeListResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            goodsTypeListResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            goodsTypeListResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            goodsTypeListResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            goodsTypeListResponse.message = xmlPullParser.nextText();
                        } else if ("typelist".equals(tagName)) {
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            JSONArray jsonArray = jsonObject.getJSONArray("typelist");
                            List<SaleListEntry> goodTypes = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jObj = (JSONObject) jsonArray.get(i);
                                SaleListEntry saleListEntry = new SaleListEntry(goodsTypeListResponse);
                                // Both keys are required and copied as strings, so a numeric id of
                                // 3 becomes "3".
                                saleListEntry.id = jObj.getString("id");
                                saleListEntry.name = jObj.getString("name");
                                goodTypes.add(saleListEntry);
                            }
                            // An empty typelist array still sets an empty list.
                            goodsTypeListResponse.setSales(goodTypes);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return goodsTypeListResponse;
    }

    /**
     * Reads a page of goods into GoodsSearchItem objects on a FavGoodsPage. It takes recordnum as
     * text and a goodslist object whose goodslist key is a real array.
     */
    public static FavGoodsPage parseGoodsByTypeResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        FavGoodsPage response = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        response = new FavGoodsPage();
                        response.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            response.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            response.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            response.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            response.message = xmlPullParser.nextText();
                        } else if ("recordnum".equals(tagName)) {
                            // recordnum is stored through setRecordNum and is not compared with
                            // the list length.
                            response.setRecordNum(xmlPullParser.nextText());
                        } else if ("goodslist".equals(tagName)) {
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            JSONArray jsonArray = jsonObject.getJSONArray("goodslist");
                            List<GoodsSearchItem> search = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jObj = (JSONObject) jsonArray.get(i);
                                GoodsSearchItem goodsSearchItem = new GoodsSearchItem(response);
                                // id passes through getInt and back to text, so a JSON 7 and a
                                // string "7" both give "7". A non-numeric id throws.
                                goodsSearchItem.id = jObj.getInt("id") + "";
                                // name and price are required. Every key after them is optional
                                // and set only when present.
                                goodsSearchItem.name = jObj.getString("name");
                                goodsSearchItem.price = jObj.getString("price");
                                if (jObj.has("isofficial")) {
                                    goodsSearchItem.isOfficial = jObj.getString("isofficial");
                                }
                                if (jObj.has("infourl")) {
                                    goodsSearchItem.infoUrl = jObj.getString("infourl");
                                }
                                if (jObj.has("type")) {
                                    goodsSearchItem.type = jObj.getString("type");
                                }
                                if (jObj.has("islimit")) {
                                    goodsSearchItem.isLimit = jObj.getString("islimit");
                                }
                                if (jObj.has("isad")) {
                                    goodsSearchItem.isAd = jObj.getString("isad");
                                }
                                if (jObj.has("isrec")) {
                                    goodsSearchItem.isRec = jObj.getString("isrec");
                                }
                                if (jObj.has("isofficial")) {
                                    goodsSearchItem.isOfficial = jObj.getString("isofficial");
                                }
                                if (jObj.has("imgurl")) {
                                    goodsSearchItem.imgUrl = jObj.getString("imgurl");
                                }
                                if (jObj.has("specifications")) {
                                    goodsSearchItem.specifications = jObj.getString("specifications");
                                }
                                search.add(goodsSearchItem);
                            }
                            // The goods list is set after the loop, so a failing entry leaves it
                            // unset.
                            response.setGoods(search);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * Envelope-only reader that fills a HistoryOrderResponse. No order data is read.
     */
    public static HistoryOrderResponse parseSimpleResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        HistoryOrderResponse response = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        response = new HistoryOrderResponse();
                        response.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            response.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            response.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            response.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            response.message = xmlPullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns the bean instance created at START_DOCUMENT, so each call gives the caller a new
        // object.
        return response;
    }

    /**
     * Reads cart goods from a goodslist object into CarGoodsItem objects on a ListResponse.
     */
    public static ListResponse parseCarGoodsListResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        ListResponse response = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        response = new ListResponse();
                        response.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            response.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            response.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            response.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            response.message = xmlPullParser.nextText();
                        } else if ("goodslist".equals(tagName)) {
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            // goodslist must be a nested array, since getJSONArray does not accept
                            // array text.
                            JSONArray jsonArray = jsonObject.getJSONArray("goodslist");
                            List<CarGoodsItem> carItems = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject goodSearchObj = (JSONObject) jsonArray.get(i);
                                CarGoodsItem carGoodsItem = new CarGoodsItem(response);
                                // Six keys are required: id, name, price, sid, sname and count.
                                // sid is stored as shopId and sname as shopName.
                                carGoodsItem.id = goodSearchObj.getString("id");
                                carGoodsItem.name = goodSearchObj.getString("name");
                                carGoodsItem.price = goodSearchObj.getString("price");
                                carGoodsItem.shopId = goodSearchObj.getString("sid");
                                carGoodsItem.shopName = goodSearchObj.getString("sname");
                                carGoodsItem.count = goodSearchObj.getString("count");
                                // islimit, buynum, limitnum, imgurl and specifications are
                                // optional and left unset when absent.
                                if (goodSearchObj.has("islimit")) {
                                    carGoodsItem.isLimit = goodSearchObj.getString("islimit");
                                }
                                if (goodSearchObj.has("buynum")) {
                                    carGoodsItem.buyNum = goodSearchObj.getString("buynum");
                                }
                                if (goodSearchObj.has("limitnum")) {
                                    carGoodsItem.limitNum = goodSearchObj.getString("limitnum");
                                }
                                if (goodSearchObj.has("imgurl")) {
                                    carGoodsItem.imgUrl = goodSearchObj.getString("imgurl");
                                }
                                if (goodSearchObj.has("specifications")) {
                                    carGoodsItem.specifications = goodSearchObj.getString("specifications");
                                }
                                carItems.add(carGoodsItem);
                            }
                            // Items are set once after the loop, so a failing entry leaves no
                            // items set.
                            response.setItems(carItems);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * Reads a new address id into savedAddress on a ResponseWrapper, as
     * parseSetShopAddressResponse does. Here the JSON comes from a goodslist element rather than
     * addressinfo.
     */
    public static ResponseWrapper parseAddAddressResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        ResponseWrapper response = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        response = new ResponseWrapper();
                        response.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            response.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            response.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            response.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            response.message = xmlPullParser.nextText();
                        } else if ("goodslist".equals(tagName)) {
                            // Only id is read from the object. A missing id throws and leaves
                            // savedAddress unset.
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            ResponseHeader savedAddress = new ResponseHeader(response);
                            savedAddress.code = jsonObject.getString("id");
                            // Assigned after the id is copied, so savedAddress is either complete
                            // or absent.
                            response.savedAddress = savedAddress;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * Reads an addresslist into ShopAddress objects on an AddressListResponse.
     */
    public static AddressListResponse parseAddressListResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        AddressListResponse response = null;

        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        response = new AddressListResponse();
                        response.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            response.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            response.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            response.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            response.message = xmlPullParser.nextText();
                        } else if ("addresslist".equals(tagName)) {
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            // The inner array is read with getString and re-parsed, so it may be
                            // nested or sent as array text.
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("addresslist"));
                            List<ShopAddress> addresses = new ArrayList<>();
                            for (int i = 0, length = jsonArray.length(); i < length; i++) {
                                // Each element must be an object, or getJSONObject throws.
                                JSONObject obj = jsonArray.getJSONObject(i);
                                ShopAddress orderAddress = new ShopAddress();
                                AddressInfo addressInfo = new AddressInfo();
                                // The region keys are read first here, so a missing city fails
                                // before id is touched. All seven keys are required.
                                addressInfo.setCity(obj.getString("city"));
                                addressInfo.setDistrict(obj.getString("district"));
                                addressInfo.setProvince(obj.getString("provice"));
                                orderAddress.setAddressInfo(addressInfo);
                                orderAddress.setId(obj.getString("id"));
                                orderAddress.setName(obj.getString("name"));
                                orderAddress.setTel(obj.getString("tel"));
                                orderAddress.setAddress(obj.getString("address"));
                                addresses.add(orderAddress);
                            }
                            // Set once after the loop. One bad address leaves the whole list
                            // unset, while an empty array sets an empty list.
                            response.setAddresses(addresses);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * Reads an orderinfo object into a DetailItem on a DetailResponse: id goes to id and price to
     * name.
     */
    public static DetailResponse parseOrderInfoResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        DetailResponse response = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        response = new DetailResponse();
                        response.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            response.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            response.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            response.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            response.message = xmlPullParser.nextText();
                        } else if ("orderinfo".equals(tagName)) {
                            // The DetailItem is created before the text is read, but it is
                            // attached only after both keys are copied.
                            DetailItem orderInfo = new DetailItem(response);
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            orderInfo.id = jsonObject.getString("id");
                            // price is required as well. A reply without it leaves detail unset.
                            orderInfo.name = jsonObject.getString("price");
                            response.setDetail(orderInfo);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * Reads recordnum and an orderlist into Order objects appended to getBanners() on a
     * ShopBannerResponse. It uses the same two-step JSON decoding as the other order lists.
     */
    public static ShopBannerResponse parseWPayOrderListResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        ShopBannerResponse pageResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        pageResponse = new ShopBannerResponse();
                        pageResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            pageResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            pageResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            pageResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            pageResponse.message = xmlPullParser.nextText();
                        } else if ("recordnum".equals(tagName)) {
                            // recordnum is stored as title text.
                            pageResponse.setTitle(xmlPullParser.nextText());
                        } else if ("orderlist".equals(tagName)) {
                            JSONObject jsonObject = new JSONObject(xmlPullParser.nextText());
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("orderlist"));
                            for (int i = 0, length = jsonArray.length(); i < length; i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                Order order = new Order();
                                order.setOrderId(obj.getString("oid"));
                                // Here "sprice" and "aid" are required. An order without them ends
                                // the parse, whereas parseWReceiveOrderListResponse treats them as
                                // optional.
                                order.setSprice(obj.getString("sprice"));
                                order.setAddressId(obj.getString("aid"));
                                // All seven keys of the address object are required.
                                ShopAddress address = new ShopAddress();
                                AddressInfo addressInfo = new AddressInfo();
                                // The address value is re-parsed from getString, so it may be a
                                // nested object or object text.
                                JSONObject addObj = new JSONObject(obj.getString("address"));
                                address.setId(addObj.getString("id"));
                                address.setName(addObj.getString("name"));
                                address.setTel(addObj.getString("tel"));
                                address.setAddress(addObj.getString("address"));
                                addressInfo.setCity(addObj.getString("city"));
                                addressInfo.setDistrict(addObj.getString("district"));
                                addressInfo.setProvince(addObj.getString("provice"));
                                address.setAddressInfo(addressInfo);
                                order.address = address;
                                // sid, sname, picknum, remark and time are required, in that
                                // order. status, type and paytype are not read for these orders.
                                order.setShopId(obj.getString("sid"));
                                order.setShopName(obj.getString("sname"));
                                order.setPickNum(obj.getString("picknum"));
                                // Delivery is again a fixed label rather than a value from the
                                // reply.
                                order.setDelivery("立即配送");
                                order.setRemark(obj.getString("remark"));
                                // Every ".0" is removed, so "18:05:00.0" becomes "18:05:00".
                                order.setTime(obj.getString("time").replace(".0", ""));
                                // isright is the one optional order-level key and is stored
                                // through setIsRight.
                                if (obj.has("isright")) {
                                    order.setIsRight(obj.getString("isright"));
                                }
                                // A missing list key throws, so each order here must carry a goods
                                // array, even an empty one.
                                JSONArray goodsArray = new JSONArray(obj.getString("list"));
                                for (int j = 0, len = goodsArray.length(); j < len; j++) {
                                    JSONObject goodsObj = goodsArray.getJSONObject(j);
                                    OrderGoods orderGoods = new OrderGoods(order);
                                    orderGoods.name = goodsObj.getString("name");
                                    orderGoods.count = goodsObj.getString("count");
                                    orderGoods.gid = goodsObj.getString("gid");
                                    // Goods entries need name, count and gid. imgurl alone may be
                                    // absent.
                                    if (goodsObj.has("imgurl")) {
                                        orderGoods.imgUrl = goodsObj.getString("imgurl");
                                    }
                                    order.getGoods().add(orderGoods);
                                }
                                // Each order is appended once its goods are read, so a later
                                // failure keeps the earlier orders.
                                pageResponse.getBanners().add(order);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return pageResponse;
    }

    /**
     * Uses the same single-address format as parseShopAddressResponse. All seven keys are required,
     * and body is set only when all are present.
     */
    public static ResponseBody parseAddressDetailResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        ResponseBody resp = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        resp = new ResponseBody();
                        resp.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            resp.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            resp.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            resp.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            resp.message = xmlPullParser.nextText();
                        } else if ("address".equals(tagName)) {
                            ShopAddress orderAddress = new ShopAddress();
                            AddressInfo addressInfo = new AddressInfo();
                            // The element text must be a JSON object literal. id, name, tel and
                            // address go to the ShopAddress, and the three region keys go to its
                            // AddressInfo.
                            JSONObject addressObj = new JSONObject(xmlPullParser.nextText());
                            orderAddress.setId(addressObj.getString("id"));
                            orderAddress.setName(addressObj.getString("name"));
                            orderAddress.setTel(addressObj.getString("tel"));
                            orderAddress.setAddress(addressObj.getString("address"));
                            addressInfo.setCity(addressObj.getString("city"));
                            addressInfo.setDistrict(addressObj.getString("district"));
                            addressInfo.setProvince(addressObj.getString("provice"));
                            // AddressInfo is attached only after all three region keys are read.
                            orderAddress.setAddressInfo(addressInfo);
                            resp.body = orderAddress;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resp;
    }

    /**
     * Envelope-only reader that fills an HpInfoResponse.
     */
    public static HpInfoResponse parseDelAddressResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        HpInfoResponse response = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        response = new HpInfoResponse();
                        response.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        // No branch matches end tags or text, so content outside the four envelope
                        // elements has no effect on the result.
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            response.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            response.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            response.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            response.message = xmlPullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * Envelope-only reader that fills a GoodsByTypeResponse. No address data is read.
     */
    public static GoodsByTypeResponse parseUpdateAddressResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        GoodsByTypeResponse ackResponse = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        ackResponse = new GoodsByTypeResponse();
                        ackResponse.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            ackResponse.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            ackResponse.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            ackResponse.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            // message keeps the errormsg text exactly, including any surrounding
                            // whitespace.
                            ackResponse.message = xmlPullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;

                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ackResponse;
    }

    /**
     * Envelope-only reader that fills a NearShopResponse.
     */
    public static NearShopResponse parseDelCarResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        NearShopResponse response = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        response = new NearShopResponse();
                        response.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            response.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            // The timestamp and type are stored only on the envelope and are never
                            // copied onto the bean's own fields.
                            response.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            response.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            response.message = xmlPullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * Envelope-only reader that fills a GoodsFTypeResponse.
     */
    public static GoodsFTypeResponse parseUpdateCarResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        GoodsFTypeResponse response = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        response = new GoodsFTypeResponse();
                        response.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            response.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            response.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            // An empty result element sets code to an empty string, which differs
                            // from code never being assigned.
                            response.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            response.message = xmlPullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * Envelope-only reader that fills a ShopAddressResponse. Its loop and cleanup match those of
     * the other envelope readers.
     */
    public static ShopAddressResponse parseDelOrderResponse(InputStream inputStream) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        ShopAddressResponse response = null;
        try {
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        response = new ShopAddressResponse();
                        response.responseHeader = new MessageEnvelope();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if ("messagetype".equals(tagName)) {
                            response.responseHeader.setType(xmlPullParser.nextText());
                        } else if ("messagetimestamp".equals(tagName)) {
                            response.responseHeader.setTimestamp(xmlPullParser.nextText());
                        } else if ("result".equals(tagName)) {
                            response.code = xmlPullParser.nextText();
                        } else if ("errormsg".equals(tagName)) {
                            response.message = xmlPullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        xmlPullParser.getName();
                        break;
                    default:
                        break;
                }
                // The loop ends here at END_DOCUMENT. An exception before that point returns the
                // bean as filled so far.
                eventType = xmlPullParser.next();

                if(eventType== XmlPullParser.END_DOCUMENT){
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Once START_DOCUMENT has been handled, the returned bean is not null, even if every later
        // step failed.
        return response;
    }
}
