/*
 * Fills each row of a person-card list from the layout given at construction, showing the product
 * name, a product image, and the provider with its expiration month. A recycled row view is reused
 * when one is passed in. The background-colour flag, set before rows are drawn, chooses the text
 * colours.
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
import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.util.Utils;

import java.util.List;

public class UserCardAdapter extends ArrayAdapter<PersonCardDTO> {
	
	Context mContext;
	int layoutResourceId;
	@InjectView(R.id.img) ImageView imgView;
	List<PersonCardDTO> data = null;
	boolean hasBackgroundColor = false;

	public UserCardAdapter(Context mContext, int layoutResourceId, List<PersonCardDTO> data) {
		super(mContext, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.mContext = mContext;
		this.data = data;
	}

	public void setBackgroundColor(boolean hasBackgroundColor) {
		this.hasBackgroundColor = hasBackgroundColor;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating through the Activity means the context passed in must be an Activity, or
			// this cast fails.
			LayoutInflater inflater = ((Activity)mContext).getLayoutInflater();
			convertView = inflater.inflate(layoutResourceId, parent, false);
		}
		// Injection runs on every call because imgView is one field shared by the whole adapter,
		// so it must point at this row's image before the image is set below.
		ButterKnife.inject(this, convertView);

		PersonCardDTO personCardDTO = data.get(position);

		TextView textViewItem = (TextView)convertView.findViewById(R.id.textViewItem);
		textViewItem.setText(personCardDTO.getCacheProductName());

		Context context = convertView.getContext();
		Drawable drawable = Utils.findProductDrawable(context, personCardDTO.getProduct());
		if (drawable != null) {
			imgView.setImageDrawable(drawable);
		}

		TextView textViewDetail = (TextView)convertView.findViewById(R.id.textViewDetail);
		textViewDetail.setText(Utils.buildUserCardProviderAndExpirationDate(personCardDTO));
		textViewDetail.setTextColor(Color.DKGRAY);

		// Without a background colour the texts become black and gray; with one, the item keeps
		// its layout colour and the detail stays dark gray.
		if(!hasBackgroundColor) {
			textViewItem.setTextColor(Color.BLACK);
			textViewDetail.setTextColor(Color.GRAY);
		}

		return convertView;
	}
}
