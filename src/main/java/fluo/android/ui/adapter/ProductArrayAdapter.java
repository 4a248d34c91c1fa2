/*
 * Fills list rows for Product items. getView reuses or inflates a row, binds that row's image view
 * onto the adapter's imgView field, and then sets the label, image and detail line from the
 * product at position. showProvider decides whether the detail line shows the provider name, and
 * hasBackgroundColor decides the text colours.
 */
package fluo.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fluo.android.R;
import fluo.android.util.Utils;
import fluo.domain.Product;

import java.util.List;

public class ProductArrayAdapter extends ArrayAdapter<Product> {

    Context mContext;
    int layoutResourceId;
    List<Product> data = null;
    /**
     * A single field shared by all rows: it holds the image view of the row bound most recently,
     * so it only refers to the current row right after ButterKnife.inject in getView.
     */
    @InjectView(R.id.img) ImageView imgView;
    boolean showProvider = false;
    boolean hasBackgroundColor = true;

    public ProductArrayAdapter(Context mContext, int layoutResourceId, List<Product> data) {
        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
        }
        ButterKnife.inject(this, convertView);

        Product product = data.get(position);

        TextView textViewItem = (TextView) convertView.findViewById(R.id.textViewItem);
        textViewItem.setText(product.getProductLabelAndExtension());
        textViewItem.setTag(product.getId());
        
        Context context = convertView.getContext();
        Drawable drawable = Utils.findProductDrawable(context, product);
        // When no drawable is found, the image view is left as it was.
        if (drawable != null) {
            imgView.setImageDrawable(drawable);
        }

        TextView textViewDetail = (TextView) convertView.findViewById(R.id.textViewDetail);

        // With showProvider off, the detail line is hidden with GONE; with it on, the provider's
        // name is shown.
        if (showProvider) {
            textViewDetail.setText(product.getProvider().getName());
        } else {
            textViewDetail.setVisibility(View.GONE);
        }

        if (!hasBackgroundColor) {
            textViewItem.setTextColor(Color.BLACK);
            textViewDetail.setTextColor(Color.GRAY);
        }

        return convertView;
    }
}
