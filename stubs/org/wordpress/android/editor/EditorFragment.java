package org.wordpress.android.editor;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.wordpress.android.util.helpers.MediaFile;

/**
 * Stand-in for the WordPress Android editor fragment (no registry serves the editor). It edits the
 * HTML in a text field; "insert picture" asks the host for a picture, which is shown as an img tag
 * that the upload callbacks turn into the uploaded file's URL or a failure mark (tap the field's
 * retry button to ask the host to upload it again). getContent() returns the HTML.
 */
public class EditorFragment extends Fragment implements EditorMediaUploadListener {

    public static class IllegalEditorStateException extends Exception {
    }

    /** The host's side: pick a picture to insert, or upload a failed one again. */
    public interface EditorFragmentListener {
        void onAddMediaClicked();

        void onMediaRetryClicked(String mediaKey);
    }

    private EditText contentText;
    private Button retryButton;
    private String failedKey;
    private EditorFragmentListener listener;

    public static EditorFragment newInstance(String content) {
        EditorFragment fragment = new EditorFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (EditorFragmentListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        contentText = new EditText(getActivity());
        contentText.setId(android.R.id.edit);
        contentText.setText(getArguments().getString("content", ""));
        layout.addView(contentText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button addButton = new Button(getActivity());
        addButton.setId(android.R.id.button1);
        addButton.setText("插入图片");
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddMediaClicked();
            }
        });
        layout.addView(addButton);
        retryButton = new Button(getActivity());
        retryButton.setId(android.R.id.button2);
        retryButton.setVisibility(View.GONE);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryButton.setVisibility(View.GONE);
                listener.onMediaRetryClicked(failedKey);
            }
        });
        layout.addView(retryButton);
        return layout;
    }

    /** The edited HTML. */
    public CharSequence getContent() throws IllegalEditorStateException {
        if (contentText == null) throw new IllegalEditorStateException();
        return contentText.getText();
    }

    /** Inserts a picture that is still uploading, named by its media key. */
    public void appendMediaFile(String mediaKey, String localPath) {
        contentText.append("<img data-key=\"" + mediaKey + "\" src=\"" + localPath + "\">");
    }

    private void replaceTag(final String mediaKey, final String tag) {
        contentText.post(new Runnable() {
            @Override
            public void run() {
                String html = contentText.getText().toString();
                String start = "<img data-key=\"" + mediaKey + "\"";
                int from = html.indexOf(start);
                if (from < 0) return;
                int to = html.indexOf('>', from) + 1;
                contentText.setText(html.substring(0, from) + tag + html.substring(to));
            }
        });
    }

    /**
     * Upload progress is ignored in this stub, unlike the WordPress editor, which shows the
     * progress on the picture being uploaded.
     */
    @Override
    public void onMediaUploadProgress(String mediaKey, float progress) {
    }

    @Override
    public void onMediaUploadSucceeded(String mediaKey, MediaFile mediaFile) {
        replaceTag(mediaKey, "<img src=\"" + mediaFile.getFileURL() + "\">");
    }

    @Override
    public void onMediaUploadFailed(final String mediaKey, final String message) {
        contentText.post(new Runnable() {
            @Override
            public void run() {
                failedKey = mediaKey;
                retryButton.setText(message);
                retryButton.setVisibility(View.VISIBLE);
            }
        });
    }
}
