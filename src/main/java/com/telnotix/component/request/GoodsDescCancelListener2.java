package com.telnotix.component.request;

import android.content.DialogInterface;

class GoodsDescCancelListener2 implements DialogInterface.OnCancelListener {
	final GoodsRequest owner;
	
	 GoodsDescCancelListener2(GoodsRequest owner) {
       this.owner = owner;
   }
	
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancel("admin/goods/desc");
		
	}


}
