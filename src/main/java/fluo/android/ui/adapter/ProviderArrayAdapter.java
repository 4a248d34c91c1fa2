/*
 * Fills list rows for Provider items. getView reuses convertView or inflates layoutResourceId,
 * then shows the provider's name and keeps its id as the label's tag. It sets the image found for
 * the provider code and hides the detail line on every row.
 */
package fluo.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fluo.android.R;
import fluo.android.util.Utils;
import fluo.domain.Provider;

import java.util.List;

public class ProviderArrayAdapter extends ArrayAdapter<Provider> {

    Context mContext;
    int layoutResourceId;
    List<Provider> data = null;

    public ProviderArrayAdapter(Context mContext, int layoutResourceId, List<Provider> data) {
        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast requires mContext to be an Activity, and the layout must contain the
            // textViewItem, img and textViewDetail ids used below, or findViewById returns null.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
        }
        Provider provider = data.get(position);

        TextView textViewItem = (TextView) convertView.findViewById(R.id.textViewItem);
        textViewItem.setText(provider.getName());
        textViewItem.setTag(provider.getId());

        Context context = convertView.getContext();

        ImageView imgView = (ImageView) convertView.findViewById(R.id.img);

        // The drawable is looked up by provider code. When none matches, a recycled row's image
        // is cleared.
        Drawable drawable = Utils.findProviderDrawable(context, provider.getCode());
        if (drawable != null) {
            imgView.setImageDrawable(drawable);
        } else {
            imgView.setImageDrawable(null);
        }

        TextView textViewDetail = (TextView) convertView.findViewById(R.id.textViewDetail);
        // Because this runs on every call, a recycled row never shows a detail line.
        textViewDetail.setVisibility(View.GONE);

        return convertView;

    }
}
