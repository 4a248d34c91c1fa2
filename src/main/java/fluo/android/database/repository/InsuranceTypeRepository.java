/*
 * Resolves a single insurance type either by code, by enum, or by the Common flag.
 */
package fluo.android.database.repository;

import fluo.android.dao.DaoMaster;
import fluo.android.dao.InsuranceTypeDao;
import fluo.domain.InsuranceType;
import fluo.domain.InsuranceTypeEnum;

public class InsuranceTypeRepository {
    DaoMaster daoMaster;

    public InsuranceTypeRepository(DaoMaster daoMaster) {
        this.daoMaster = daoMaster;
    }

    /**
     * unique() gives null when no row matches and throws when more than one does, so codes are
     * expected to be distinct.
     */
    public InsuranceType findByCode(String code) {
        InsuranceTypeDao dao = daoMaster.newSession().getInsuranceTypeDao();
        return dao.queryBuilder()
                .where(InsuranceTypeDao.Properties.Code.eq(code))
                .unique();
    }

    public InsuranceType findByInsuranceTypeEnum(InsuranceTypeEnum insuranceTypeEnum) {
        // Goes through getFullCode, so a lookup succeeds only when the stored code equals that
        // full form.
        return findByCode(insuranceTypeEnum.getFullCode());
    }

    /**
     * Expects at most one row to be flagged Common.
     */
    public InsuranceType findCommon() {
        InsuranceTypeDao dao = daoMaster.newSession().getInsuranceTypeDao();
        return dao.queryBuilder()
                .where(InsuranceTypeDao.Properties.Common.eq(true))
                .unique();
    }
}
