/*
 * Holds one card of a user as exchanged with the cards endpoints, with Jackson mapping its fields,
 * skipping nulls on write and ignoring unknown JSON properties on read. setProduct keeps the
 * JSON-visible productId and the two cached names in step with a local Product that is never
 * serialized, and isActiveToday compares the expiration date with the start of the current day.
 */
package fluo.android.rest.dto.user;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import fluo.domain.Product;

import java.util.Date;

import org.joda.time.DateTime;

@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PersonCardDTO {

	public PersonCardDTO() {
	}
	
	public PersonCardDTO(String id) {
		this.id = id;
	}

	private String id;

	private String userId;
	
	private String productId;

	/**
	 * Serialized as day-only text in the Paris zone, so any time of day is dropped and a parsed
	 * value is midnight Paris time.
	 */
	@JsonFormat(pattern="yyyy-MM-dd", timezone="Europe/Paris")
	private Date expirationDate;

	private String label;

	/**
	 * Not serialized
	 */
	@JsonIgnore
	private Product product;

	/**
	 * Copied from the Product in setProduct; unlike product, these cached names are included in
	 * the JSON.
	 */
	private String cacheProductName;

	private String cacheProviderName;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	/**
	 * 
	 * @return true if expirationDate is null or after the start of the current day (not expired)
	 */
	public boolean isActiveToday() {
		if (expirationDate == null) {
			return true;
		} else {
			// The card counts as active only if its expiration instant is later than today's
			// midnight in the default zone, so a date stored as exactly that midnight is already
			// inactive.
			DateTime now = DateTime.now().withTimeAtStartOfDay();
			return now.isBefore(expirationDate.getTime());
		}
	}
	
	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}


	public String getId() {
		return id;
	}

	public void setId(String uuid) {
		this.id = uuid;
	}

	@Override
	public String toString() {
		return "PersonCardDTO [id=" + id + ", userId=" + userId
				+ ", productId=" + productId + ", expirationDate="
				+ expirationDate + ", label=" + label + "]";
	}


	public String getCacheProductName() {
		return cacheProductName;
	}

	public void setCacheProductName(String cacheProductName) {
		this.cacheProductName = cacheProductName;
	}

	public String getCacheProviderName() {
		return cacheProviderName;
	}

	public void setCacheProviderName(String cacheProviderName) {
		this.cacheProviderName = cacheProviderName;
	}

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		// A null product is ignored, so the previous product and cached fields stay as they were
		// rather than being cleared.
		if (product != null) {
			this.product = product;
			this.productId = product.getId();
			this.cacheProductName = product.getProductLabelAndExtension();
			this.cacheProviderName = product.getProvider().getName();
		}
	}

}
