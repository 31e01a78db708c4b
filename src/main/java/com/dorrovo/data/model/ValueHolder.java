/*
 * Serializable holder of one string, readable only through getValue.
 */
package com.dorrovo.data.model;

import java.io.Serializable;

public class ValueHolder implements Serializable{
	private String value;

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
}
