/*
 * Copies the price editor's fields into the activity, filters user ranks and volume tiers into
 * separate submit lists, and checks the tiers for repeated quantities. A repeat shows an error
 * message and sends nothing. Otherwise, empty required fields open a confirm dialog and hold the
 * submit, and submitPriceEdit sends the update through priceModel at once only when no field is
 * empty. The two state fields on the activity gate that send and are shared with the empty-field
 * dialog listeners, which are given this object.
 */
package com.telnotix.hamster.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.model.USERRANK;
import com.telnotix.hamster.model.VOLUME;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

class PriceEditSaveListener implements View.OnClickListener {

    final PriceEditActivity activity;

    PriceEditSaveListener(PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every form field is read into the activity as text before any check, so the later steps
        // and submitPriceEdit work from the same values.
        activity.goodsId = activity.goods.getId();
        activity.price = activity.priceText.getText().toString();
        activity.markupPrice = activity.markupPriceText.getText().toString();
        activity.promotePrice = activity.promotePriceText.getText().toString();
        activity.startDate = activity.startDateText.getText().toString();
        activity.endDate = activity.endDateText.getText().toString();
        activity.giveIntegral = activity.giveIntegralText.getText().toString();
        activity.rankIntegral = activity.rankIntegralText.getText().toString();
        activity.integral = activity.integralText.getText().toString();
        // A fresh list is filled, so dropping ranks whose rank_id is 0 leaves activity.userRanks
        // as it was.
        activity.submitUserRanks = new ArrayList<>();
        activity.submitUserRanks.addAll(activity.userRanks);
        // Walked backwards, as the volumes below, so a removal skips no following rank.
        for (int i = activity.submitUserRanks.size() - 1; i >= 0; i--) {
            if (activity.submitUserRanks.get(i).getRank_id() == 0) {
                activity.submitUserRanks.remove(i);
            }
        }

        // This is also a copy: tiers missing a price or number are left out of the submit but stay
        // in the editable list.
        activity.submitVolumes = new ArrayList<>();
        activity.submitVolumes.addAll(activity.volumes);
        // Walk backwards so removals don't shift the entries still to be checked
        for (int i = activity.submitVolumes.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(activity.submitVolumes.get(i).getPrice()) || TextUtils.isEmpty(activity.submitVolumes.get(i).getNumber())) {
                activity.submitVolumes.remove(i);
            }
        }

        // Volume tiers must not repeat the same quantity
        boolean isError = false;
        // Counts every ordered pair whose number strings are equal, so any single repeat is found
        // twice, once from each side. For numbers "10", "20", "10": i=0, j=2 gives 1, then i=2,
        // j=0 gives 2 and sets isError. The comparison is on text, so "10" and "010" count as
        // different.
        if (activity.submitVolumes.size() > 1) {
            int count = 0;
            for (int i = 0; i < activity.submitVolumes.size(); i++) {
                for (int j = 0; j < activity.submitVolumes.size(); j++) {
                    if (j != i) {
                        if (activity.submitVolumes.get(i).getNumber().equals(activity.submitVolumes.get(j).getNumber())) {
                            count++;
                        }
                        if (count >= 2) {
                            isError = true;
                            // break leaves only the inner loop; the outer loop keeps running, but
                            // isError stays true.
                            break;
                        }
                    }
                }
            }
        }

        // With promotion unchecked, the promote price and both dates are sent as empty strings,
        // overriding whatever the fields still show.
        if (!activity.promoteCheckBox.isChecked()) {
            activity.promotePrice = "";
            activity.startDate = "";
            activity.endDate = "";

        }
        // Both gates open at 1 on every click, so a hold left over from an earlier click does not
        // block this one.
        activity.emptyConfirmState = 1;
        activity.submitState = 1;
        if (isError) {
            MessageDialog messageDialog = new MessageDialog(activity, activity.resources.getString(R.string.wrong_volume_num));
            messageDialog.setGravity(Gravity.CENTER, 0, 0);
            messageDialog.setDuration(200);
            messageDialog.show();
        } else {

            if (TextUtils.isEmpty(activity.price) || TextUtils.isEmpty(activity.markupPrice) || TextUtils.isEmpty(activity.giveIntegral)
                    || TextUtils.isEmpty(activity.rankIntegral) || TextUtils.isEmpty(activity.integral)) {
                // Hold the submit until the user confirms the empty fields
                activity.emptyConfirmState = 0;
                String dialog_title = activity.resources.getString(R.string.tip);
                String dialog_content = activity.resources.getString(R.string.wrong_null);
                activity.emptyFieldDialog = new ConfirmDialog(activity, dialog_title, dialog_content);
                activity.emptyFieldDialog.show();
                activity.emptyFieldDialog.cancelButton.setOnClickListener(new EmptyFieldCancelListener(this));
                activity.emptyFieldDialog.confirmButton.setOnClickListener(new EmptyFieldConfirmListener(this));
            }

            // Called on both paths; when the empty-field branch has set emptyConfirmState to 0, it
            // sends nothing and leaves the choice to the dialog.
            submitPriceEdit();
        }
    }

    /**
     * Sends the update only when both gates are above 0, passing the filtered rank and tier lists.
     */
    final void submitPriceEdit() {
        if (activity.emptyConfirmState > 0 && activity.submitState > 0) {
            activity.priceModel.updatePrice(activity.userSession, activity.goodsId, activity.price, activity.markupPrice, activity.promotePrice, activity.startDate,
                    activity.endDate, activity.giveIntegral, activity.rankIntegral, activity.integral, activity.submitUserRanks, activity.submitVolumes, activity.shopApi);
        }
    }
}
