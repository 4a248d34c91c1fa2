/*
 * Binds the icon and name views of one item_name_with_icon row into an ItemWitIconData holder.
 * inject looks each view up by id in source and casts it. reset nulls both fields, so one holder
 * can be released once its row is no longer used.
 */
package fluo.android.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import fluo.android.R;

public class DiagnosisInsuredComponentSectionViewBuilder$ItemWitIconData$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.adapter.DiagnosisInsuredComponentSectionViewBuilder.ItemWitIconData target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_icon, "field 'iconView'");
    //noinspection ResourceType
    target.iconView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'textView'");
    //noinspection ResourceType
    target.textView = (android.widget.TextView) view;
  }

  public static void reset(fluo.android.ui.adapter.DiagnosisInsuredComponentSectionViewBuilder.ItemWitIconData target) {
    target.iconView = null;
    target.textView = null;
  }
}
