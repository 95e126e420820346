/*
 * Check box handler for AddShopActivity's password field: checked shows the password as plain
 * text, and unchecked masks it again, by swapping the field's transformation method.
 */
package com.telnotix.hamster.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class ShowPasswordListener implements CompoundButton.OnCheckedChangeListener {
    final AddShopActivity activity;

    ShowPasswordListener(AddShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.passwordEdit.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
    }
}
