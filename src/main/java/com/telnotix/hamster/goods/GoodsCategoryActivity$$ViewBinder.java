/*
 * Wires the views of act_goods_category into a GoodsCategoryActivity and returns an Unbinder that
 * clears them again. bind looks up each required view, casts it into the target's field and
 * attaches the confirm listener. confirmListener and createUnbinder are hooks, so
 * GoodsMerchantCategoryActivity$$ViewBinder can reuse the same layout and unbinder with a
 * different listener. The unbinder keeps the confirm view so it can detach the listener later.
 */
package com.telnotix.hamster.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Binds the views of act_goods_category; the confirm button calls onClick().
 */
public class GoodsCategoryActivity$$ViewBinder<T extends GoodsCategoryActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewsUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent, and the description string names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.goodscategory_topview, "field 'goodscategoryTopview'");
        target.goodscategoryTopview = finder.castView(view, R.id.goodscategory_topview, "field 'goodscategoryTopview'");
        view = finder.findRequiredView(source, R.id.tv_filter_name, "field 'tvFilterName'");
        target.tvFilterName = finder.castView(view, R.id.tv_filter_name, "field 'tvFilterName'");
        view = finder.findRequiredView(source, R.id.lv_category, "field 'lvCategory'");
        target.lvCategory = finder.castView(view, R.id.lv_category, "field 'lvCategory'");
        view = finder.findRequiredView(source, R.id.btn_category_confirm, "method 'onClick'");
        // Kept on the unbinder because the target has no field for this button, and clearViews
        // needs it to remove the listener.
        unbinder.confirmView = view;
        view.setOnClickListener(confirmListener(target));
        return unbinder;
    }

    protected View.OnClickListener confirmListener(T target) {
        return new CategoryConfirmClickListener(this, target);
    }

    protected ViewsUnbinder<T> createUnbinder(T target) {
        return new ViewsUnbinder<>(target);
    }

    protected static class ViewsUnbinder<T extends GoodsCategoryActivity> implements Unbinder {
        private T target;
        View confirmView;

        protected ViewsUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of doing nothing, because target is set to null after
            // the first one.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {
            target.goodscategoryTopview = null;
            target.tvFilterName = null;
            target.lvCategory = null;
            confirmView.setOnClickListener(null);
        }
    }
}
