/*
 * Looks up insurances of one type that are marked as reference, through a fresh greenDAO session
 * per call.
 */
package fluo.android.database.repository;

import de.greenrobot.dao.query.QueryBuilder;

import fluo.android.dao.DaoMaster;
import fluo.android.dao.InsuranceDao;
import fluo.domain.Insurance;
import fluo.domain.InsuranceType;

import java.util.List;

public class InsuranceRepository {
    private DaoMaster daoMaster;

    public InsuranceRepository(DaoMaster daoMaster) {
        this.daoMaster = daoMaster;
    }

    /**
     * Both conditions are combined with AND; insuranceType must be non-null, since its primary key
     * is read to build the filter.
     */
    public List<Insurance> findByTypeAndReferenceIsTrue(InsuranceType insuranceType){
        InsuranceDao insuranceDao = daoMaster.newSession().getInsuranceDao();
        QueryBuilder<Insurance> queryBuilder = insuranceDao.queryBuilder();
        return queryBuilder.where(queryBuilder.and(
                InsuranceDao.Properties.Reference.eq(true),
                InsuranceDao.Properties.InsuranceTypeId.eq(insuranceType.getPk())))
                .list();
    }

}
