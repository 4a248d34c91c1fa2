/*
 * Loads products by id or by product type plus insurance type. The type searches share one raw SQL
 * prefix built by the two private helpers: getRawQuery returns the joins and a WHERE clause, and
 * each public method appends one more AND condition before running it through queryRawCreate.
 */
package fluo.android.database.repository;

import fluo.android.dao.DaoMaster;
import fluo.android.dao.InsuranceDao;
import fluo.android.dao.ProductDao;
import fluo.android.dao.ProductInsuranceRelationshipDao;
import fluo.domain.InsuranceType;
import fluo.domain.Product;
import fluo.domain.ProductTypeEnum;

import java.util.List;

public class ProductRepository {
    private DaoMaster daoMaster;

    public ProductRepository(DaoMaster daoMaster) {
        this.daoMaster = daoMaster;
    }

    public Product findByProductId(String productId) {
        ProductDao productDao = daoMaster.newSession().getProductDao();
        return productDao.queryBuilder()
                .where(ProductDao.Properties.Id.eq(productId))
                .unique();
    }

    /**
     * Returns products of the given productType type that are linked to an insurance of insuranceType
     * and whose Compare flag matches. Booleans are stored as 1 or 0.
     */
    public List<Product> findByTypeAndInsurancesTypeAndCompare(ProductTypeEnum productType, InsuranceType insuranceType, boolean compare) {
        // The session is taken from the shared DaoMaster, so T in the raw SQL is the product table
        // alias that greenDAO adds.
        ProductDao productDao = daoMaster.newSession().getProductDao();

        String rawQuery = getRawQuery(productType, insuranceType);

        // The prefix already ends in a WHERE clause with a trailing space, so this starts with
        // AND; compare=true yields "AND T.<Compare column> = 1".
        rawQuery += " AND T." + ProductDao.Properties.Compare.columnName + " = " + (compare ? "1" : "0");

        return productDao.queryRawCreate(rawQuery).list();
    }

    /**
     * Same shape as the Compare search, but the extra condition is on the Sell column, for example
     * sell=false gives "= 0".
     */
    public List<Product> findByTypeAndInsurancesTypeAndSell(ProductTypeEnum productType, InsuranceType insuranceType, boolean sell) {
        ProductDao productDao = daoMaster.newSession().getProductDao();

        String rawQuery = getRawQuery(productType, insuranceType);

        rawQuery += " AND T." + ProductDao.Properties.Sell.columnName + " = " + (sell ? "1" : "0");

        return productDao.queryRawCreate(rawQuery).list();
    }

    /**
     * Joins each product to its insurances through the link table, and puts the insurance type
     * filter in the join condition. The type's pk is written in as a number, so insuranceType must
     * be non-null.
     */
    private String getRawQueryForInsuranceType(InsuranceType insuranceType) {

        return " JOIN Z_10PRODUCTS prdIns on "
                + "T." + ProductDao.Properties.Pk.columnName + " = "
                + "prdIns." + ProductInsuranceRelationshipDao.Properties.ProductId.columnName
                + " JOIN ZINSURANCE ins on "
                + "ins." + InsuranceDao.Properties.Pk.columnName + " = "
                + "prdIns." + ProductInsuranceRelationshipDao.Properties.InsuranceId.columnName +" AND "
                + "ins." +InsuranceDao.Properties.InsuranceTypeId.columnName + " = " + insuranceType.getPk();
    }

    /**
     * Adds the product type filter on the enum constant's name() and keeps a trailing space. For a
     * constant named X the string ends with "WHERE T.<TypeStr column> ='X' ", ready for an
     * appended AND.
     */
    private String getRawQuery(ProductTypeEnum productType, InsuranceType insuranceType) {

        String queryForInsuranceType = getRawQueryForInsuranceType(insuranceType);

        return queryForInsuranceType
                + " WHERE T." + ProductDao.Properties.TypeStr.columnName + " ='" + productType.name() + "' ";
    }

}
