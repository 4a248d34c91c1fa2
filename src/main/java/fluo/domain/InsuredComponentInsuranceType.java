/*
 * Link row tying an insured component id to an insurance type id, with the InsuranceType loaded on
 * demand through the DaoSession set by __setDaoSession. Reading the type before a session is
 * attached throws DaoException.
 */
package fluo.domain;

import de.greenrobot.dao.DaoException;

import fluo.android.dao.DaoSession;
import fluo.android.dao.InsuranceTypeDao;
import fluo.android.dao.InsuredComponentInsuranceTypeDao;

public class InsuredComponentInsuranceType {

    private long insuranceTypeId;
    private long insuredComponentId;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient InsuredComponentInsuranceTypeDao myDao;

    private InsuranceType insuranceType;
    /**
     * Null until the first load; afterwards it holds the insuranceTypeId that the cached
     * insuranceType belongs to.
     */
    private Long insuranceType__resolvedKey;


    public InsuredComponentInsuranceType() {}

    public InsuredComponentInsuranceType(long insuranceTypeId, long insuredComponentId) {
        this.insuranceTypeId = insuranceTypeId;
        this.insuredComponentId = insuredComponentId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getInsuredComponentInsuranceTypeDao() : null;
    }

    /** To-one relationship, resolved on first access. */
    public InsuranceType getInsuranceType() {
        // Copying the id into __key fixes the one key that is compared, loaded and recorded in
        // this call.
        long __key = insuranceTypeId;
        if (insuranceType__resolvedKey == null || !insuranceType__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InsuranceTypeDao targetDao = daoSession.getInsuranceTypeDao();
            InsuranceType insuranceTypeNew = targetDao.load(__key);
            // The DAO load runs outside the lock; the lock covers only writing the value and its
            // key together.
            synchronized (this) {
                insuranceType = insuranceTypeNew;
            	insuranceType__resolvedKey = __key;
            }
        }
        return insuranceType;
    }
}
