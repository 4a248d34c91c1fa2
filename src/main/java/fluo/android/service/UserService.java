/*
 * Holds the current user's profile: it is loaded lazily from a private JSON file, cached in memory
 * and written back after each change. Card edits go through getPerson, change the in-memory list,
 * save, then push the whole list to the server, whose reply replaces the list and is saved again.
 * Each card's product comes from the injected ProductRepository, so injection must happen before
 * any load or sync.
 */
package fluo.android.service;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;

import fluo.android.database.Repository;
import fluo.android.database.repository.ProductRepository;
import fluo.android.rest.ApiClientService;
import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.rest.dto.user.PersonDTO;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class UserService {

	private Context context;
	private Repository repository;
	/**
	 * Writes indented output with map keys in order; on reading, a single JSON value is accepted
	 * where a list is expected.
	 */
	private final ObjectMapper objectMapper;
	/**
	 * Stays null until the first getPerson or savePerson; methods that read it directly need one
	 * of those calls first.
	 */
	private PersonDTO currentPerson;
	@Inject
	ApiClientService apiClientService;

	@Inject
	ProductRepository productRepository;


	public UserService(Context currentContext, Repository repository) {
		super();
		this.context = currentContext;
		this.repository = repository;
		objectMapper = new ObjectMapper();
		objectMapper.configure(SerializationFeature.INDENT_OUTPUT, true);
		objectMapper.configure(SerializationFeature.ORDER_MAP_ENTRIES_BY_KEYS, true);
		objectMapper.getDeserializationConfig().with(new JacksonAnnotationIntrospector());
		objectMapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
	}



	/**
	 * Reads the file only while nothing is cached, and attaches products to the loaded cards. A
	 * missing or unreadable file leaves an empty PersonDTO cached. An empty device id is filled
	 * from the system ANDROID_ID setting, which may itself come back empty.
	 */
	public PersonDTO getPerson() {
		if (currentPerson == null) {
			currentPerson = new PersonDTO();
			try {
				FileInputStream fileInputStream = context.openFileInput("userData.json");
				currentPerson = objectMapper.readValue(fileInputStream, PersonDTO.class);
				fillUserCard(currentPerson);
			} catch (FileNotFoundException e) {
				Log.i("UserService", "No user data saved right now, return new PersonDTO instance");
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (TextUtils.isEmpty(currentPerson.getDeviceId())) {
			String deviceId;
			String androidIdKey = Settings.Secure.ANDROID_ID;
			ContentResolver contentResolver = context.getContentResolver();
			deviceId = Settings.Secure.getString(contentResolver, androidIdKey);
			if (TextUtils.isEmpty(deviceId)) {
				Log.i("UserService", "No deviceId provided, generating one. androidIdKey=" + androidIdKey + "contentResolver=" + contentResolver);
			}
			currentPerson.setDeviceId(deviceId);
		}
		return currentPerson;
	}

	/**
	 * The cache is replaced even when writing fails, so memory and file can differ until the next
	 * successful save.
	 */
	public void savePerson(PersonDTO personDTO) {
		FileOutputStream outputStream;
		try {
			outputStream = context.openFileOutput("userData.json", Context.MODE_PRIVATE);
			objectMapper.writeValue(outputStream, personDTO);
			outputStream.close();
		} catch (Exception e) {
			Timber.e(e, "Unable to save personDTO=" + personDTO);
		}
		currentPerson = personDTO;
	}

	private void fillUserCard(PersonDTO personDTO) {
		List<PersonCardDTO> cards = personDTO.getCards();
		if (cards != null && cards.size() > 0) {
			for (PersonCardDTO card : cards) {
				// A card without a product id uses its own id as the product lookup key.
				String productId = card.getProductId() != null ? card.getProductId() : card.getId();
				card.setProduct(productRepository.findByProductId(productId));
			}
		}
	}

	public List<PersonCardDTO> getUserCards() {
		return getPerson().getCards();
	}

	public void addUserCard(PersonCardDTO personCardDTO) {
		PersonDTO person = getPerson();
		List<PersonCardDTO> personCards = person.getCards();

		// A card counts as a duplicate when its product id equals an existing card's; duplicates
		// cause no save and no server call.
		boolean hasCard = false;
		for (PersonCardDTO personCard : personCards) {
			if (personCardDTO.getProductId().equals(personCard.getProductId())) {
				hasCard = true;
				break;
			}
		}

		if (!hasCard) {
			personCards.add(personCardDTO);
			savePerson(person);
			sendUserCardsToServer();
		}
	}

	public void removeUserCard(PersonCardDTO personCardDTO) {
		PersonDTO person = getPerson();
		// Removal relies on PersonCardDTO equality; if nothing matches, the unchanged list is
		// still saved and sent.
		person.getCards().remove(personCardDTO);
		savePerson(person);
		sendUserCardsToServer();
	}

	/**
	 * Stamps each card with the person's id and sends the full list. On success, the server's
	 * list, with products resolved, replaces the local one. On failure the error is only logged
	 * and the local change stays.
	 */
	private void sendUserCardsToServer() {
		for (PersonCardDTO personCardDTO : currentPerson.getCards()) {
			personCardDTO.setUserId(currentPerson.getId());
		}
		apiClientService.updateAllPersonCards(currentPerson.getId(), currentPerson.getCards(), new Callback<List<PersonCardDTO>>() {

			@Override
			public void success(List<PersonCardDTO> personCardDTOs, Response response) {
				Timber.i("User cards successfully updated, userCards=" + personCardDTOs);
				for (PersonCardDTO personCardDTO : personCardDTOs) {
					personCardDTO.setProduct(productRepository.findByProductId(personCardDTO.getProductId() != null ? personCardDTO.getProductId() : personCardDTO.getId()));
				}
				currentPerson.setCards(personCardDTOs);
				savePerson(currentPerson);
			}

			@Override
			public void failure(RetrofitError error) {
				Timber.e("Unable to update personCards, error=" + error);
			}
		});
	}

	/**
	 * Adds only server cards whose id matches no local card id. For local [A,B] and server [B,C],
	 * only C is added, the count is 1, a toast shows it and the person is saved. With nothing new,
	 * nothing is saved.
	 */
	public void updateCardsFromServer(List<PersonCardDTO> personCardDTOs) {
		int nbCardUpdated = 0;
		for (PersonCardDTO personCardDTO : personCardDTOs) {
			boolean cardAlreadyPresent = false;
			for (PersonCardDTO cardDTO : currentPerson.getCards()) {
				if (cardDTO.getId() != null && cardDTO.getId().compareTo(personCardDTO.getId()) == 0) {
					cardAlreadyPresent = true;
					break;
				}
			}
			if (!cardAlreadyPresent) {
				nbCardUpdated++;
				personCardDTO.setProduct(productRepository.findByProductId(personCardDTO.getProductId() != null ? personCardDTO.getProductId() : personCardDTO.getId()));
				currentPerson.getCards().add(personCardDTO);
			}
		}
		if (nbCardUpdated > 0) {
			Toast.makeText(context, nbCardUpdated + " carte(s) mise(s) à jour.", Toast.LENGTH_SHORT).show();
			savePerson(currentPerson);
		}
	}

	/**
	 * Re-resolves products for cards that have an id, then saves; before the person is loaded
	 * there is nothing to sync or save.
	 */
	public void syncCards() {
		if (currentPerson != null) {
			for (PersonCardDTO cardDTO : currentPerson.getCards()) {
				if (cardDTO.getId() != null) {
					cardDTO.setProduct(productRepository.findByProductId(cardDTO.getProductId()));
				}
			}
			savePerson(currentPerson);
		}
	}
}
