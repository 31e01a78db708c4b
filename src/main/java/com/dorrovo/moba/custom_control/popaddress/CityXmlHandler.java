package com.dorrovo.moba.custom_control.popaddress;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads province_data.xml: province elements hold city elements, which hold district elements;
 * each has a name attribute, a district also a zipcode.
 */
public class CityXmlHandler extends DefaultHandler {
	private List provinceList = new ArrayList();
	private ProvinceItem province;
	private CityItem city;

	public List getDataList() {
		return provinceList;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("province")) {
			province = new ProvinceItem(attributes.getValue("name"));
			provinceList.add(province);
		} else if (qName.equals("city")) {
			city = new CityItem(attributes.getValue("name"));
			province.getCityList().add(city);
		} else if (qName.equals("district")) {
			city.getDistrictList().add(new DistrictItem(attributes.getValue("name"),
					attributes.getValue("zipcode")));
		}
	}
}
