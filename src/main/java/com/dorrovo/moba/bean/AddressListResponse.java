/*
 * Wraps a raw list of addresses, which stays null until setAddresses runs.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.util.List;

public class AddressListResponse extends BaseResponse {
  private List addresses;

  public List getAddresses() {
    return addresses;
  }

  public void setAddresses(List addresses) {
    this.addresses = addresses;
  }

  @Override
  public String toString() {
    // Prints the list through its own toString, so a null list shows as the text null.
    return "TGetAddressListRsp [list=" + addresses + "]";
  }
}
