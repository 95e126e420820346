/*
 * Wires CategoryAddActivity's views by id. bind looks up each required view, which fails with the
 * quoted description if it is missing, and casts it into the activity's field. Four views also get
 * debounced listeners that forward to the activity's onClick. The returned ViewsUnbinder keeps
 * those four views so that unbind can detach their listeners and null the fields, and it may run
 * only once.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Binds the views of act_category_add and its four clickable views to onClick.
 */
public class CategoryAddActivity$$ViewBinder<T extends CategoryAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded in it as that view
        // is bound.
        ViewsUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.category_add_topview, "field 'categoryAddTopview'");
        target.categoryAddTopview = finder.castView(view, R.id.category_add_topview, "field 'categoryAddTopview'");
        view = finder.findRequiredView(source, R.id.et_category_name, "field 'etCategoryName'");
        target.etCategoryName = finder.castView(view, R.id.et_category_name, "field 'etCategoryName'");
        view = finder.findRequiredView(source, R.id.tv_category_parent_title, "field 'tvCategoryParentTitle'");
        target.tvCategoryParentTitle = finder.castView(view, R.id.tv_category_parent_title, "field 'tvCategoryParentTitle'");
        view = finder.findRequiredView(source, R.id.tv_category_parent, "field 'tvCategoryParent'");
        target.tvCategoryParent = finder.castView(view, R.id.tv_category_parent, "field 'tvCategoryParent'");
        view = finder.findRequiredView(source, R.id.cb_category_top, "field 'cbCategoryTop'");
        target.cbCategoryTop = finder.castView(view, R.id.cb_category_top, "field 'cbCategoryTop'");
        // The parent row and the save button are only clicked, so they get no field on the target,
        // just a slot in the unbinder.
        view = finder.findRequiredView(source, R.id.ll_category_parent, "method 'onClick'");
        unbinder.parentView = view;
        // Each listener gets this binder and the target, and all of them call target.onClick,
        // which tells the views apart by id.
        view.setOnClickListener(new CategoryAddParentClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_category_image, "field 'ivCategoryImage' and method 'onClick'");
        target.ivCategoryImage = finder.castView(view, R.id.iv_category_image, "field 'ivCategoryImage'");
        unbinder.imageView = view;
        view.setOnClickListener(new CategoryAddImageClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_category_show, "field 'ivCategoryShow' and method 'onClick'");
        target.ivCategoryShow = finder.castView(view, R.id.iv_category_show, "field 'ivCategoryShow'");
        unbinder.showView = view;
        view.setOnClickListener(new CategoryAddShowClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_category_save, "method 'onClick'");
        unbinder.saveView = view;
        view.setOnClickListener(new CategoryAddSaveClickListener(this, target));
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return its own unbinder.
     */
    protected ViewsUnbinder<T> createUnbinder(T target) {
        return new ViewsUnbinder<>(target);
    }

    /**
     * Holds the target until unbind, plus the four views whose click listeners it must remove.
     */
    protected static class ViewsUnbinder<T extends CategoryAddActivity> implements Unbinder {
        private T target;
        View parentView;
        View imageView;
        View showView;
        View saveView;

        protected ViewsUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws instead of clearing
            // fields again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {
            target.categoryAddTopview = null;
            target.etCategoryName = null;
            target.tvCategoryParentTitle = null;
            target.tvCategoryParent = null;
            target.cbCategoryTop = null;
            // Listeners are removed through the saved views because the parent row and the save
            // button have no field on the target.
            parentView.setOnClickListener(null);
            imageView.setOnClickListener(null);
            target.ivCategoryImage = null;
            showView.setOnClickListener(null);
            target.ivCategoryShow = null;
            saveView.setOnClickListener(null);
        }
    }
}
