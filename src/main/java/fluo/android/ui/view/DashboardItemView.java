/*
 * A vertical item view that inflates its own child layout, then reads a label and a picture from
 * XML attributes and shows them. The two shorter constructors pass down to the three-argument one,
 * which does all the work.
 */
package fluo.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fluo.android.R;

public class DashboardItemView extends LinearLayout {

    @InjectView(R.id.dashboard_item_text) TextView title;

    @InjectView(R.id.dashboard_item_img) ImageView image;

    public DashboardItemView(Context context) {
        this(context, null);

    }

    public DashboardItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching the inflated layout to this view places its children inside it, so the
        // injection below can find them.
        li.inflate(R.layout.view_insurance_type, this, true);
        ButterKnife.inject(this);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DashboardItemView, defStyle, 0);

        // When attrs is null, as with the one-argument constructor, both reads return null.
        String titleString = a.getString(R.styleable.DashboardItemView_itemLabel);
        Drawable imageDrawable = a.getDrawable(R.styleable.DashboardItemView_itemPicture);
        // Both values are read before recycle, since the typed array must not be used afterward.
        a.recycle();

        this.title.setText(titleString);
        this.image.setImageDrawable(imageDrawable);
    }
}
