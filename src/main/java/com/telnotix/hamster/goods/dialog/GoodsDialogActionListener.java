/*
 * Each callback carries the GOODSDETAIL the sheet acted on, so the implementing screen needs no
 * selection of its own; there is one method per sheet action, and none returns a value.
 */
package com.telnotix.hamster.goods.dialog;

import com.telnotix.hamster.model.GOODSDETAIL;

/**
 * Actions of the goods bottom sheet, carried out by the screen that opened it.
 */
public interface GoodsDialogActionListener {
    void onGoodsPromote(GOODSDETAIL goodsDetail);

    void onGoodsPhoto(GOODSDETAIL goodsDetail);

    void onGoodsDesc(GOODSDETAIL goodsDetail);

    void onGoodsOffSale(GOODSDETAIL goodsDetail);

    void onGoodsOnSale(GOODSDETAIL goodsDetail);

    void onGoodsReset(GOODSDETAIL goodsDetail);

    void onGoodsDelete(GOODSDETAIL goodsDetail);

    void onGoodsRefresh(GOODSDETAIL goodsDetail);
}
