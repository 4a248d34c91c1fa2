package fluo.android.rest.dto.user;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

/**
 * The person as the app keeps it in userData.json: the server's person id, the device id and the
 * person's cards. A new person has an empty card list.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PersonDTO {

	private String id;

	private String deviceId;

	private List<PersonCardDTO> cards = new ArrayList<PersonCardDTO>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public List<PersonCardDTO> getCards() {
		return cards;
	}

	public void setCards(List<PersonCardDTO> cards) {
		this.cards = cards;
	}

	@Override
	public String toString() {
		return "PersonDTO [id=" + id + ", deviceId=" + deviceId + ", cards=" + cards + "]";
	}

}
