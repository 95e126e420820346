/*
 * Reuses the parent's bind and unbinder unchanged; only the confirm listener differs, because its
 * activity field must be a GoodsMerchantCategoryActivity.
 */
package com.telnotix.hamster.goods;

import android.view.View;

/**
 * Binds act_goods_category as GoodsCategoryActivity$$ViewBinder does; the confirm button goes
 * through MerchantCategoryConfirmClickListener.
 */
public class GoodsMerchantCategoryActivity$$ViewBinder<T extends GoodsMerchantCategoryActivity> extends GoodsCategoryActivity$$ViewBinder<T> {
    @Override
    protected View.OnClickListener confirmListener(T target) {
        return new MerchantCategoryConfirmClickListener(this, target);
    }
}
