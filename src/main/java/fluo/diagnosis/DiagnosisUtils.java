/*
 * Builds the text of an insurance diagnosis. It produces messages about extra insured components,
 * category lists, recommendation and major-criteria info lines, criteria labels and a rating
 * keyword, and it works out whether an insured component is covered by looking through its
 * parents. buildInfos is the main assembly path: it calls the recommendation and criteria helpers
 * in a fixed order, and they share one result list and sets of names already used, so the first
 * entry with a given name keeps its place. Criteria labels are built by combining
 * getCriteriaTypeLabelForAmount, getCriteriaValue and formatNumber. Coverage is computed by
 * isComponentCovered, which recurses through computeComponentCoverageByParents and getParents.
 */
package fluo.diagnosis;

import fluo.business.DiagnosisBuilderFinder;
import fluo.domain.Cover;
import fluo.domain.Criteria;
import fluo.domain.CriteriaTypeEnum;
import fluo.domain.Insurance;
import fluo.domain.InsuranceType;
import fluo.domain.InsuredComponent;
import fluo.domain.Product;
import fluo.domain.Recommendation;
import fluo.domain.ValueComparatorEnum;
import fluo.util.ResourceBundleUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class is registered as an injectable bean, but every helper below is static and can be
 * called without an instance.
 */
@Named
public class DiagnosisUtils {

  private static final Log LOG = LogFactory.getLog(DiagnosisUtils.class);

  @Inject
  private DiagnosisBuilderFinder diagnosisBuilderFinder;

  /**
   * Possible coverage outcomes for an insured component; the parent walk in this class returns
   * only NONE, INCLUDED or EXCLUDED.
   */
  public enum CoverageStateEnum {
    NONE,
    INCLUDED,
    INCLUDED_PARTIALLY,
    EXCLUDED;

    /**
     * Partial inclusion counts as covered, so only NONE and EXCLUDED give false.
     */
    public boolean isCovered() {
      return (this == INCLUDED || this == INCLUDED_PARTIALLY);
    }
  }

  public static String getResourceBundleMessage(ResourceBundle resourceBundle, String messageKey) {
    return ResourceBundleUtil.getResourceBundleMessage(resourceBundle, messageKey);
  }

  /**
   * Joins the names with ", " and no trailing separator, for example [A, B, C] gives "A, B, C"; an
   * empty list gives an empty string.
   */
  public static String formatListOfInsuredComponentNames(List<InsuredComponent> insuredComponents) {
    StringBuilder result = new StringBuilder();
    boolean start = true;
    for (InsuredComponent insuredComponent : insuredComponents) {
      if (!start) {
        result.append(", ");
      } else {
        start = false;
      }
      result.append(insuredComponent.getName());
    }
    return result.toString();
  }

  /**
   * Returns null when the compared insurance covers nothing beyond the reference; otherwise it
   * returns a localized sentence naming the product and the extra components.
   */
  public static <T extends InsuredComponent> String buildMessageDescribingExtraInsuredComponentsCovered(
      Product productToCompare,
      List<T> selectedInsuredComponentsCoveredByInsuranceToCompare,
      List<T> selectedInsuredComponentsCoveredByReferenceInsurance, InsuranceType insuranceType) {
    String message = null;

    // Membership is tested with List.contains, so it relies on the components' equals; a component
    // listed twice in the compared list and absent from the reference is collected twice.
    List<T> extraInsuredComponentsCoveredByInsuranceToCompare = new ArrayList<T>();
    for (T insuredComponent : selectedInsuredComponentsCoveredByInsuranceToCompare) {
      if (!selectedInsuredComponentsCoveredByReferenceInsurance.contains(insuredComponent)) {
        extraInsuredComponentsCoveredByInsuranceToCompare.add(insuredComponent);
      }
    }
    if (extraInsuredComponentsCoveredByInsuranceToCompare.size() > 0) {
      ResourceBundle resourceBundle = ResourceBundle.getBundle("fluo.diagnosis.diagnosis_product");
      // The key is assembled from the full-coverage and good-quality enum values, the insurance
      // type's component key, and a count suffix: one extra gives "_SIMPLE", two or more give
      // "_MULTIPLE".
      String messageKey = "COVERAGE_STATUS_" + DiagnosisBuilder.ProductCoverageEnum.CoverageFull.getValue() + "_QUALITY_"
          + DiagnosisBuilder.ProductQualityEnum.QualityGood.getValue() + "_" + insuranceType.getInsuredComponentKey()
          + "_" + (extraInsuredComponentsCoveredByInsuranceToCompare.size() > 1 ? "MULTIPLE" : "SIMPLE");

      String paramValue = formatListOfInsuredComponentNames((List) extraInsuredComponentsCoveredByInsuranceToCompare);
      message = getResourceBundleMessage(resourceBundle, messageKey);
      // The bundle text is expected to hold two %s placeholders: first the product label and
      // extension, then the comma-joined names.
      message = String.format(message, productToCompare.getProductLabelAndExtension(), paramValue);

      LOG.info("productToCompareOrSell - diagnosis key=" + messageKey + " message=" + message);
    }

    return message;
  }

  /**
   * Returns category names in display order: main cover names first, in list order, then names of
   * common insurance types; each name appears once.
   */
  public static List<String> buildInfoCategories(List<Insurance> activeInsurances, List<Cover> mainCovers) {
    List<String> result = new ArrayList<String>();

    // On crée d'abord les catégories Covers
    for (Cover cover : mainCovers) {
      // The check runs against the list being built, so two covers with the same name give a
      // single category, placed where it first appeared.
      if (!result.contains(cover.getName())) {
        result.add(cover.getName());
      }
    }

    // on ajoute ensuite les catégories liées aux "assurances" communes
    for (Insurance ins : activeInsurances) {
      String name = ins.getType().getName();
      // Only common insurance types add a category here; other insurances are already represented
      // by their covers.
      if (ins.getType().isCommon() && !result.contains(name)) {
        result.add(name);
      }
    }
    return result;
  }

  /**
   * Emits all recommendation lines first and all major-criteria lines after them, so the order of
   * calls decides which entry survives name de-duplication and in what order lines appear.
   */
  public static List<DiagnosisInfo> buildInfos(InsuranceType insuranceType, Product product,
                                               List<Insurance> activeInsurances, List<Insurance> activeRefenceInsurances,
                                               List<Cover> mainCovers, List<Cover> referenceInsuranceCovers) {

    // True when the main covers point at insurances with different ids; the insurance-level items
    // are then tagged with each cover's name instead of being emitted once without a category.
    final boolean declareInsuranceLevelRecoMajorCriteriaAtCoverLevel
        = shouldDeclareInsurancePropertiesAtCoverLevel(activeInsurances, mainCovers);

    List<DiagnosisInfo> result = new ArrayList<DiagnosisInfo>();

    Set<String> recos = new HashSet<String>();
    // Product recommendations come first and carry no category; their names are recorded in recos,
    // so an equal name from an insurance or cover is skipped later.
    buildRecosForProduct(insuranceType, result, recos, product);
    // When every cover shares one insurance, its recommendations are emitted once here instead of
    // being repeated for each cover.
    if (!declareInsuranceLevelRecoMajorCriteriaAtCoverLevel) {
      // on commence par les recommandations de l'assurance uniquement
      // si 1 seule assurance (qui ne soit pas "commune")
      // ou si "assurances" identiques pour toutes les garanties (évite des doublons !)
      for (Insurance ins : activeInsurances) {
        if (!ins.getType().isCommon()) {
          buildRecosForInsurance(insuranceType, result, recos, ins, null);
        }
      }
    }

    // For each cover, its insurance's recommendations are added before the cover's own, so both
    // groups appear under that cover's category.
    for (Cover mainCover : mainCovers) {
      if (declareInsuranceLevelRecoMajorCriteriaAtCoverLevel) {
        buildRecosForInsurance(insuranceType, result, recos, mainCover.getInsurance(), mainCover.getName());
      }
      addCoverRecommendations(insuranceType, result, recos, mainCover);
    }
    // Reference covers reuse the same recos set, so they only add names not already produced for
    // the main covers.
    for (Cover referenceCover : referenceInsuranceCovers) {
      addCoverRecommendations(insuranceType, result, recos, referenceCover);
    }

    // Common insurances go last, and buildRecosForInsurance gives them their type name as the
    // category.
    for (Insurance ins : activeInsurances) {
      if (ins.getType().isCommon()) {
        buildRecosForInsurance(insuranceType, result, recos, ins, null);
      }
    }
    // Reference insurances are passed with no category name, so their lines get a category only
    // when their type is common.
    for (Insurance ins : activeRefenceInsurances) {
      buildRecosForInsurance(insuranceType, result, recos, ins, null);
    }

    // This set is separate from the recommendation names, so a criterion and a recommendation with
    // the same text can both appear.
    Set<String> criterias = new HashSet<String>();
    if (!declareInsuranceLevelRecoMajorCriteriaAtCoverLevel) {
      for (Insurance ins : activeInsurances) {
        if (!ins.getType().isCommon()) {
          buildMajorCriteriaForInsurance(result, criterias, ins, null);
        }
      }
    }

    // Mirrors the recommendation pass: insurance-level criteria are tagged per cover when covers
    // use different insurances.
    for (Cover mainCover : mainCovers) {
      if (declareInsuranceLevelRecoMajorCriteriaAtCoverLevel) {
        buildMajorCriteriaForInsurance(result, criterias, mainCover.getInsurance(), mainCover.getName());
      }

      for (Criteria criteria : mainCover.getCriterias()) {
        if (criteria.isMajor()) {
          DiagnosisInfo info = new DiagnosisInfo();
          info.setType(DiagnosisInfo.DiagnosisInfoTypeEnum.General);
          String name = buildCriteriaName(criteria);
          // Cover criteria are dropped only if an insurance-level pass already recorded the same
          // label; this loop does not add its own labels to the set, so equal labels from two
          // covers are both kept.
          if (!criterias.contains(name)) {
            info.setCategory(mainCover.getName());
            info.setMessage(name);
            info.setIncluded(criteria.isIncluded());
            result.add(info);
          }
        }
      }
    }
    // Common insurances' major criteria come after all covers and are still checked against labels
    // recorded by the insurance-level passes.
    for (Insurance ins : activeInsurances) {
      if (ins.getType().isCommon()) {
        buildMajorCriteriaForInsurance(result, criterias, ins, null);
      }
    }
    return result;
  }

  /**
   * Returns true as soon as two non-null covers with an insurance have different insurance ids;
   * with no active insurances it returns false without looking at the covers.
   */
  public static boolean shouldDeclareInsurancePropertiesAtCoverLevel(List<Insurance> activeInsurances, List<Cover> mainCovers) {
    if (CollectionUtils.isNotEmpty(activeInsurances)) {
      Insurance firstInsurance = null;
      for (Cover mainCover : mainCovers) {
        // Null covers are skipped silently; a cover without an insurance is logged and skipped, so
        // it neither sets nor breaks the comparison.
        if (mainCover != null && mainCover.getInsurance() != null) {
          if (firstInsurance == null) {
            firstInsurance = mainCover.getInsurance();
          } else {
            // The first insurance found becomes the reference and later ones are compared by id,
            // so A, A, B returns true when B is reached.
            if (!firstInsurance.getId().equals(mainCover.getInsurance().getId())) {
              return true;
            }
          }
        } else if (mainCover != null && mainCover.getInsurance() == null) {
          LOG.warn("incorrect case: mainCover.insurance is null - skip mainCover " + mainCover.getName());
        }
      }
    }
    return false;
  }

  /**
   * Adds each of the cover's recommendations that is active today and applies to the given
   * insurance type, under the cover's name, unless its name was already emitted anywhere in this
   * build.
   */
  private static void addCoverRecommendations(InsuranceType insuranceType, List<DiagnosisInfo> result,
                                              Set<String> recos, Cover mainCover) {
    for (Recommendation recommendation : mainCover.getRecommendations()) {
      if (recommendation.isActiveToday() && recommendation.hasInsuranceType(insuranceType)) {
        DiagnosisInfo info = new DiagnosisInfo();
        info.setType(DiagnosisInfo.DiagnosisInfoTypeEnum.Recommendation);
        // The name is recorded before the line is added, so later calls from the other helpers see
        // it and skip duplicates.
        if (!recos.contains(recommendation.getName())) {
          recos.add(recommendation.getName());
          info.setCategory(mainCover.getName());
          info.setMessage(recommendation.getName());
          info.setIncluded(true);
          result.add(info);
        }
      }
    }
  }

  /**
   * Like the cover variant, but the category comes from categoryName when it is non-empty.
   * Otherwise it falls back to the type name for a common insurance, and if neither applies no
   * category is set.
   */
  private static void buildRecosForInsurance(InsuranceType insuranceType, List<DiagnosisInfo> result,
                                             Set<String> recos, Insurance ins, String categoryName) {
    for (Recommendation recommendation : ins.getRecommendations()) {
        if (recommendation.isActiveToday() && recommendation.hasInsuranceType(insuranceType)) {
            DiagnosisInfo info = new DiagnosisInfo();
            info.setType(DiagnosisInfo.DiagnosisInfoTypeEnum.Recommendation);
            if (!recos.contains(recommendation.getName())) {
              recos.add(recommendation.getName());
              if (StringUtils.isNotEmpty(categoryName)) {
                info.setCategory(categoryName);
              } else if (ins.getType().isCommon()) {
                // on ajoute les catégories liées aux "assurances" communes
                info.setCategory(ins.getType().getName());
              }
              info.setMessage(recommendation.getName());
              info.setIncluded(true);
              result.add(info);
            }
        }
    }
  }

  /**
   * Product-level recommendations get no category, unlike the insurance and cover variants.
   */
  private static void buildRecosForProduct(InsuranceType insuranceType, List<DiagnosisInfo> result,
                                           Set<String> recos, Product product) {
    for (Recommendation recommendation : product.getRecommendations()) {
      if (recommendation.isActiveToday() && recommendation.hasInsuranceType(insuranceType)) {
        DiagnosisInfo info = new DiagnosisInfo();
        info.setType(DiagnosisInfo.DiagnosisInfoTypeEnum.Recommendation);
        if (!recos.contains(recommendation.getName())) {
          recos.add(recommendation.getName());
          info.setMessage(recommendation.getName());
          info.setIncluded(true);
          result.add(info);
        }
      }
    }
  }

  /**
   * Emits one General line per major criterion of the insurance, labelled by buildCriteriaName;
   * the included flag is copied from the criterion, not forced to true.
   */
  private static void buildMajorCriteriaForInsurance(List<DiagnosisInfo> result,
                                                     Set<String> criterias, Insurance ins, String categoryName) {
    for (Criteria criteria : ins.getCriterias()) {
      if (criteria.isMajor()) {
        DiagnosisInfo info = new DiagnosisInfo();
        info.setType(DiagnosisInfo.DiagnosisInfoTypeEnum.General);
        String name = buildCriteriaName(criteria);
        // De-duplication uses the full built label, comparator and value included, so two criteria
        // with the same name but different values both appear.
        if (!criterias.contains(name)) {
          criterias.add(name);
          if (StringUtils.isNotEmpty(categoryName)) {
            info.setCategory(categoryName);
          } else if (ins.getType().isCommon()) {
            // on ajoute les catégories liées aux "assurances" communes
            info.setCategory(ins.getType().getName());
          }
          info.setMessage(name);
          info.setIncluded(criteria.isIncluded());
          result.add(info);
        }
      }
    }
  }

  /**
   * Builds the display label: an optional plafond/franchise prefix, the name, then for amount
   * kinds, DURATION and PERSON a starred comparator and value. Example: a DURATION criterion
   * "Durée", comparator MORE, value "12", unit "mois" gives "Durée *> 12 mois*".
   */
  public static String buildCriteriaName(Criteria criteria) {
    String criteriaName = criteria.getName();
    String result = getCriteriaTypeLabelForAmount(criteria) + criteriaName;
    if (criteria.getType().isAmountKind()
        || criteria.getType().equals(CriteriaTypeEnum.DURATION)
        || criteria.getType().equals(CriteriaTypeEnum.PERSON)) {
      String comparatorPrefix = "";
      // Comparators other than EQUAL, LESS and MORE, such as NOLIMIT, add no prefix, so an
      // unlimited amount shows as " *frais réels*" with the value alone.
      switch (criteria.getValueComparator()) {
        case EQUAL:
          comparatorPrefix = ": ";
          break;
        case LESS:
          comparatorPrefix = "< ";
          break;
        case MORE:
          comparatorPrefix = "> ";
          break;
        default:
          break;
      }
      String criteriaValue = getCriteriaValue(criteria);
      String criteriaComparatorValue = comparatorPrefix + criteriaValue;
      // This is empty only when there is no prefix and getCriteriaValue returned an empty string,
      // for example an NA comparator; nothing is appended then.
      if (StringUtils.isNotEmpty(criteriaComparatorValue)) {
        result += " *" + criteriaComparatorValue + "*";
      }
    }
    return result;
  }


  /**
   * Maps the diagnosis to a rating keyword using only its first message, so the message list must
   * not be empty; a null diagnosis counts as having no insurance.
   */
  public static String buildRatingMessage(Diagnosis diagnosis) {
    String s;
    if (diagnosis == null) {
      s = "no_noinsurance";
    } else {
      s = null;
      DiagnosisMessage message = diagnosis.getMessages().get(0);
      switch (message.getRating()) {
        case RatingCoverageNo:
          List<Insurance> activeInsurances = diagnosis.getProduct().getActiveInsurancesOfType(diagnosis.getInsuranceType());
          // A no-coverage rating is split in two: "no_noinsurance" when the product has no active
          // insurance of the diagnosed type, otherwise "no_nocoverage".
          s = activeInsurances.size() == 0 ? "no_noinsurance" : "no_nocoverage";
          break;
        case RatingCoveragePartial:
          s = "partial";
          break;
        case RatingCoverageFullLimited:
          s = "yes_limited";
          break;
        case RatingCoverageFull:
          s = "yes";
          break;
        // Any other rating leaves the keyword null.
        default:
          break;
      }
    }
    return s;
  }

  /**
   * Returns the value part of a criteria label. NA means no value at all; unlimited amounts and
   * durations get fixed words; other values are number-formatted and followed by their unit when
   * one is set.
   */
  public static String getCriteriaValue(Criteria criteria) {
    String s;
    if (ValueComparatorEnum.NA.equals(criteria.getValueComparator())) {
      // si la comparaison n'a pas lieu d'être, pas de valeur à afficher
      s = "";
    } else {
      // Lower-casing the name makes the "frais réels" test case-insensitive; the name must be
      // non-null even for types that never use it.
      String criteriaName = criteria.getName().toLowerCase();
      if (criteria.getType().equals(CriteriaTypeEnum.AMOUNT)
          || criteria.getType().equals(CriteriaTypeEnum.AMOUNT_MAX)
          || criteria.getType().equals(CriteriaTypeEnum.AMOUNT_MIN)) {
        // If the name already says "frais réels", the value is left empty so the words are not
        // shown twice in the label.
        if (ValueComparatorEnum.NOLIMIT.equals(criteria.getValueComparator())) {
          // "frais réels" ne se cumule pas !
          return criteriaName.contains("frais réels") ? "" : "frais réels";
        }
      } else if (criteria.getType().equals(CriteriaTypeEnum.DURATION) && ValueComparatorEnum.NOLIMIT.equals(criteria.getValueComparator())) {
        return "sans limite";
      }
      // Example: value "1,5" with unit "m" is parsed as 1.5 in the French locale and shown as "1,5
      // m"; with no unit nothing is appended.
      s = formatNumber(criteria.getValue()) + (StringUtils.isEmpty(criteria.getValueUnit()) ? "" : " " + criteria.getValueUnit());
    }
    return s;
  }

  /**
   * Adds "plafond " for AMOUNT_MAX and "franchise " for AMOUNT_MIN unless the name already
   * contains that word in any case; for example, AMOUNT_MIN "Franchise fixe" gets no prefix.
   */
  public static String getCriteriaTypeLabelForAmount(Criteria criteria) {
    String criteriaName = criteria.getName().toLowerCase();
    return CriteriaTypeEnum.AMOUNT_MAX.equals(criteria.getType()) && !criteriaName.contains("plafond") ? "plafond " :
        (CriteriaTypeEnum.AMOUNT_MIN.equals(criteria.getType()) && !criteriaName.contains("franchise") ? "franchise " : "");
  }

  /**
   * Null or empty input gives an empty string; text that cannot be parsed as a number is returned
   * unchanged.
   */
  private static String formatNumber(String potentialNumber) {
    if (StringUtils.isEmpty(potentialNumber)) {
      potentialNumber = "";
    } else {
      NumberFormat format = NumberFormat.getInstance(Locale.FRENCH);
      Number number;
      try {
        // NumberFormat.parse reads only a leading number, so "12 ans" becomes "12" and the
        // trailing text is dropped; only input with no leading number throws.
        number = format.parse(potentialNumber);
        potentialNumber = format.format(number.doubleValue());
      } catch (ParseException e) {
        // the number is not a numerical value, keep the raw value
      }
    }
    return potentialNumber;
  }


  /**
   * With no included components the answer is NONE without walking the hierarchy; otherwise
   * excludedComponents must be non-null because it is queried first.
   */
  public static <T extends InsuredComponent> CoverageStateEnum isComponentCovered(T insuredComponent, Set<T> includedComponents, Set<T> excludedComponents) {
    CoverageStateEnum state;
    if (CollectionUtils.isEmpty(includedComponents)) {
      state = CoverageStateEnum.NONE;
    } else {
      CoverageState coverageState = computeComponentCoverageByParents(insuredComponent, includedComponents, excludedComponents, 0);
      state = coverageState.getState();
    }
    return state;
  }

  /**
   * Pairs a coverage state with the number of parent steps between the queried component and the
   * level where the walk stopped.
   */
  public static class CoverageState {
    private CoverageStateEnum state;
    private int distance;

    CoverageState(CoverageStateEnum state, int distance) {
      this.state = state;
      this.distance = distance;
    }

    public CoverageStateEnum getState() {
      return state;
    }

    public int getDistance() {
      return distance;
    }
  }

  /**
   * Checks the component itself, then its direct parents in getParents order, returning the first
   * hit; only then does it recurse into each parent with distance increased by one.
   */
  private static <T extends InsuredComponent> CoverageState computeComponentCoverageByParents(T insuredComponent, Set<T> includedComponents, Set<T> excludedComponents, int distance) {
    CoverageState state;
    // Exclusion is tested before inclusion, so a component present in both sets is EXCLUDED.
    if (excludedComponents.contains(insuredComponent)) {
      state = new CoverageState(CoverageStateEnum.EXCLUDED, distance);
    } else if (includedComponents.contains(insuredComponent)) {
      state = new CoverageState(CoverageStateEnum.INCLUDED, distance);
    } else {
      List<T> parents = getParents(insuredComponent);
      if (parents.size() == 0) {
        state = new CoverageState(CoverageStateEnum.NONE, distance);
      } else {
        if (parents.size() > 1) {
          StringBuffer sbParents = new StringBuffer();
          int idx = 0;
          for (T parent : parents) {
            if (idx > 0) {
              sbParents.append(", ");
            }
            sbParents.append(parent.getName());
            idx++;
          }
          LOG.warn("insuredComponent " + insuredComponent.getName() + " has " + parents.size() + " parents: " + sbParents);
        }
        // The direct-parent loop stops at the first parent that is listed, so when parents are
        // tied the sort order chosen in getParents decides between EXCLUDED and INCLUDED.
        if (!CollectionUtils.isEmpty(parents)) {
          for (T parent : parents) {
            // d'abord on regarde si c'est exclu ou inclu directement
            if (excludedComponents.contains(parent)) {
              // on a trouvé un parent exclu, alors on est exclu
              return new CoverageState(CoverageStateEnum.EXCLUDED, distance);
            } else if (includedComponents.contains(parent)) {
              // on a trouvé un parent inclu, alors on est inclu
              return new CoverageState(CoverageStateEnum.INCLUDED, distance);
            }
          }
          List<CoverageState> parentStates = new ArrayList<CoverageState>();
          // aucun parents n'est directement exclu ou inclu
          // on cherche s'ils sont eux même exclus ou inclus par remontée
          int minDistance = 10;
          for (T parent : parents) {
            CoverageState parentState = computeComponentCoverageByParents(parent, includedComponents, excludedComponents, distance + 1);
            minDistance = Math.min(minDistance, parentState.getDistance());
            parentStates.add(parentState);
          }
          CoverageState result = null;
          // Only states at the smallest distance count, NONE ones included: an EXCLUDED state
          // among them returns at once, otherwise the last INCLUDED one is kept. Example: parents
          // giving NONE at 1 and INCLUDED at 2 yield NONE.
          for (CoverageState parentState : parentStates) {
            if (parentState.getDistance() == minDistance) {
              if (!parentState.getState().equals(CoverageStateEnum.EXCLUDED)) {
                if (parentState.getState().equals(CoverageStateEnum.INCLUDED)) {
                  result = parentState;
                }
              } else {
                return parentState;
              }
            }
          }

          if (result != null) {
            return result;
          } else {
            // si aucun état n'est trouvé, alors c'est none
            return new CoverageState(CoverageStateEnum.NONE, distance);
          }
        } else {
          // si pas de parent alors NONE!
          state = new CoverageState(CoverageStateEnum.NONE, distance);
        }
      }
    }
    return state;
  }

  /**
   * Returns the component's parents without question and internal ones, sorted by ascending order
   * and then by name, so callers always see them in the same sequence.
   */
  @SuppressWarnings("unchecked")
  public static <T extends InsuredComponent> List<T> getParents(T component) {
    List<T> result = new ArrayList<T>();
    Set<T> parents = (Set<T>) (Set) component.getParents();
    for (T parent : parents) {
      if (!parent.isQuestion() && !parent.isInternal()) {
        result.add(parent);
      }
    }

    // on envoie les parents dans un ordre particulier (ordre, puis nom)
    Collections.sort(result, new Comparator<T>() {
      @Override
      public int compare(T o1, T o2) {
        int i = 0;
        // Identical references compare equal and a null element sorts before any non-null one.
        if (o1 == o2) {
          return 0;
        }
        if (o1 == null) {
          return -1;
        }
        if (o2 == null) {
          return 1;
        }

        // Names are compared only when orders tie, for example order 2 "B" precedes order 2 "C",
        // which precedes order 3 "A".
        i = o1.getOrder() - o2.getOrder();
        if (i == 0) {
          i = o1.getName().compareTo(o2.getName());
        }
        return i;
      }
    });

    return result;
  }
}
