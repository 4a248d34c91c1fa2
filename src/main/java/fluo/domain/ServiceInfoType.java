/*
 * Holds one service type with its display texts and codes, read through getters. Instances are
 * loaded by ServiceInfoServiceInfoTypeRelation.getServiceInfoType, and
 * ServiceInfo.haveServiceInfoType identifies them by pk rather than by object identity or id.
 */
package fluo.domain;

import fluo.android.dao.DaoSession;
import fluo.android.dao.ServiceInfoTypeDao;

public class ServiceInfoType {
    /**
     * Primary key; haveServiceInfoType treats two instances as the same type when these are equal.
     */
    private long pk;
    private String id;
    /**
     * Sort position; it is stored here but has no getter.
     */
    private int order;

    private String aggregationLevel;
    private String code;
    private String details;
    private String name;
    private String selectCardDescription;
    private String selectInsuranceTypeDescription;

    /**
     * Transient session references. They are null on a freshly constructed or deserialized
     * instance until __setDaoSession runs, and passing null clears both.
     */
    private transient DaoSession daoSession;
    private transient ServiceInfoTypeDao myDao;

    public ServiceInfoType() {
    }

    public ServiceInfoType(long pk, String id, int order, String aggregationLevel, String code, String details, String name, String selectCardDescription, String selectInsuranceTypeDescription) {
        this.pk = pk;
        this.id = id;
        this.order = order;
        this.aggregationLevel = aggregationLevel;
        this.code = code;
        this.details = details;
        this.name = name;
        this.selectCardDescription = selectCardDescription;
        this.selectInsuranceTypeDescription = selectInsuranceTypeDescription;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getServiceInfoTypeDao() : null;
    }

    public long getPk() {
        return pk;
    }

    public String getId() {
        return id;
    }

    public String getAggregationLevel() {
        return aggregationLevel;
    }

    public String getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }

    public String getName() {
        return name;
    }

    public String getSelectCardDescription() {
        return selectCardDescription;
    }

    public String getSelectInsuranceTypeDescription() {
        return selectInsuranceTypeDescription;
    }
}
