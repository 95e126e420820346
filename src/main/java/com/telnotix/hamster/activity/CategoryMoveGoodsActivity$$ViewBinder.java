/*
 * Connects CategoryMoveGoodsActivity to its layout. bind finds each required view by id and casts
 * it into the matching activity field. It also puts click listeners on the check icon, the
 * selection bar and the add button. It returns a ViewsUnbinder that holds those three clickable
 * views, so unbind can later remove their listeners and null every bound field.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

public class CategoryMoveGoodsActivity$$ViewBinder<T extends CategoryMoveGoodsActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found.
        ViewsUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted description names the field in the error raised when the id is missing from
        // the layout or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.goodscategory_topview, "field 'goodscategoryTopview'");
        target.goodscategoryTopview = finder.castView(view, R.id.goodscategory_topview, "field 'goodscategoryTopview'");
        view = finder.findRequiredView(source, R.id.fl_null, "field 'flNull'");
        target.flNull = finder.castView(view, R.id.fl_null, "field 'flNull'");
        view = finder.findRequiredView(source, R.id.lv_move_goods, "field 'lvMoveGoods'");
        target.lvMoveGoods = finder.castView(view, R.id.lv_move_goods, "field 'lvMoveGoods'");
        view = finder.findRequiredView(source, R.id.fl_notnull, "field 'flNotnull'");
        target.flNotnull = finder.castView(view, R.id.fl_notnull, "field 'flNotnull'");
        view = finder.findRequiredView(source, R.id.iv_goods_check, "field 'ivGoodsCheck' and method 'onClick'");
        target.ivGoodsCheck = finder.castView(view, R.id.iv_goods_check, "field 'ivGoodsCheck'");
        // The unbinder keeps its own reference because clearViews nulls target.ivGoodsCheck and
        // still needs the view to detach its listener.
        unbinder.checkView = view;
        view.setOnClickListener(new CategoryMoveGoodsCheckClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_choose_num, "field 'tvChooseNum'");
        target.tvChooseNum = finder.castView(view, R.id.tv_choose_num, "field 'tvChooseNum'");
        view = finder.findRequiredView(source, R.id.ll_choose_part, "field 'llChoosePart' and method 'onClick'");
        target.llChoosePart = finder.castView(view, R.id.ll_choose_part, "field 'llChoosePart'");
        unbinder.chooseView = view;
        view.setOnClickListener(new CategoryMoveGoodsChoosePartClickListener(this, target));
        // This button has no field on the activity, so the unbinder's reference is the only one
        // kept and only a listener is attached.
        view = finder.findRequiredView(source, R.id.btn_add_choice, "method 'onClick'");
        unbinder.addChoiceView = view;
        view.setOnClickListener(new CategoryMoveGoodsAddChoiceClickListener(this, target));
        return unbinder;
    }

    /**
     * Hook that lets a subclass supply its own ViewsUnbinder.
     */
    protected ViewsUnbinder<T> createUnbinder(T target) {
        return new ViewsUnbinder<>(target);
    }

    protected static class ViewsUnbinder<T extends CategoryMoveGoodsActivity>
            implements Unbinder {
        private T target;
        View checkView;
        View chooseView;
        View addChoiceView;

        protected ViewsUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag. Null means clearViews already ran, so a second
            // unbind throws instead of touching released views.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {
            target.goodscategoryTopview = null;
            target.flNull = null;
            target.lvMoveGoods = null;
            target.flNotnull = null;
            // Listeners are removed through the views saved at bind time, so the views stop
            // referring to the target.
            checkView.setOnClickListener(null);
            target.ivGoodsCheck = null;
            target.tvChooseNum = null;
            chooseView.setOnClickListener(null);
            target.llChoosePart = null;
            addChoiceView.setOnClickListener(null);
        }
    }
}
