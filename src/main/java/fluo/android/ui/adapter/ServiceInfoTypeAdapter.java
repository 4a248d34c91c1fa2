/*
 * Builds list rows for ServiceInfoType entities in the item_generic_with_image layout. Each row
 * shows the name and the HTML-rendered details, with the image hidden.
 */
package fluo.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import fluo.android.R;
import fluo.android.util.Utils;
import fluo.domain.ServiceInfoType;

import java.util.List;

/**
 * One row per service info type, with its name and details, in the product list's row layout.
 */
public class ServiceInfoTypeAdapter extends ArrayAdapter<ServiceInfoType> {

    /**
     * getView casts this to Activity to get a layout inflater, so the adapter must be built with
     * an Activity context.
     */
    Context mContext;
    List<ServiceInfoType> data = null;

    public ServiceInfoTypeAdapter(Context mContext, List<ServiceInfoType> data) {
        super(mContext, R.layout.item_generic_with_image, data);
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, and a reused view already holds the layout, so only its contents are
        // reset below.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            convertView = inflater.inflate(R.layout.item_generic_with_image, parent, false);
        }
        ServiceInfoType serviceInfoType = data.get(position);

        TextView textViewItem = (TextView) convertView.findViewById(R.id.textViewItem);
        textViewItem.setText(serviceInfoType.getName());

        TextView textViewDetail = (TextView) convertView.findViewById(R.id.textViewDetail);
        // The output of Utils.formatText is parsed as HTML, so markup in the stored details is
        // rendered, not shown as text.
        textViewDetail.setText(Html.fromHtml(Utils.formatText(serviceInfoType.getDetails(), false)));

        // This list does not fill the layout's image slot. The slot is removed on every bind,
        // recycled views included.
        convertView.findViewById(R.id.img).setVisibility(View.GONE);

        return convertView;
    }
}
