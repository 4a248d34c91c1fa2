/*
 * Holds the details text of a service schedule together with the id of the service it belongs to;
 * ServiceInfo.getServiceInfoSchedule loads instances by key through the DAO session.
 */
package fluo.domain;

import fluo.android.dao.DaoSession;
import fluo.android.dao.ServiceInfoScheduleDao;

/**
 * Schedule for service with additional information
 */
public class ServiceInfoSchedule {
    private long pk;
    private String id;

    private String details;

    private Long serviceInfoId;

    /**
     * Transient, so Java serialization does not keep these, and they must be set again through
     * __setDaoSession.
     */
    private transient DaoSession daoSession;
    private transient ServiceInfoScheduleDao myDao;

    public ServiceInfoSchedule() {
    }

    public ServiceInfoSchedule(long pk, String id, String details, Long serviceInfoId) {
        this.pk = pk;
        this.id = id;
        this.details = details;
        this.serviceInfoId = serviceInfoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getServiceInfoScheduleDao() : null;
    }

    public String getDetails() {
        return details;
    }
}
