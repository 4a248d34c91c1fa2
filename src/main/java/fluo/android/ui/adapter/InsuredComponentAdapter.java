/*
 * Renders each InsuredComponent as a list row with an image, a name, a description and a line of
 * children. getView reuses convertView when it is given one, then sets each view's content and
 * visibility from the item at position. Because rows are recycled, every view's visibility is set
 * on each call. The item's code decides the layout: with a code, the image is looked up from it
 * and the description gets its own view; without one, the image is hidden and the description is
 * merged into the children line.
 */
package fluo.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fluo.android.R;
import fluo.android.util.Utils;
import fluo.domain.InsuredComponent;

import java.util.ArrayList;
import java.util.List;

public class InsuredComponentAdapter extends ArrayAdapter<InsuredComponent> {

    int layoutResourceId = R.layout.item_insured_component;
    Context context;
    List<InsuredComponent> data = null;

    public InsuredComponentAdapter(Context context, List<InsuredComponent> data) {
        super(context, R.layout.item_insured_component, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
        }
        InsuredComponent item = data.get(position);

        // The image is looked up from the item's code under a fixed prefix; a null result,
        // including an empty code, hides the image.
        ImageView imgView = (ImageView) convertView.findViewById(R.id.image_id);
        Drawable drawable = null;
        if (!TextUtils.isEmpty(item.getCode())) {
            drawable = Utils.findDrawable(context, "img/cxInsuredItemCarCategory", item.getCode());
        }
        if (drawable != null) {
            imgView.setImageDrawable(drawable);
            imgView.setVisibility(View.VISIBLE);
        } else {
            imgView.setVisibility(View.GONE);
        }

        TextView textViewItemName = (TextView) convertView.findViewById(R.id.item_name);
        textViewItemName.setText(item.getName());

        TextView textViewItemDescription = (TextView) convertView.findViewById(R.id.item_description);
        boolean displayDescriptionWithChildren = TextUtils.isEmpty(item.getCode());
        if (displayDescriptionWithChildren) {
            textViewItemDescription.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(item.getDescription())) {
                textViewItemDescription.setVisibility(View.GONE);
            } else {
                textViewItemDescription.setText(item.getDescription());
                textViewItemDescription.setVisibility(View.VISIBLE);
            }
        }

        TextView textViewItemChildren = (TextView) convertView.findViewById(R.id.item_children);

        // display children
        List<String> details = new ArrayList<String>();
        // Child names come in getChildrenOrdered order. Keywords are used only when no child name
        // was gathered, and a null keyword list leaves details empty.
        if (item.hasChild()) {
            for (InsuredComponent insuredComponent : item.getChildrenOrdered()) {
                details.add(insuredComponent.getName());
            }
        }
        if (details.size() == 0) {
            if (item.getKeywords() != null) {
                details = item.getKeywords();
            }
        }

        String desc = "";
        // Example: an item with no code, description "D" and children A and B shows "D - A, B";
        // with no children and no keywords it shows just "D".
        if (displayDescriptionWithChildren && !TextUtils.isEmpty(item.getDescription())) {
            desc += item.getDescription() + (details.size() > 0 ? " - " : "");
        }

        if (details.size()>0 || desc.length()>0) {
            textViewItemChildren.setText(desc + TextUtils.join(", ", details));
            textViewItemChildren.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the line's space in the layout.
            textViewItemChildren.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }
}
