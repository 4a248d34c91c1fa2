/*
 * Finds insured components by UUID, or the question component tied to an insurance type through a
 * join table.
 */
package fluo.android.database.repository;

import android.text.TextUtils;

import fluo.android.dao.DaoMaster;
import fluo.android.dao.InsuranceTypeDao;
import fluo.android.dao.InsuredComponentDao;
import fluo.android.dao.InsuredComponentInsuranceTypeDao;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.InsuredComponent;

public class InsuredComponentRepository {
    DaoMaster daoMaster;

    public InsuredComponentRepository(DaoMaster daoMaster) {
        this.daoMaster = daoMaster;
    }

    /**
     * A null or empty id returns null without touching the database; otherwise unique() gives null
     * for no match and throws on several.
     */
    public InsuredComponent findByUUID(String insuredComponentId) {
        InsuredComponent insuredComponent = null;
        if (!TextUtils.isEmpty(insuredComponentId)) {
            InsuredComponentDao dao = daoMaster.newSession().getInsuredComponentDao();
            insuredComponent = dao.queryBuilder()
                    .where(InsuredComponentDao.Properties.Id.eq(insuredComponentId))
                    .unique();
        }
        return insuredComponent;
    }

    /**
     * greenDAO puts "SELECT ... FROM <insured component table> T" in front of this text, so T is
     * the component row. The link table joins on the component pk, the insurance type table joins
     * on the type pk, and the row is kept only when the type code equals the enum's full code and
     * Question is 1. unique() gives null when none match and throws when several do.
     */
    public InsuredComponent findQuestion(InsuranceTypeEnum insuranceTypeEnum){
        InsuredComponentDao dao = daoMaster.newSession().getInsuredComponentDao();
        return dao.queryRawCreate(" JOIN Z_11INSUREDCOMPONENTS icit on "
                + "T." + InsuredComponentDao.Properties.Pk.columnName  + " = " + "icit." +InsuredComponentInsuranceTypeDao.Properties.InsuredComponentId.columnName + " "
                + "JOIN ZINSURANCETYPE it on icit." +InsuredComponentInsuranceTypeDao.Properties.InsuranceTypeId.columnName + " = it." + InsuranceTypeDao.Properties.Pk.columnName + " "
                + "WHERE it."+ InsuranceTypeDao.Properties.Code.columnName + " = '" + insuranceTypeEnum.getFullCode() + "' " +
                "AND T."+ InsuredComponentDao.Properties.Question.columnName + " =1")
        .unique();
    }
}
