/*
 * Binds the top view, the path label and the category list of CategoryMoveToActivity by id into
 * its fields. It returns a ViewsUnbinder that nulls those three fields again. No click listeners
 * are attached here, so unbinding only clears fields.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

public class CategoryMoveToActivity$$ViewBinder<T extends CategoryMoveToActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewsUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup fails with the quoted field name when the id is absent from the layout or
        // the view has the wrong type.
        view = finder.findRequiredView(source, R.id.goodscategory_topview, "field 'goodscategoryTopview'");
        target.goodscategoryTopview = finder.castView(view, R.id.goodscategory_topview, "field 'goodscategoryTopview'");
        view = finder.findRequiredView(source, R.id.tv_filter_name, "field 'tvFilterName'");
        target.tvFilterName = finder.castView(view, R.id.tv_filter_name, "field 'tvFilterName'");
        view = finder.findRequiredView(source, R.id.lv_category, "field 'lvCategory'");
        target.lvCategory = finder.castView(view, R.id.lv_category, "field 'lvCategory'");
        return unbinder;
    }

    /**
     * Overridable so that a subclass can return its own unbinder.
     */
    protected ViewsUnbinder<T> createUnbinder(T target) {
        return new ViewsUnbinder<>(target);
    }

    protected static class ViewsUnbinder<T extends CategoryMoveToActivity> implements Unbinder {
        private T target;

        protected ViewsUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as released, so a second unbind throws.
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
        }
    }
}
