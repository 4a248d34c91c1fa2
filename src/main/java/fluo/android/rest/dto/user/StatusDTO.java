/*
 * Describes a server status reply as a level string plus a list of messages, read and written by
 * Jackson with empty values omitted and unknown properties ignored. The level defaults to info;
 * the setLevelInfo/setLevelError and isLevel helpers are JsonIgnore'd, so only the level property
 * itself appears in JSON. The FIELD_ and SUBSCRIBER_ constants are field paths, and
 * buildXPathForContractField builds the path for a single contract field.
 */
package fluo.android.rest.dto.user;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY) 
public class StatusDTO {
	
	public static final String FIELD_SUBSCRIBER = "subscriber";
	
	public static final String FIELD_CIVILITY = "civility";
	public static final String FIELD_FIRSTNAME = "firstName";
	public static final String FIELD_LASTNAME = "lastName";
	public static final String FIELD_EMAIL = "email";
	public static final String FIELD_ADDRESS_STREET = "addressStreet";
	public static final String FIELD_ADDRESS_ZIPCODE = "addressZipcode";
	public static final String FIELD_ADDRESS_CITY = "addressCity";
	public static final String FIELD_ADDRESS_COUNTRY = "addressCountry";
	public static final String FIELD_CONTRACTFIELDS = "contractFields";
	public static final String FIELD_BIRTHDATE = "birthDate";
	
	public static final String SUBSCRIBER_CIVILITY = "subscriber.civility";
	public static final String SUBSCRIBER_FIRSTNAME = "subscriber.firstName";
	public static final String SUBSCRIBER_LASTNAME = "subscriber.lastName";
	public static final String SUBSCRIBER_ADDRESS_STREET = "subscriber.addressStreet";
	public static final String SUBSCRIBER_BIRTHDATE = "subscriber.birthDate";
	public static final String SUBSCRIBER_ADDRESS_CITY = "subscriber.addressCity";
	public static final String SUBSCRIBER_ADDRESS_COUNTRY = "subscriber.addressCountry";
	public static final String SUBSCRIBER_ADDRESS_ZIPCODE = "subscriber.addressZipcode";
	
	public static final String LEVEL_INFO = "info";
	public static final String LEVEL_ERROR = "error";

	private String level = LEVEL_INFO;

	/**
	 * Starts as an empty list, so getMessages never returns null unless setMessages was given
	 * null; under NON_EMPTY an empty list is left out of the JSON.
	 */
	private List<StatusMessageDTO> messages = new ArrayList<StatusMessageDTO>();
	
	public StatusDTO() {
		
	}

	/**
	 * For fieldId "f1" this yields contractFields[fieldId='f1']; the id is inserted as is, without
	 * escaping.
	 */
	public static String buildXPathForContractField(String fieldId) {
		return FIELD_CONTRACTFIELDS + "[fieldId='" + fieldId + "']";
	}
	
	/**
	 * Only logs the argument; level and messages keep their defaults, info and an empty list.
	 */
	public StatusDTO(String status) {
		Timber.i("StatusDTO status=" + status);
	}
	
	public String getLevel() {
		return level;
	}


	@JsonIgnore
	public void setLevelInfo() {
		this.level = LEVEL_INFO;
	}

	@JsonIgnore
	public void setLevelError() {
		this.level = LEVEL_ERROR;
	}

	@JsonIgnore
	public boolean isLevelInfo() {
		// Compares case-insensitively, so "INFO" also counts as info; a null level makes both
		// isLevelInfo and isLevelError return false.
		return LEVEL_INFO.equalsIgnoreCase(this.level);
	}

	@JsonIgnore
	public boolean isLevelError() {
		return LEVEL_ERROR.equalsIgnoreCase(this.level);
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public List<StatusMessageDTO> getMessages() {
		return messages;
	}

	public void setMessages(List<StatusMessageDTO> messages) {
		this.messages = messages;
	}

	@Override
	public String toString() {
		return "StatusDTO [level=" + level + ", messages=" + messages + "]";
	}


}
