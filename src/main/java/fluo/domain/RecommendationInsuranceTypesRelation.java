/*
 * Models one link between a recommendation and an insurance type by holding both ids, and lazily
 * loads the insurance type entity through the DAO session it is attached to. __setDaoSession must
 * run before getInsuranceType, otherwise the lookup throws DaoException.
 */
package fluo.domain;

import de.greenrobot.dao.DaoException;

import fluo.android.dao.DaoSession;
import fluo.android.dao.InsuranceTypeDao;
import fluo.android.dao.RecommendationInsuranceTypesRelationDao;

/**
 * Links a recommendation to one of its insurance types.
 */
public class RecommendationInsuranceTypesRelation {
    private InsuranceType insuranceType;
    /**
     * Id that the cached insuranceType was loaded for. It is null until the first lookup, and it
     * is compared with insuranceTypeId to tell whether the cache still matches.
     */
    private Long insuranceType__resolvedKey;
    private long insuranceTypeId;
    private long recommendationId;

    /**
     * Transient, so a deserialized instance has no session and its lookup throws until it is
     * reattached.
     */
    private transient DaoSession daoSession;
    private transient RecommendationInsuranceTypesRelationDao myDao;

    public RecommendationInsuranceTypesRelation() {
    }

    public RecommendationInsuranceTypesRelation(long insuranceTypeId, long recommendationId) {
        this.insuranceTypeId = insuranceTypeId;
        this.recommendationId = recommendationId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRecommendationInsuranceTypesRelationDao() : null;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public InsuranceType getInsuranceType() {
        long __key = this.insuranceTypeId;
        if (insuranceType__resolvedKey == null || !insuranceType__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InsuranceTypeDao targetDao = daoSession.getInsuranceTypeDao();
            InsuranceType insuranceTypeNew = targetDao.load(__key);
            synchronized (this) {
                insuranceType = insuranceTypeNew;
                insuranceType__resolvedKey = __key;
            }
        }
        return insuranceType;
    }
}
