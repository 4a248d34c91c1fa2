/*
 * Fills the icon and name views of an ItemWitIconData holder from one inflated criteria row, and
 * nulls both in reset.
 */
package fluo.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import fluo.android.R;

/**
 *           Generated code from Butter Knife. Do not modify!
 */
public class DiagnosisInsuredPersonsActivity$ItemWitIconData$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,
      final fluo.android.ui.activity.DiagnosisInsuredPersonsActivity.ItemWitIconData target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_icon, "field 'iconView'");
    // The cast is unchecked, so item_icon must be an ImageView in the inflated layout, or a
    // ClassCastException follows.
    target.iconView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'textView'");
    target.textView = (android.widget.TextView) view;
  }

  public static void reset(
      fluo.android.ui.activity.DiagnosisInsuredPersonsActivity.ItemWitIconData target) {
    target.iconView = null;
    target.textView = null;
  }
}
