/*
 * Shows a bottom action sheet of operations for one goods item, with rows that depend on the
 * item's sale status. The constructor keeps the goods and status, and takes the context as the
 * action listener when it implements GoodsDialogActionListener. It then pins the window to the
 * bottom-left corner and builds the rows with bindActions. Each row is an OrderDialogItemLayout;
 * onClick switches on the row's view id and calls the matching GoodsDialogActionListener method of
 * this class. Each of those forwards the stored goods to the context listener and then dismisses,
 * while the cancel button only dismisses.
 */
package com.telnotix.hamster.goods.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telnotix.component.dialog.BaseDialog;
import com.telnotix.hamster.model.GOODSDETAIL;
import com.telnotix.hamster.order.bottomdialog.OrderDialogItemLayout;
import com.telnotix.util.ScreenUtil;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

public class GoodsBottomDialog extends BaseDialog implements View.OnClickListener,GoodsDialogActionListener{

    Button cancelButton;


    int status;

    LinearLayout flNotNull,commonActions,specificActions;

    /**
     * Null unless the constructor's context implements GoodsDialogActionListener; while it is
     * null, every action row click is ignored and the dialog stays open.
     */
    GoodsDialogActionListener listener;

    GOODSDETAIL goods;

    /**
     * status selects the row set built in bindActions, and goods is the item handed to every
     * forwarded action.
     */
    public GoodsBottomDialog(Context context,GOODSDETAIL goods,int status) {
        super(context, R.layout.dialog_goods_bottom,R.style.ActionSheetDialogStyle);
        this.goods = goods;
        this.status = status;

        if(context instanceof GoodsDialogActionListener)
            this.listener = ((GoodsDialogActionListener) context);

        // Bottom gravity with x and y both 0 places the sheet flush in the bottom-left corner;
        // initView widens the content view to the screen width so it spans the whole bottom edge.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM|Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        // Rows go into flNotNull and commonActions; specificActions is only made visible here and
        // receives no rows.
        bindActions(flNotNull,commonActions,status);
    }

    /**
     * Stops back-key and outside-touch cancellation; the cancel button still closes the dialog
     * through onClick.
     */
    public void disableCancel(){
        dialog.setCancelable(false);
    }

    public void enableCancel(){
        dialog.setCancelable(true);
    }

    /**
     * Finds the row containers and the cancel button in the inflated layout; the constructor hands
     * flNotNull and commonActions to bindActions.
     */
    @Override
    public void initView(View view) {
        view.setMinimumWidth(ScreenUtil.getScreenWidth(context));
        flNotNull = (LinearLayout) view.findViewById(R.id.fl_notnull);
        commonActions = (LinearLayout) view.findViewById(R.id.common_actions);
        specificActions = (LinearLayout) view.findViewById(R.id.specific_actions);
        cancelButton = (Button) view.findViewById(R.id.dialog_cancel);
        cancelButton.setOnClickListener(this);

    }

    /**
     * fl receives the item-specific rows and ll the shared ones; nothing removes existing
     * children, so a second call appends a second copy of every row.
     */
    public void bindActions(ViewGroup fl,ViewGroup ll,int status){

        // 1: on sale, 2: off sale, 3: in the recycle bin
        switch (status){
            // On sale: offers taking the item off sale, plus moving it to the recycle bin and
            // refreshing.
            case 1:
                specificActions.setVisibility(View.VISIBLE);
                addItem(fl, R.drawable.sk_icon_goodsdialog_promote, R.string.sk_goodslist_more_promote, R.id.dialog_goods_promote,this);
                addItem(fl, R.drawable.sk_icon_goodsdialog_photo, R.string.sk_goodslist_more_photo, R.id.dialog_goods_photo,this);
                addItem(fl, R.drawable.sk_icon_goodsdialog_desc, R.string.sk_goodslist_more_desc, R.id.dialog_goods_desc,this);
                addItem(fl, R.drawable.sk_icon_goodsdialog_offsale, R.string.sk_goodslist_more_off_sale, R.id.dialog_goods_offsale,this);
                addItem(ll, R.drawable.sk_icon_goodsdialog_delete, R.string.sk_goodslist_more_recycle, R.id.dialog_goods_delete,this);
                addItem(ll, R.drawable.icon_dialog_refreshorder, R.string.sk_goodslist_more_refresh, R.id.dialog_refresh,this);
                break;
            // Off sale: the same rows as on sale, except that putting the item back on sale
            // replaces taking it off.
            case 2:
                specificActions.setVisibility(View.VISIBLE);
                addItem(fl, R.drawable.sk_icon_goodsdialog_promote, R.string.sk_goodslist_more_promote, R.id.dialog_goods_promote,this);
                addItem(fl, R.drawable.sk_icon_goodsdialog_photo, R.string.sk_goodslist_more_photo, R.id.dialog_goods_photo,this);
                addItem(fl, R.drawable.sk_icon_goodsdialog_desc, R.string.sk_goodslist_more_desc, R.id.dialog_goods_desc,this);
                addItem(fl, R.drawable.sk_icon_goodsdialog_onsale, R.string.sk_goodslist_more_on_sale, R.id.dialog_goods_onsale,this);
                addItem(ll, R.drawable.sk_icon_goodsdialog_delete, R.string.sk_goodslist_more_recycle, R.id.dialog_goods_delete,this);
                addItem(ll, R.drawable.icon_dialog_refreshorder, R.string.sk_goodslist_more_refresh, R.id.dialog_refresh,this);
                break;
            // In the recycle bin: reset replaces the sale toggle and there is no recycle row,
            // which leaves refresh as the only row in ll.
            case 3:
                specificActions.setVisibility(View.VISIBLE);
                addItem(fl, R.drawable.sk_icon_goodsdialog_promote, R.string.sk_goodslist_more_promote, R.id.dialog_goods_promote,this);
                addItem(fl, R.drawable.sk_icon_goodsdialog_photo, R.string.sk_goodslist_more_photo, R.id.dialog_goods_photo,this);
                addItem(fl, R.drawable.sk_icon_goodsdialog_desc, R.string.sk_goodslist_more_desc, R.id.dialog_goods_desc,this);
                addItem(fl, R.drawable.sk_icon_goodsdialog_reset, R.string.sk_goodslist_more_reset, R.id.dialog_goods_reset,this);
                addItem(ll, R.drawable.icon_dialog_refreshorder, R.string.sk_goodslist_more_refresh, R.id.dialog_refresh,this);
                break;
          // Any other status, 0 included, gets exactly the same rows as status 2.
          default:
                specificActions.setVisibility(View.VISIBLE);
                addItem(fl, R.drawable.sk_icon_goodsdialog_promote, R.string.sk_goodslist_more_promote, R.id.dialog_goods_promote,this);
                addItem(fl, R.drawable.sk_icon_goodsdialog_photo, R.string.sk_goodslist_more_photo, R.id.dialog_goods_photo,this);
                addItem(fl, R.drawable.sk_icon_goodsdialog_desc, R.string.sk_goodslist_more_desc, R.id.dialog_goods_desc,this);
                addItem(fl, R.drawable.sk_icon_goodsdialog_onsale, R.string.sk_goodslist_more_on_sale, R.id.dialog_goods_onsale,this);
                addItem(ll, R.drawable.sk_icon_goodsdialog_delete, R.string.sk_goodslist_more_recycle, R.id.dialog_goods_delete,this);
                addItem(ll, R.drawable.icon_dialog_refreshorder, R.string.sk_goodslist_more_refresh, R.id.dialog_refresh,this);
                break;
        }
    }

    /**
     * The row's id is rowId, which onClick switches on, so each id must be unique within the
     * dialog and match a case there. leftId is a drawable and contentStrId a string resource.
     */
    public void addItem(ViewGroup parent,int leftId,int contentStrId,int rowId,View.OnClickListener listener){
        // A new row is created on each call, and its id is set to rowId so that onClick can tell
        // from v.getId() which action was tapped.
        OrderDialogItemLayout layout = new OrderDialogItemLayout(context);
        layout.setId(rowId);
        layout.bindData(leftId, contentStrId);
        layout.setOnClickListener(listener);
        parent.addView(layout);
    }


    @Override
    public void onClick(View v) {
        // An id not listed here, such as a row added with an unmatched rowId, falls through and
        // does nothing.
        switch (v.getId()){
            case R.id.dialog_goods_promote:
                onGoodsPromote(goods);
                break;
            case R.id.dialog_goods_photo:
                onGoodsPhoto(goods);
                break;
            case R.id.dialog_goods_desc:
                onGoodsDesc(goods);
                break;
            case R.id.dialog_goods_offsale:
                onGoodsOffSale(goods);
                break;
            case R.id.dialog_goods_onsale:
                onGoodsOnSale(goods);
                break;
            case R.id.dialog_goods_reset:
                onGoodsReset(goods);
                break;
            case R.id.dialog_goods_delete:
                onGoodsDelete(goods);
                break;
            case R.id.dialog_refresh:
                onGoodsRefresh(goods);
                break;
            // Closes the sheet without reporting any action to the listener.
            case R.id.dialog_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Each forwarding method follows the same order: it calls the listener first and dismisses
     * afterwards, and a null listener returns before dismiss is reached.
     */
    @Override
    public void onGoodsPromote(GOODSDETAIL goodsDetail) {
        if(listener == null)
            return;
        listener.onGoodsPromote(goodsDetail);
        this.dismiss();
    }

    @Override
    public void onGoodsPhoto(GOODSDETAIL goodsDetail) {
        if(listener == null)
            return;
        listener.onGoodsPhoto(goodsDetail);
        this.dismiss();
    }

    @Override
    public void onGoodsDesc(GOODSDETAIL goodsDetail) {
        if(listener == null)
            return;
        listener.onGoodsDesc(goodsDetail);
        this.dismiss();
    }

    @Override
    public void onGoodsOffSale(GOODSDETAIL goodsDetail) {
        if(listener == null)
            return;
        listener.onGoodsOffSale(goodsDetail);
        this.dismiss();
    }

    @Override
    public void onGoodsOnSale(GOODSDETAIL goodsDetail) {
        if(listener == null)
            return;
        listener.onGoodsOnSale(goodsDetail);
        this.dismiss();
    }

    @Override
    public void onGoodsReset(GOODSDETAIL goodsDetail) {
        if(listener == null)
            return;
        listener.onGoodsReset(goodsDetail);
        this.dismiss();
    }

    @Override
    public void onGoodsDelete(GOODSDETAIL goodsDetail) {
        if(listener == null)
            return;
        listener.onGoodsDelete(goodsDetail);
        this.dismiss();
    }

    /**
     * Every status adds a refresh row, so this path is reachable from any row set.
     */
    @Override
    public void onGoodsRefresh(GOODSDETAIL goodsDetail) {
        if (listener == null)
            return;
        listener.onGoodsRefresh(goodsDetail);
        this.dismiss();
    }
}
