/*
 * Fills the icon, name and description views of a PersonData holder from one inflated person row,
 * and nulls all three in reset.
 */
package fluo.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import fluo.android.R;

/**
 *           Generated code from Butter Knife. Do not modify!
 */
public class DiagnosisInsuredPersonsActivity$PersonData$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,
      final fluo.android.ui.activity.DiagnosisInsuredPersonsActivity.PersonData target,
      Object source) {
    View view;
    // These ids match the ones ItemWitIconData uses; only item_description is extra, so the person
    // row layout must hold all three.
    view = finder.findRequiredView(source, R.id.item_icon, "field 'personIconView'");
    target.personIconView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'personTextView'");
    target.personTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_description, "field 'personDescriptionView'");
    target.personDescriptionView = (android.widget.TextView) view;
  }

  public static void reset(
      fluo.android.ui.activity.DiagnosisInsuredPersonsActivity.PersonData target) {
    target.personIconView = null;
    target.personTextView = null;
    target.personDescriptionView = null;
  }
}
