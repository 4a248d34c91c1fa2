/*
 * Builds one collapsible cover view for the diagnosis answer screen from a DiagnosisCover.
 * buildView injects the inflated layout into this builder's fields and picks an icon, colour and
 * detail message from the cover's rating. For every rating except RatingCoverageNo it fills the
 * criteria list and description. It attaches a click listener that toggles the cover's content and
 * posts two tracking events on the default EventBus. addCoverDescriptionClickListener adds a
 * second toggle on the description, which switches between full height and a short clipped height.
 * firstCoverExpanded is state shared across calls, so only the first view built with
 * expandFirstCover starts expanded.
 */
package fluo.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.greenrobot.event.EventBus;

import fluo.android.R;
import fluo.android.event.BusinessLogDiagnosisAnswerCoversClickEvent;
import fluo.android.event.DiagnosisAnswerCoversClickEvent;
import fluo.android.util.ColorUtils;
import fluo.android.util.Utils;
import fluo.diagnosis.Diagnosis.DiagnosisRatingEnum;
import fluo.diagnosis.DiagnosisCover;
import fluo.diagnosis.DiagnosisUtils;
import fluo.domain.Criteria;
import fluo.domain.InsuranceType;
import fluo.domain.InsuredComponent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DiagnosisMainCoverViewBuilder {

  @InjectView(R.id.coverLayout)LinearLayout coverLayout;

  @InjectView(R.id.coverContentLayout) LinearLayout coverContentLayout;

  @InjectView(R.id.separator_cover_title) View separatorAfterCoverTitleView;

  @InjectView(R.id.coverCriteriaList) LinearLayout coverCriteriaListLayout;

  /**
   * Used to build the "ne couvre pas" message listing what the cover lacks; the constructor
   * replaces this list.
   */
  List<InsuredComponent> selectedInsuredComponents = new ArrayList<InsuredComponent>();

  /**
   * Set by the first buildView call that expands, regardless of position. Later calls on the same
   * builder all start collapsed.
   */
  private boolean firstCoverExpanded = false;

  @InjectView(R.id.coverStatus) ImageView mainCoverStatusIcon;

  @InjectView(R.id.coverName) TextView mainCoverName;

  @InjectView(R.id.coverDetail) TextView mainCoverDetails;

  @InjectView(R.id.item_name) TextView coverDescriptionTextView;

  Context context;

  InsuranceType insuranceType;

  int layoutResourceId;

  List<DiagnosisCover> data;

  private final boolean expandFirstCover;

  public DiagnosisMainCoverViewBuilder(Context context, InsuranceType insuranceType,
      List<InsuredComponent> selectedInsuredComponents, List<DiagnosisCover> data,
      boolean expandFirstCover) {
    this.insuranceType = insuranceType;
    this.selectedInsuredComponents = selectedInsuredComponents;
    this.layoutResourceId = R.layout.item_insurance_cover_details;
    this.context = context;
    this.data = data;
    this.expandFirstCover = expandFirstCover;
  }

  /**
   * A new layout is inflated on every call and convertView is ignored. The context must be an
   * Activity, or the cast below throws.
   */
  public View buildView(int position, View convertView, ViewGroup parent) {
    final LayoutInflater inflater = ((Activity) this.context).getLayoutInflater();

    View view;

    view = inflater.inflate(this.layoutResourceId, parent, false);

    // Rebinds the fields to this new view; listeners below look up views from their own click
    // target instead, so they act on the correct cover.
    ButterKnife.inject(this, view);

    final DiagnosisCover mainCover = data.get(position);

    Timber.d("cover=" + mainCover.getCoverName() + " rating=" + mainCover.getRating());

    mainCoverName.setText(mainCover.getCoverName());
    mainCoverName.setTypeface(null, Typeface.BOLD);
    // Hidden by default; each rating branch shows it only when it has text to display.
    mainCoverDetails.setVisibility(View.GONE);

    // An expanded cover needs the description toggle now, since no click on the cover has yet
    // attached it.
    if (expandFirstCover && !firstCoverExpanded) {
      coverContentLayout.setVisibility(View.VISIBLE);
      addCoverDescriptionClickListener(coverContentLayout);
      firstCoverExpanded = true;
    } else {
      coverContentLayout.setVisibility(View.GONE);
    }

    // Decides whether tapping the cover toggles its content. Later steps can turn it off when
    // nothing would show, or on when criteria are added.
    boolean isCoverClickable = true;

    // Full coverage shows a green ok icon. Full-limited or partial shows an orange warning. Every
    // other rating, including RatingCoverageNo, shows a red ko icon.
    if (mainCover.getRating().equals(
        DiagnosisRatingEnum.RatingCoverageFull)) {
      mainCoverStatusIcon.setImageResource(R.drawable.ok);
      mainCoverStatusIcon.setColorFilter(ColorUtils.getGreenColor(context));
      if (!TextUtils.isEmpty(mainCover.getRatingMessage())) {
        mainCoverDetails.setTextColor(ColorUtils.getGreenColor(context));
        mainCoverDetails.setText(Html.fromHtml(Utils.formatText(mainCover.getRatingMessage(), false)));
        mainCoverDetails.setVisibility(View.VISIBLE);
      }
    } else if (mainCover.getRating().equals(
        DiagnosisRatingEnum.RatingCoverageFullLimited) || mainCover.getRating().equals(
        DiagnosisRatingEnum.RatingCoveragePartial)) {
      mainCoverStatusIcon.setImageResource(R.drawable.warning);
      mainCoverStatusIcon.setColorFilter(ColorUtils.getOrangeColor(context));
      if (!TextUtils.isEmpty(mainCover.getRatingMessage())) {
        mainCoverDetails.setTextColor(ColorUtils.getOrangeColor(context));
        mainCoverDetails.setText(Html.fromHtml(Utils.formatText(mainCover.getRatingMessage(), false)));
        mainCoverDetails.setVisibility(View.VISIBLE);
      }
    } else {
      mainCoverStatusIcon.setImageResource(R.drawable.ko);
      mainCoverStatusIcon.setColorFilter(ColorUtils.getRedColor(context));
      String message;
      if (!TextUtils.isEmpty(mainCover.getRatingMessage())) {
        message = mainCover.getRatingMessage();
      } else {
        // Without a rating message, the red branch builds its own from the selected components.
        message = "ne couvre pas " + Utils.buildStringWithSelectedComponents(selectedInsuredComponents);
      }
      if (!TextUtils.isEmpty(message)) {
        mainCoverDetails.setTextColor(ColorUtils.getRedColor(context));
        mainCoverDetails.setText(Html.fromHtml(Utils.formatText(message, false)));
        mainCoverDetails.setVisibility(View.VISIBLE);
      } else {
        // *****NO DETAILS **********
        mainCoverDetails.setVisibility(View.GONE);
        isCoverClickable = false;
      }
    }

    // Every rating except RatingCoverageNo lists the cover's ordered criteria, but only when the
    // cover itself is non-null.
    if (!DiagnosisRatingEnum.RatingCoverageNo.equals(mainCover.getRating())) {
      if (mainCover.getCover() != null) {
        for (final Criteria criteria : mainCover.getCover().getCriteriasOrdered()) {
          Timber.d("criteria=" + criteria.getName());
          View criteriaView = inflater.inflate(R.layout.item_name_with_icon, coverCriteriaListLayout, false);
          final CriteriaViewData criteriaViewData = new CriteriaViewData();
          ButterKnife.inject(criteriaViewData, criteriaView);
          criteriaViewData.criteriaTextView.setText(Html.fromHtml(Utils
              .formatText(DiagnosisUtils.buildCriteriaName(criteria),
                  false)));
          criteriaViewData.criteriaIconView.setImageResource(Utils.findCriteriaIcon(criteria));
          // Amount max/min criteria keep their icon's own colours; other criteria are tinted green
          // or red by isIncluded.
          if (!criteria.getType().isAmountMaxOrMin()){
            criteriaViewData.criteriaIconView.setColorFilter(criteria.isIncluded() ? ColorUtils.getGreenColor(context) : ColorUtils.getRedColor(context));
          }

          coverCriteriaListLayout.addView(criteriaView);
          coverCriteriaListLayout.setVisibility(View.VISIBLE);

          // Any criterion row gives the cover something to expand, so it becomes clickable again.
          isCoverClickable = true;
        }
      }

      final String description = mainCover.getCoverDescription();
      // An empty description is hidden. Otherwise the text is set and the view keeps its
      // visibility from the layout.
      if (TextUtils.isEmpty(description)) {
        coverDescriptionTextView.setVisibility(View.GONE);
      } else {
        final String htmlDescription = Utils.formatText(description, true);
        Spanned text = Html.fromHtml(htmlDescription);
        coverDescriptionTextView.setText(text);
      }
    } else {
      // RatingCoverageNo has no criteria to show, so the list and the separator under the title
      // are hidden.
      coverCriteriaListLayout.setVisibility(View.GONE);
      separatorAfterCoverTitleView.setVisibility(View.GONE);

      // ***** COVER DESCRIPTION **********
      if (TextUtils.isEmpty(mainCover.getCoverDescription())) {
        coverDescriptionTextView.setVisibility(View.GONE);
        // With no criteria and no description, the expanded content would be empty, so the cover
        // is not clickable.
        isCoverClickable = false;
      } else {
        coverDescriptionTextView.setVisibility(View.VISIBLE);
        coverDescriptionTextView.setText(Html.fromHtml(Utils.formatText(mainCover.getCoverDescription(), true)));
      }

      // ***** NO DETAILS *********
      mainCoverDetails.setTextColor(ColorUtils.getRedColor(context));
      // The red branch above has already made mainCoverDetails visible, so only its text is
      // replaced here. A null cover gets the no-cover string resource, and otherwise the missing
      // components are listed.
      if (mainCover.getCover() == null) {
        mainCoverDetails.setText(view.getResources().getString(R.string.message_no_cover));
      } else {
        mainCoverDetails.setText("ne couvre pas "
            + Utils.buildStringWithSelectedComponents(this.selectedInsuredComponents));
      }
    }

    if (isCoverClickable) {
      coverLayout.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Looks up the content inside the clicked cover rather than using the field, which
          // points at the last built view.
          final View coverContentLayoutCurrent = v.findViewById(R.id.coverContentLayout);
          if (coverContentLayoutCurrent.getVisibility()
              == View.VISIBLE) {
            coverContentLayoutCurrent.setVisibility(View.GONE);

            // Each toggle posts two events with the same insurance type, action ("cover_collapse"
            // or "cover_expand") and cover name.
            DiagnosisAnswerCoversClickEvent event =
                new DiagnosisAnswerCoversClickEvent(insuranceType, "cover_collapse",
                    mainCover.getCoverName());
            EventBus.getDefault().post(event);

            BusinessLogDiagnosisAnswerCoversClickEvent businessLogEvent =
                new BusinessLogDiagnosisAnswerCoversClickEvent(insuranceType, "cover_collapse",
                    mainCover.getCoverName());
            EventBus.getDefault().post(businessLogEvent);
          } else {
            coverContentLayoutCurrent.setVisibility(View.VISIBLE);
            DiagnosisAnswerCoversClickEvent event =
                new DiagnosisAnswerCoversClickEvent(insuranceType, "cover_expand",
                    mainCover.getCoverName());
            EventBus.getDefault().post(event);

            BusinessLogDiagnosisAnswerCoversClickEvent businessLogEvent =
                new BusinessLogDiagnosisAnswerCoversClickEvent(insuranceType, "cover_expand",
                    mainCover.getCoverName());
            EventBus.getDefault().post(businessLogEvent);
          }
          // Rebinds the description toggle after each click; setOnClickListener replaces any
          // earlier listener, so repeated clicks do not stack handlers.
          addCoverDescriptionClickListener(coverContentLayoutCurrent);
        }
      });
    }

    return view;
  }

  /**
   * The description layout must be a RelativeLayout containing item_name and img_alpha. A visible
   * img_alpha marks the collapsed state.
   */
  private void addCoverDescriptionClickListener(final View coverContentLayoutCurrent) {
    final RelativeLayout coverDescriptionLayoutCurrent = (RelativeLayout)coverContentLayoutCurrent.findViewById(R.id
        .coverDescriptionLayout);
    coverDescriptionLayoutCurrent.setClickable(true);
    coverDescriptionLayoutCurrent.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        TextView coverDescriptionTextViewCurrent = (TextView)v.findViewById(R.id.item_name);
        ImageView imgAlphaViewCurrent = (ImageView)v.findViewById(R.id.img_alpha);
        // Collapsed state: hide img_alpha and lift the height cap, showing the full description.
        if (imgAlphaViewCurrent.getVisibility() == View.VISIBLE) {
          imgAlphaViewCurrent.setVisibility(View.INVISIBLE);
          coverDescriptionTextViewCurrent.setMaxHeight(Integer.MAX_VALUE);
        } else {
          // Caps the text at 50 dp, rounded to pixels. At density 2.0 that is 50 × 2 + 0.5 =
          // 100.5, so 100 px; at 1.5 it gives 75 px.
          float scale = v.getContext().getResources().getDisplayMetrics().density;
          int pixels = (int) (50 * scale + 0.5f);
          coverDescriptionTextViewCurrent.setMaxHeight(pixels);
          imgAlphaViewCurrent.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Non-static holder for one criteria row, created fresh for each criterion in buildView.
   */
  class CriteriaViewData {
    @InjectView(R.id.item_icon) ImageView criteriaIconView;

    @InjectView(R.id.item_name) TextView criteriaTextView;

  }
}
