/*
 * Forwards a type-button click to selectType, using the index that showGoodTypes stored in the
 * button's tag.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class ProGoodsTypeClickListener implements View.OnClickListener {
   final ProGoodsFragment fragment;

   ProGoodsTypeClickListener(ProGoodsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
	   this.fragment.selectType(((Integer) view.getTag()).intValue());
   }
}
