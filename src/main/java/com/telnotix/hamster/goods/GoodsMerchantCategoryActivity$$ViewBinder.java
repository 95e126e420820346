package com.telnotix.hamster.goods;

import android.view.View;

/**
 * Binds act_goods_category as GoodsCategoryActivity$$ViewBinder does; the confirm button goes
 * through MerchantCategoryBindClickListener.
 */
public class GoodsMerchantCategoryActivity$$ViewBinder<T extends GoodsMerchantCategoryActivity> extends GoodsCategoryActivity$$ViewBinder<T> {
    @Override
    protected View.OnClickListener confirmListener(T target) {
        return new MerchantCategoryBindClickListener(this, target);
    }
}
