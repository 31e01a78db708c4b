/*
 * Click handler that passes the serialized order to the Pay screen and finishes the order-detail
 * screen, so going back from Pay skips it.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class PayOrderInfoPayClick implements View.OnClickListener {
	final WPayOrderInfo info;
	PayOrderInfoPayClick(WPayOrderInfo info){
		this.info=info;
	}
	
	@Override
	public void onClick(View v) {
			Intent intent=new Intent(info, Pay.class);
    	    Bundle bundle=new Bundle();
    	    bundle.putSerializable("INTENT_KEY_TORDER", info.order);
    	    intent.putExtras(bundle);
    	    info.startActivity(intent);
    	    info.finish();
	}

}
