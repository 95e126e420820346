package com.telnotix.hamster.goods;

import org.wordpress.android.editor.ad;
import org.wordpress.android.util.helpers.e;

/**
 * Waits five seconds, then makes progress calls on key two seconds apart, then one more call on
 * key and drops key from the map.
 */
class UploadProgressThread extends Thread{
    final GoodsEditorActivity activity;
    final String key;
    final String message;

    UploadProgressThread(GoodsEditorActivity activity, String key, String message){
        this.activity = activity;
        this.key = key;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            sleep(5000);
            // Float steps of 0.1 from 0.1 stop before 1.1, so about ten passes.
            for (float i=0.1f; i < 1.1; i = (float) (i + 0.1)) {
                sleep(2000);
                ((ad)activity.editorFragment).a(key, (float) i);
            }
            e mErrorMessage = new e();
            mErrorMessage.a("123");
            mErrorMessage.f(message);
            ((ad)activity.editorFragment).a(key, mErrorMessage);
            // An interrupt skips this removal, and key stays in the map.
            if (activity.uploadingMediaMap.containsKey(key)) {
                activity.uploadingMediaMap.remove(key);
            }
        } catch (InterruptedException e ) {
            e.printStackTrace();
        }
    }
}
