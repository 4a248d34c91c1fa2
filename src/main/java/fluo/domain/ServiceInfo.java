/*
 * Holds a service record's contact data and validity dates, and lazily loads its schedule, phone
 * numbers, fax numbers and type links through an attached DAO session. __setDaoSession has to run
 * before any relation getter, because each of them throws DaoException when no session is set. The
 * schedule is reloaded only when its id changes, while the lists are fetched once by pk and then
 * kept. isActiveToday and haveServiceInfoType build their answers on top of these getters.
 */
package fluo.domain;

import de.greenrobot.dao.DaoException;

import fluo.android.dao.DaoSession;
import fluo.android.dao.FaxInfoDao;
import fluo.android.dao.PhoneInfoDao;
import fluo.android.dao.ServiceInfoDao;
import fluo.android.dao.ServiceInfoScheduleDao;
import fluo.android.dao.ServiceInfoServiceInfoTypeRelationDao;
import fluo.android.util.Utils;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Service with additional information
 */
public class ServiceInfo {
    /**
     * Database primary key; the to-many queries filter by it, while id is a separate string field.
     */
    private long pk;
    private String id;

    private int order;
    private String description;
    private String email;
    private String name;
    /**
     * Boxed so null means no date; getStartDate and getEndDate scale these by 1000 into
     * milliseconds.
     */
    private Long startDateLong;
    private Long endDateLong;
    private String typeStr;
    private String url;

    private Long productId;
    private Long insuranceId;

    private Long serviceInfoScheduleId;
    private transient DaoSession daoSession;
    private transient ServiceInfoDao myDao;
    private ServiceInfoSchedule serviceInfoSchedule;
    private Long serviceInfoSchedule__resolvedKey;
    private List<PhoneInfo> phoneInfos;
    private List<FaxInfo> faxInfos;
    private List<ServiceInfoServiceInfoTypeRelation> serviceInfoTypes;

    public ServiceInfo() {
    }

    public ServiceInfo(long pk, String id, int order, String description, String email, String name, Long startDateLong, Long endDateLong, String typeStr, String url, Long insuranceId, Long productId, Long serviceInfoScheduleId) {
        this.pk = pk;
        this.id = id;
        this.order = order;
        this.description = description;
        this.email = email;
        this.name = name;
        this.startDateLong = startDateLong;
        this.endDateLong = endDateLong;
        this.typeStr = typeStr;
        this.url = url;
        this.insuranceId = insuranceId;
        this.productId = productId;
        this.serviceInfoScheduleId = serviceInfoScheduleId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getServiceInfoDao() : null;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public ServiceInfoSchedule getServiceInfoSchedule() {
        // The id is boxed here, so a null schedule id leaves the resolved key null and the load
        // runs again on every call.
        Long __key = this.serviceInfoScheduleId;
        if (serviceInfoSchedule__resolvedKey == null || !serviceInfoSchedule__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ServiceInfoScheduleDao targetDao = daoSession.getServiceInfoScheduleDao();
            // Loaded outside the lock; only the two field writes are synchronized, so the cached
            // value and its key are updated together.
            ServiceInfoSchedule serviceInfoScheduleNew = targetDao.load(__key);
            synchronized (this) {
                serviceInfoSchedule = serviceInfoScheduleNew;
                serviceInfoSchedule__resolvedKey = __key;
            }
        }
        return serviceInfoSchedule;
    }

    /**
     * To-many relationship, resolved on first access.
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PhoneInfo> getPhoneInfos() {
        if (phoneInfos == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PhoneInfoDao targetDao = daoSession.getPhoneInfoDao();
            // Queries by pk. This runs only while the cached list is null, so later changes in the
            // database are not seen by this instance.
            List<PhoneInfo> phoneInfosNew = targetDao._queryServiceInfo_PhoneInfos(pk);
            synchronized (this) {
                // Checked again under the lock, so that if two threads loaded at once, the list
                // stored first is kept and the other result is dropped.
                if (phoneInfos == null) {
                    phoneInfos = phoneInfosNew;
                }
            }
        }
        return phoneInfos;
    }

    /**
     * To-many relationship, resolved on first access.
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<FaxInfo> getFaxInfos() {
        if (faxInfos == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FaxInfoDao targetDao = daoSession.getFaxInfoDao();
            List<FaxInfo> faxInfosNew = targetDao._queryServiceInfo_FaxInfos(pk);
            synchronized (this) {
                if (faxInfos == null) {
                    faxInfos = faxInfosNew;
                }
            }
        }
        return faxInfos;
    }

    /**
     * To-many relationship, resolved on first access.
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ServiceInfoServiceInfoTypeRelation> getServiceInfoTypes() {
        if (serviceInfoTypes == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ServiceInfoServiceInfoTypeRelationDao targetDao = daoSession.getServiceInfoServiceInfoTypeRelationDao();
            List<ServiceInfoServiceInfoTypeRelation> serviceInfoTypesNew = targetDao._queryServiceInfo_ServiceInfoTypes(pk);
            synchronized (this) {
                if (serviceInfoTypes == null) {
                    serviceInfoTypes = serviceInfoTypesNew;
                }
            }
        }
        return serviceInfoTypes;
    }

    public Date getStartDate() {
        if (startDateLong == null) {
            return null;
        }

        // Seconds are scaled to milliseconds, then shifted by Utils.DURATION_31_YEARS; for
        // example, a stored value of 60 becomes 60000 ms plus that constant.
        return new Date(1000L * startDateLong + Utils.DURATION_31_YEARS);
    }

    public Date getEndDate() {
        if (endDateLong == null) {
            return null;
        }

        // Uses the same conversion as getStartDate, and returns null when no end date is stored.
        return new Date(1000L * endDateLong + Utils.DURATION_31_YEARS);
    }

    public boolean isActiveToday() {
        // Compares from midnight of the current day in the default time zone, and passes null
        // start or end dates on to Utils.isActive unchanged.
        return Utils.isActive(new DateTime().withTimeAtStartOfDay(), getStartDate(), getEndDate());
    }

    public boolean haveServiceInfoType(ServiceInfoType serviceInfoType) {
        // Loads the type links on first use, so this throws DaoException on a detached entity;
        // each link then resolves its own type by a separate load.
        for (ServiceInfoServiceInfoTypeRelation serviceInfoServiceInfoTypeRelation : getServiceInfoTypes()) {
            ServiceInfoType serviceInfoTypeLiked = serviceInfoServiceInfoTypeRelation.getServiceInfoType();
            // Matches by pk alone, so a different ServiceInfoType instance with the same pk counts
            // as present; an empty link list gives false.
            if(serviceInfoTypeLiked.getPk() == serviceInfoType.getPk()) {
                return true;
            }
        }

        return false;
    }
}
