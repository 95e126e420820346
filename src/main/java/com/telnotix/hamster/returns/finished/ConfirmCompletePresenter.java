package com.telnotix.hamster.returns.finished;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.hamster.callback.BaseCallbackView;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.RETURN_DETAIL;
import com.telnotix.hamster.returns.detail.ReturnDetailModel;

/**
 *  售后退货退款数据处理presenter
 */
public class ConfirmCompletePresenter extends BaseCallbackView<ConfirmCompleteView> implements ConfirmCompleteCallback {
	
	/**
	 * Set in initView. Every request method and onDestroy use it.
	 */
	private ReturnOperateApi detailModel;

	public ConfirmCompletePresenter(Context context, ConfirmCompleteView view) {
		super(context, view);
		
	}
	
	@Override
	public void showDetail(RETURN_DETAIL detail) {
		presenter.showDetail(detail);
	}


	/**
	 * 寄出和完成维修操作结果回调
	 */
	@Override
	public void onOperateResult(String action, boolean isSucceed) {
		
		// Only the delivery and finished urls produce a message. Results for any other action are
		// ignored.
		if (isSucceed) {
			if (action.equals("admin/order/return/operate/delivery")) {
				presenter.onSuccess("商品已寄出");
			}else if (action.equals("admin/order/return/operate/finished")) {
				presenter.onSuccess("完成维修");
			}
		}
		else {
			
			if (action.equals("admin/order/return/operate/delivery")) {
				presenter.onFailure("商品寄出完成维修");
			}else if (action.equals("admin/order/return/operate/finished")) {
				presenter.onFailure("完成维修操作失败");							
			}
		}
	}

	@Override
	public void onDestroy() {
		detailModel.release();
	}

	@Override
	public void initView(Context context) {
		detailModel = new ReturnDetailModel(context);
		detailModel.attach(this);
	}
	
	/**
	 * 请求返回处理
	 */
	@Override
	public void notifyListeners(String url, String response, ApiResult status) {
		
		// A failed detail request sends nothing to the view.
		if (url.equals("admin/order/return/detail")) {
			if (status.getSucceed() == 1) {
				showDetail(detailModel.getDetail());
			}
		}
		if (url.equals("admin/order/return/operate/delivery")) {
			if (status.getSucceed() == 1) {
				onOperateResult(url, true);
			}else {
				onOperateResult(url, false);
			}
		}
		if (url.equals("admin/order/return/operate/finished")) {
			if (status.getSucceed() == 1) {
				onOperateResult(url, true);
			}else {
				onOperateResult(url, false);
			}
		}
	}

	@Override
	public void finish(String return_id, String note) {
		// The note is checked before the id. When both are empty, only the note toast appears.
		if (TextUtils.isEmpty(note)) {
			presenter.showToast("备注不能是空白的");
		}else if (TextUtils.isEmpty(return_id)) {
			presenter.showToast("没有该订单的相关信息");
		}else {
			presenter.showToast("完成维修");
			detailModel.finish(return_id, note);
		}
	}

	@Override
	public void deliver(String return_id, String note) {
		if (TextUtils.isEmpty(note)) {
			presenter.showToast("备注不能是空白的");
		}else if (TextUtils.isEmpty(return_id)) {
			presenter.showToast("没有该订单的相关信息");
		}else {
			presenter.showToast("寄出商品");
			detailModel.deliver(return_id, note);
		}
	}

	@Override
	public RETURN_DETAIL getDetail() {
		return detailModel.getDetail();
	}

	@Override
	public void loadDetail(String returnId) {
		if (TextUtils.isEmpty(returnId)) {
			presenter.showToast("没有该订单的相关信息");
		}else {
			detailModel.loadDetail(returnId);
		}
	}

	/**
	 * These do nothing. The model's replies come back through detailModel.attach(this).
	 */
	@Override
	public void attach(ApiResponseListener listener) {
	}

	@Override
	public void detach(ApiResponseListener listener) {
	}

	@Override
	public void release() {
	}
	
}
