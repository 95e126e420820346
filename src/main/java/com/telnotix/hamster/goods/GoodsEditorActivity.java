/*
 * Hosts an EditorFragment for one goods description and uploads the pictures added to it. A picked
 * picture arrives in onActivityResult, which inserts it under a time-based key and starts an
 * ImageUploadListener. Failed uploads are kept in failedUploads by key, so onMediaRetryClicked can
 * start the same upload again. Only the reply to the description save is acted on here.
 */
package com.telnotix.hamster.goods;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.GoodsRequest;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.activity.BaseActivity;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.util.UriPathUtils;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import org.wordpress.android.editor.EditorFragment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Rich editor of a goods description ("CONTENT_PARAM" HTML of goods "goods_id"). Publish saves it
 * through admin/goods/update/desc and returns RESULT_OK. Inserted pictures are uploaded through
 * admin/shop/attach/add.
 */
public class GoodsEditorActivity extends BaseActivity implements ApiResponseListener, EditorFragment.EditorFragmentListener {

    EditorFragment editorFragment;
    GoodsRequest editorRequest;
    String goodsId;
    /**
     * Maps an editor key to the local file path of an upload that failed; an entry leaves the map
     * when it is retried.
     */
    Map<String, String> failedUploads = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goods_editor);
        goodsId = getIntent().getStringExtra("goods_id");
        editorRequest = new GoodsRequest(this);
        editorRequest.attach(this);

        ((TextView) findViewById(R.id.top_view_text)).setText(R.string.sk_goodslist_more_desc);
        findViewById(R.id.top_view_back).setOnClickListener(new EditorFinishListener(this));
        findViewById(R.id.tv_editor_publish).setOnClickListener(new EditorPublishListener(this));
        String content = getIntent().getStringExtra("CONTENT_PARAM");
        editorFragment = EditorFragment.newInstance(content == null ? "" : content);
        // commitNow adds the fragment at once, so editorFragment is attached before any activity
        // result uses it.
        getFragmentManager().beginTransaction().add(R.id.fl_editor, editorFragment).commitNow();
    }

    @Override
    public void onAddMediaClicked() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    @Override
    public void onMediaRetryClicked(String mediaKey) {
        // remove takes the entry out, so a retry that fails again is put back by
        // ImageUploadListener; an unknown key gives a null path.
        String path = failedUploads.remove(mediaKey);
        new ImageUploadListener(this, mediaKey, path).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the picker started by onAddMediaClicked; cancelled or empty results
        // are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String path = UriPathUtils.getPath(this, data.getData());
            // The current time in milliseconds serves as the key that links the inserted picture
            // to its upload result.
            String key = String.valueOf(System.currentTimeMillis());
            // The picture is inserted before the upload so it appears at once, and the result is
            // matched to it by key.
            editorFragment.appendMediaFile(key, path);
            // A file that cannot be read fails and waits for a retry.
            if (path != null && new File(path).canRead()) {
                new ImageUploadListener(this, key, path).start();
            } else {
                new ImageFailThread(this, key, path).start();
            }
        }
    }

    @Override
    public void notifyListeners(String url, String json, ApiResult result) {
        // Any url other than the description save is ignored here.
        if (url.equals("admin/goods/update/desc")) {
            if (result.getSucceed() == 1) {
                setResult(RESULT_OK);
                finish();
            } else {
                new MessageDialog(this, result.getErrorDesc()).show();
            }
        }
    }
}
