// Stand-in for the Facebook SDK 3's LikeView: a plain button naming the page to like; no like reaches
// Facebook from here.
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LikeView extends Button {

    public enum Style {
        STANDARD, BUTTON, BOX_COUNT
    }

    private String objectId;
    private Style likeViewStyle = Style.STANDARD;

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("J'aime");
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setLikeViewStyle(Style likeViewStyle) {
        this.likeViewStyle = likeViewStyle;
    }
}
