/*
 * Recommendation tied to a product, an insurance and a cover, with an optional validity window
 * stored as seconds and a set of insurance types it applies to. The insurance types come from
 * RecommendationInsuranceTypesRelation rows loaded by pk through the attached DaoSession and are
 * cached as a set. isActiveToday converts the stored seconds into dates and checks them against
 * the start of today. hasInsuranceType treats an empty type set as applying to every type.
 */
package fluo.domain;

import de.greenrobot.dao.DaoException;

import fluo.android.dao.DaoSession;
import fluo.android.dao.RecommendationDao;
import fluo.android.dao.RecommendationInsuranceTypesRelationDao;
import fluo.android.util.Utils;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.joda.time.DateTime;

public class Recommendation {

    private long pk;
    private String id;
    private String description;
    private String name;
    /**
     * Seconds, nullable; getStartDate and getEndDate turn them into Dates, and a null value yields
     * a null Date.
     */
    private Long startDateLong;
    private Long endDateLong;
    private long insuranceId;
    private long coverId;
    private long productId;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient RecommendationDao myDao;

    /**
     * Relation rows keyed by this recommendation's pk, loaded once.
     */
    private List<RecommendationInsuranceTypesRelation> recommendationInsuranceTypesRelationList;

    /**
     * Built once by getInsuranceTypes and then reused; it is not refreshed if the relation list
     * changes.
     */
    private Set<InsuranceType> insuranceTypes;

    public Recommendation() {
    }

    public Recommendation(long pk, String id, String description, String name, Long startDateLong, Long endDateLong, long insuranceId, long coverId, long productId) {
        this.pk = pk;
        this.id = id;
        this.description = description;
        this.name = name;
        this.startDateLong = startDateLong;
        this.endDateLong = endDateLong;
        this.insuranceId = insuranceId;
        this.coverId = coverId;
        this.productId = productId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRecommendationDao() : null;
    }

    public String getName() {
        return name;
    }

    /** List-property to-many relationship, resolved on first access. Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<RecommendationInsuranceTypesRelation> getRecommendationInsuranceTypesRelationList() {
        if (recommendationInsuranceTypesRelationList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RecommendationInsuranceTypesRelationDao targetDao = daoSession.getRecommendationInsuranceTypesRelationDao();
            List<RecommendationInsuranceTypesRelation> recommendationInsuranceTypesRelationListNew = targetDao._queryRecommendation_RecommendationInsuranceTypesRelationList(pk);
            synchronized (this) {
                if(recommendationInsuranceTypesRelationList == null) {
                    recommendationInsuranceTypesRelationList = recommendationInsuranceTypesRelationListNew;
                }
            }
        }
        return recommendationInsuranceTypesRelationList;
    }

    public Set<InsuranceType> getInsuranceTypes() {
        if (insuranceTypes != null) {
            return insuranceTypes;
        }
        insuranceTypes = new HashSet<InsuranceType>();
        for(RecommendationInsuranceTypesRelation insuranceTypesRelation : getRecommendationInsuranceTypesRelationList()){
            // Each relation resolves its own InsuranceType, and the set merges equal ones.
            insuranceTypes.add(insuranceTypesRelation.getInsuranceType());
        }
        return insuranceTypes;
    }

    public Date getStartDate() {
        // Multiplying seconds by 1000 gives milliseconds, then Utils.DURATION_31_YEARS is added.
        // For example, 60 becomes 60000 ms plus that offset.
        return startDateLong == null ? null : new Date(startDateLong * 1000L + Utils.DURATION_31_YEARS);
    }

    public Date getEndDate() {
        return endDateLong == null ? null : new Date(endDateLong * 1000L + Utils.DURATION_31_YEARS);
    }

    public boolean isActiveToday() {
        // Passes the start of the current day in the default time zone, together with the possibly
        // null start and end dates, to Utils.isActive.
        return Utils.isActive(new DateTime().withTimeAtStartOfDay(), getStartDate(), getEndDate());
    }

    public boolean hasInsuranceType(InsuranceType insuranceType) {
        // An empty type set means the recommendation applies to any insurance type; otherwise
        // membership uses InsuranceType's equals.
        return CollectionUtils.isEmpty(getInsuranceTypes()) || getInsuranceTypes().contains(insuranceType);
    }

}
