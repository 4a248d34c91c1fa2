/*
 * Binds the icon and text views of one ItemWitIconData row from source, casting each to its field
 * type, and reset clears both fields to null.
 */
package fluo.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fluo.android.R;

public class DiagnosisRecosSectionViewBuilder$ItemWitIconData$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DiagnosisRecosSectionViewBuilder.ItemWitIconData target, Object source) {
    View view;
    // Both ids must exist in source, since each lookup is required.
    view = finder.findRequiredView(source, R.id.item_icon, "field 'iconView'");
    target.iconView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'textView'");
    target.textView = (TextView) view;
  }

  public static void reset(DiagnosisRecosSectionViewBuilder.ItemWitIconData target) {
    target.iconView = null;
    target.textView = null;
  }
}
