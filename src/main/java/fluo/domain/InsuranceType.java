/*
 * Holds one insurance type row and reaches its cover types through a DAO session set by
 * __setDaoSession, loading each to-many list on first access and keeping it. The code string is
 * matched against InsuranceTypeEnum full codes to pick an enum constant, which in turn selects the
 * diagnosis title text. Cover types come out in two orders: getMainCoverTypes follows the order
 * stored on each relationship row, while getCoverTypesOrdered sorts the direct cover list by
 * order, then by name. The rating total is computed on demand by InsuranceRating, and equality
 * rests on the id string alone.
 */
package fluo.domain;

import android.content.Context;
import android.text.TextUtils;

import de.greenrobot.dao.DaoException;

import fluo.android.R;
import fluo.android.dao.CoverTypeDao;
import fluo.android.dao.DaoSession;
import fluo.android.dao.InsuranceTypeCoverTypeRelationshipDao;
import fluo.android.dao.InsuranceTypeDao;
import fluo.diagnosis.InsuranceRating;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InsuranceType {

    private long pk;
    private String id;
    private String name;
    private String code;
    private String description;
    private int order;
    private boolean common;
    private boolean includeCommon;
    private String questionTypeStr;
    private String insuredComponentKey;
    /**
     * Cached rating total; zero means not yet computed, see getRatingTotal.
     */
    private int ratingTotal;

    /**
     * Both lists stay null until their getter loads them through the DAO session.
     */
    private List<CoverType> coversList;
    private List<InsuranceTypeCoverTypeRelationship> mainCoverTypesCollection;

    public InsuranceType() {
    }

    public InsuranceType(long pk, String id, String name, String code, String description, int order,
                         boolean common, boolean includeCommon, String questionType, String insuredComponentKey) {
        this.pk = pk;
        this.id = id;
        this.name = name;
        this.code = code;
        this.description = description;
        this.order = order;
        this.common = common;
        this.includeCommon = includeCommon;
        this.questionTypeStr = questionType;
        this.insuredComponentKey = insuredComponentKey;
    }

    /**
     * Needed by the lazy getters; while it is null they throw DaoException instead of querying.
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient InsuranceTypeDao myDao;

    /**
     * Passing null detaches the entity: the session and myDao both become null, so later lazy
     * loads throw.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getInsuranceTypeDao() : null;
    }

    public long getPk() {
        return pk;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getOrder() {
        return order;
    }

    public String getQuestionTypeStr() {
        return questionTypeStr;
    }

    public String getInsuredComponentKey() {
        return insuredComponentKey;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CoverType> getCoversList() {
        // Only the first call per instance queries. The stored list object is returned from then
        // on, so sorting it elsewhere changes what every caller sees.
        if (coversList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CoverTypeDao targetDao = daoSession.getCoverTypeDao();
            List<CoverType> coversListNew = targetDao._queryInsuranceType_CoversList(pk);
            // The query runs outside the lock. Rechecking under it keeps whichever list was stored
            // first if two threads loaded at the same time.
            synchronized (this) {
                if (coversList == null) {
                    coversList = coversListNew;
                }
            }
        }
        return coversList;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<InsuranceTypeCoverTypeRelationship> getMainCoverTypesCollection() {
        // Same lazy load as getCoversList, keyed by pk, for the relationship rows that carry a
        // per-link order.
        if (mainCoverTypesCollection == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InsuranceTypeCoverTypeRelationshipDao targetDao = daoSession.getInsuranceTypeCoverTypeRelationshipDao();
            List<InsuranceTypeCoverTypeRelationship> mainCoverTypesCollectionNew = targetDao._queryInsuranceType_MainCoverTypesCollection(pk);
            synchronized (this) {
                if (mainCoverTypesCollection == null) {
                    mainCoverTypesCollection = mainCoverTypesCollectionNew;
                }
            }
        }
        return mainCoverTypesCollection;
    }

    /**
     * Case-insensitive, so a code of "INSURANCE_TRAVEL" matches TRAVEL here, while
     * findInsuranceTypeEnum compares exactly and returns UNKNOWN for it. A null code gives false.
     */
    public boolean isEqualToInsuranceTypeEnum(InsuranceTypeEnum insuranceTypeEnum) {
        return insuranceTypeEnum.getFullCode().equalsIgnoreCase(getCode());
    }

    /**
     * Mappe le code en clour d'insurance type avec le type enumerateur correspondant.
     */
    public InsuranceTypeEnum findInsuranceTypeEnum() {
        // Compares exactly and case-sensitively against each full code in turn. For example,
        // "insurance_mountain" yields MOUNTAIN, and a null or unmatched code falls through to
        // UNKNOWN.
        return InsuranceTypeEnum.CAR_RENTAL.getFullCode().equals(getCode()) ? InsuranceTypeEnum.CAR_RENTAL :
                InsuranceTypeEnum.TRAVEL.getFullCode().equals(getCode()) ? InsuranceTypeEnum.TRAVEL :
                InsuranceTypeEnum.MOUNTAIN.getFullCode().equals(getCode()) ? InsuranceTypeEnum.MOUNTAIN :
                        InsuranceTypeEnum.PURCHASE.getFullCode().equals(getCode()) ? InsuranceTypeEnum.PURCHASE :
                                InsuranceTypeEnum.ASSISTANCE.getFullCode().equals(getCode()) ? InsuranceTypeEnum.ASSISTANCE :
                                        InsuranceTypeEnum.UNKNOWN;
    }


    /**
     * Retourne le texte a utiliser comme titre (ou label) de la liste de selection lors d'un diagnostic i.e. "A quelles activites ..."
     */
    public String getDiagnosisSelectedComponentsTitle(Context context) {
        // Starts empty, so ASSISTANCE and UNKNOWN, which have no case below, return an empty
        // string.
        String msg = "";
        switch (findInsuranceTypeEnum()) {
            case MOUNTAIN:
                msg = context.getResources().getText(R.string.diagnosis_insuredActivities).toString();
                break;
            case CAR_RENTAL:
                msg = context.getResources().getText(R.string.diagnosis_insuredItems_car_rental).toString();
                break;
            case PURCHASE:
                msg = context.getResources().getText(R.string.diagnosis_insuredItems_purchase).toString();
                break;
            case TRAVEL:
                msg = context.getResources().getText(R.string.diagnosis_insuredLocations).toString();
                break;
            default:
                break; // not relevant when other diagnosis selection list
        }
        return msg;
    }

    /**
     * Retourne la liste de CoverType ordonnee selon l'attribut.
     */
    public List<CoverType> getMainCoverTypes() {
        List<CoverType> result = new ArrayList<>();
        List<InsuranceTypeCoverTypeRelationship> mainCoverTypesCollectionOrdered = getMainCoverTypesCollection();
        // Sorts the cached relationship list in place, so getMainCoverTypesCollection keeps this
        // order afterwards.
        Collections.sort(mainCoverTypesCollectionOrdered, new Comparator<InsuranceTypeCoverTypeRelationship>() {
            @Override
            public int compare(InsuranceTypeCoverTypeRelationship lhs, InsuranceTypeCoverTypeRelationship rhs) {
                // Ascending by link order: rows with orders 3, 1, 2 yield their cover types in the
                // sequence 1, 2, 3.
                return lhs.getCoverTypeIdOrder() - rhs.getCoverTypeIdOrder();
            }
        });
        for (InsuranceTypeCoverTypeRelationship insuranceTypeCoverTypeRelationship : mainCoverTypesCollectionOrdered) {
            // Each getCoverType call loads its target through the DAO the first time it is used.
            result.add(insuranceTypeCoverTypeRelationship.getCoverType());
        }
        return result;
    }


    public List<CoverType> getCoverTypesOrdered() {
        // Sorts the cached covers list itself rather than a copy, so getCoversList returns this
        // order from then on.
        List<CoverType> result = getCoversList();
        Collections.sort(result, new Comparator<CoverType>() {
            @Override
            public int compare(CoverType lhs, CoverType rhs) {
                // Lower order comes first: order 2 against 5 gives -3, so the first element stays
                // ahead.
                int comp = lhs.getOrder() - rhs.getOrder();
                if (comp == 0) {
                    // Two empty or null names tie. An empty name sorts before a non-empty one.
                    // Otherwise names compare ignoring case.
                    if (TextUtils.isEmpty(lhs.getName()) && TextUtils.isEmpty(rhs.getName())) {
                        comp = 0;
                    } else if (TextUtils.isEmpty(lhs.getName())) {
                        comp = -1;
                    } else if (TextUtils.isEmpty(rhs.getName())) {
                        comp = 1;
                    } else {
                        // Lowercasing both sides makes "apple" and "Banana" compare as "apple" <
                        // "banana", so "apple" sorts first.
                        comp = lhs.getName().toLowerCase().compareTo(rhs.getName().toLowerCase());
                    }

                }
                return comp;
            }
        });
        return result;
    }

    // KEEP METHODS - put your custom methods here
    /**
     * Retourne l'indice, calcule au premier acces.
     *
     * @return le rating total.
     */
    public int getRatingTotal() {
        // Zero doubles as "not computed", so a type whose real total is zero is rated again on
        // every call.
        if (ratingTotal == 0) {
            // Passes a fresh list built from the set returned by getCoverTypes, not the cached
            // coversList itself. This method then returns whatever ratingTotal holds after the
            // call.
            InsuranceRating.computeRating(this, new ArrayList<CoverType>(getCoverTypes()));
        }
        return ratingTotal;
    }

    public void setRatingTotal(int ratingTotal) {
        this.ratingTotal = ratingTotal;
    }

    public InsuredComponentTypeEnum getQuestionType() {
        // Enum.valueOf needs the exact constant name and throws IllegalArgumentException for any
        // other string; a null string gives null.
        return getQuestionTypeStr() != null ? InsuredComponentTypeEnum.valueOf(getQuestionTypeStr()) : null;
    }

    public boolean isIncludeCommon() {
        return includeCommon;
    }

    public boolean isCommon() {
        return common;
    }

    @Override
    public String toString() {
        // Calls getQuestionType, so an unrecognised question type string makes toString throw as
        // well.
        return new StringBuilder()
                .append("InsuranceType [id=").append(id)
                .append(", code=").append(code)
                .append(", order=").append(order)
                .append(", common=").append(common)
                .append(", includeCommon=").append(includeCommon)
                .append(", name=").append(name)
                .append(", questionType=").append(getQuestionType())
                .append("]").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals an InsuranceType, even
        // with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        InsuranceType that = (InsuranceType) o;
        // Equal when both ids are null or the ids are equal; name, code and all other fields are
        // ignored.
        return !(id != null ? !id.equals(that.id) : that.id != null);

    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the id, with zero for a null id.
        return id != null ? id.hashCode() : 0;
    }

    public Set<CoverType> getCoverTypes() {
        // Copying into a HashSet loses the list order and collapses covers that are equal under
        // CoverType.equals.
        return new HashSet<CoverType>(getCoversList());
    }
    // KEEP METHODS END
}
