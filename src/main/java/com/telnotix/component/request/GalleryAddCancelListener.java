/*
 * Cancel handler for a GalleryTask loading dialog: on cancel it calls the task's closeDialog and
 * cancels the gallery-add upload request.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class GalleryAddCancelListener implements DialogInterface.OnCancelListener {

	final GalleryTask owner;

	GalleryAddCancelListener(GalleryTask owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/goods/gallery/add");
	}

}
