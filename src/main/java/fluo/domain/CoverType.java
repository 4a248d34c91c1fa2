package fluo.domain;

import fluo.android.dao.CoverTypeDao;
import fluo.android.dao.DaoSession;

/**
 * @generated
 */
public class CoverType {

        /** @generated */
    private long pk;

        /** @generated */
    private String id;

        /** @generated */
    private String name;

        /** @generated */
    private String description;

        /** @generated */
    private String code;

        /** @generated */
    private int order;

        /** @generated */
    private int rating;

        /** @generated */
    private long insuranceTypeId;

        /** @generated */
    private long categoryId;

        /** @generated */
    private transient DaoSession daoSession;

        /** @generated */
    private transient CoverTypeDao myDao;

    /** @generated */
    public CoverType() {
    }

    /** @generated */
    public CoverType(long pk, String id, String name, String description, String code, int order, int rating, long insuranceTypeId, long categoryId) {
        this.pk = pk;
        this.id = id;
        this.name = name;
        this.description = description;
        this.code = code;
        this.order = order;
        this.rating = rating;
        this.insuranceTypeId = insuranceTypeId;
        this.categoryId = categoryId;
    }

    /** @generated */
        public void __setDaoSession(DaoSession daoSession) {
            this.daoSession = daoSession;
            myDao = daoSession != null ? daoSession.getCoverTypeDao() : null;
        }

        /** @generated */
        public String getId() {
            return id;
        }

        /** @generated */
        public String getName() {
            return name;
        }

        /** @generated */
        public String getDescription() {
            return description;
        }

        /** @generated */
        public String getCode() {
            return code;
        }

        /** @generated */
        public int getOrder() {
            return order;
        }

        /** @generated */
        public int getRating() {
            return rating;
        }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        CoverType that = (CoverType) o;

        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }

        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        if (id != null) {
            return id.hashCode();
        } else {
            return 0;
        }
    }
}
