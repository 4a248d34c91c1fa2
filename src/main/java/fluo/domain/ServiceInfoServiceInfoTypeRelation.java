/*
 * Represents one link between a service and a service type by their two ids, and lazily loads the
 * type entity through the attached DAO session. ServiceInfo.haveServiceInfoType walks these links
 * and compares the loaded types by pk, so __setDaoSession must have run on each link first.
 */
package fluo.domain;

import de.greenrobot.dao.DaoException;

import fluo.android.dao.DaoSession;
import fluo.android.dao.ServiceInfoServiceInfoTypeRelationDao;
import fluo.android.dao.ServiceInfoTypeDao;

/**
 * Stores the possible types of a service.
 */
public class ServiceInfoServiceInfoTypeRelation {
    private long serviceInfoId;
    private long serviceInfoTypeId;
    private ServiceInfoType serviceInfoType;
    /**
     * Id that the cached serviceInfoType belongs to. It is null before the first load, and each
     * call compares it with serviceInfoTypeId to decide whether to load again.
     */
    private Long serviceInfoType__resolvedKey;

    private transient DaoSession daoSession;
    private transient ServiceInfoServiceInfoTypeRelationDao myDao;

    public ServiceInfoServiceInfoTypeRelation() {
    }

    public ServiceInfoServiceInfoTypeRelation(long serviceInfoId, long serviceInfoTypeId) {
        this.serviceInfoId = serviceInfoId;
        this.serviceInfoTypeId = serviceInfoTypeId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getServiceInfoServiceInfoTypeRelationDao() : null;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public ServiceInfoType getServiceInfoType() {
        long __key = serviceInfoTypeId;
        if (serviceInfoType__resolvedKey == null || !serviceInfoType__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ServiceInfoTypeDao targetDao = daoSession.getServiceInfoTypeDao();
            // The load runs outside the lock, so two threads may both load; the later write wins,
            // and both store the same key.
            ServiceInfoType serviceInfoTypeNew = targetDao.load(__key);
            synchronized (this) {
                this.serviceInfoType = serviceInfoTypeNew;
                serviceInfoType__resolvedKey = __key;
            }
        }
        return serviceInfoType;
    }

}
