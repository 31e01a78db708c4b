package com.dorrovo.moba.ui;

import android.view.View;

class ProGoodsTypeClickListener implements View.OnClickListener {
   final ProGoodsFragment fragment;

   ProGoodsTypeClickListener(ProGoodsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
	   ProGoodsFragment.accessSelectType(this.fragment, ((Integer) view.getTag()).intValue());
   }
}
