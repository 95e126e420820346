/*
 * Inflates view_top into itself and keeps its four child views. Callers choose what shows through
 * the setLeft, setTitle and setRight methods, each of which touches only its own views.
 */
package com.telnotix.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Title bar: a back image or a text button on the left, a title, and an optional text button on
 * the right. Left type 3 shows the left text; right type 11 shows the right text, 13 hides it.
 */
public class TelnoTixTopView extends RelativeLayout {

    /**
     * The only value; setTitleType ignores its argument and just makes the title visible.
     */
    public enum TitleType { TEXT }

    private final ImageView leftImage;
    private final TextView leftText, titleText, rightText;

    public TelnoTixTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the views of view_top become children of this layout.
        LayoutInflater.from(context).inflate(R.layout.view_top, this, true);
        // The default colour applies only when the XML gave no background, so a background set as
        // an attribute is kept.
        if (getBackground() == null) setBackgroundResource(R.color.views_top_bg);
        leftImage = (ImageView) findViewById(R.id.topview_left_image);
        leftText = (TextView) findViewById(R.id.topview_left_text);
        titleText = (TextView) findViewById(R.id.topview_title);
        rightText = (TextView) findViewById(R.id.topview_right_text);
    }

    /**
     * Shows the image and hides the left text, undoing setLeftType(3).
     */
    public void setLeftBackImage(int drawableRes, OnClickListener listener) {
        leftImage.setImageResource(drawableRes);
        leftImage.setOnClickListener(listener);
        leftImage.setVisibility(VISIBLE);
        leftText.setVisibility(GONE);
    }

    public void setLeftType(int type) {
        // Type 3 shows the text and hides the image; any other value, such as 1, shows the image
        // instead.
        leftText.setVisibility(type == 3 ? VISIBLE : GONE);
        leftImage.setVisibility(type == 3 ? GONE : VISIBLE);
    }

    /**
     * Sets only the text and the listener; visibility stays as setLeftType or setLeftBackImage
     * left it.
     */
    public void setLeftText(String text, OnClickListener listener) {
        leftText.setText(text);
        leftText.setOnClickListener(listener);
    }

    public void setLeftText(int textRes, OnClickListener listener) {
        setLeftText(getResources().getString(textRes), listener);
    }

    public void setTitleType(TitleType type) {
        titleText.setVisibility(VISIBLE);
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void setTitleText(int textRes) {
        titleText.setText(textRes);
    }

    public void setRightType(int type) {
        // Only 11 shows the right text; 13 and every other value hide it.
        rightText.setVisibility(type == 11 ? VISIBLE : GONE);
    }

    public void setRightText(int textRes, OnClickListener listener) {
        rightText.setText(textRes);
        rightText.setOnClickListener(listener);
    }

    /**
     * Changes only the label, so the listener set before stays in place.
     */
    public void setRightText(int textRes) {
        rightText.setText(textRes);
    }

    /**
     * Gives callers the view itself, to change what the setters don't cover.
     */
    public TextView getRightTextView() {
        return rightText;
    }
}
