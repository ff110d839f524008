/*
 * Checks how a saved environment is turned into admin files, completed, reopened and migrated.
 * saveE builds MyModeler with type MyPart and its attribute A, then saves environment E. Most
 * tests then change that setup or read it back in a restarted dictionary.
 */
package com.lanvebex.plmdictionary.model;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;

import com.lanvebex.vplmradedictionaryinterfaces.*;

public class MigrationTest extends DictionaryTestCase {

	//	environment E authors MyModeler, saved with its type MyPart
	void saveE() throws Exception {
		type("MyPart", "CoreEntity").createAttribute("A", "String", "Single", "Unprotected", false, false);
		_dictionary.createEnvironment("E", asList("MyModeler"), asList()).saveEnvironment(file("custo.xml"));
	}

	@Test
	public void adminFile() throws Exception {
		saveE();
		_dictionary.createEnvironment("F", asList(), asList());
		_factory.generateAdminFile("admin@example.org", file("admin.xml"));
		// This file covers only F, which authors no modeler, so a dictionary that loads it has no
		// MyModeler.
		_factory.generateAdminFile("m", asList("F"), file("f.xml"));
		// G is not an environment, so no file is generated.
		assertThrows(VPLMRADEEnvironmentException.class, () -> _factory.generateAdminFile("m", asList("G"), file("g.xml")));
		IVPLMRADEDictionary dictionary = VPLMRADEDictionaryFactory.createInstance().getDictionary();
		dictionary.loadCustomizationFromFile(file("admin.xml"));
		assertTrue(dictionary.isTypeNameAlreadyExist("MyPart"));
		dictionary.loadCustomizationFromFile(file("f.xml"));
		assertFalse(dictionary.isModelerNameAlreadyExist("MyModeler"));
	}

	@Test
	public void autoCompleteAddsWhatTheDictionaryLacks() throws Exception {
		saveE();
		IVPLMRADEDictionary dictionary = restart();
		IVPLMRADEDictionaryEnvironment environment = (IVPLMRADEDictionaryEnvironment) dictionary.getEnvironments().get(0);
		// The restarted dictionary knows E but not its customization, so the report lists the
		// missing modeler first. Each later step removes a deeper element, a type and then an
		// attribute, and shows the numbered entry that autoCompleteEnvironment then restores.
		assertEquals(asList("1 create modeler MyModeler"), environment.prepareSaveEnvironment());
		dictionary.autoCompleteEnvironment("E");
		IVPLMRADEDictionaryModeler modeler = dictionary.getCustoModeler("MyModeler");
		modeler.deleteCustoType(modeler.getCustoType("MyPart"));
		assertEquals(asList("2 create type in MyModeler: MyPart"), environment.prepareSaveEnvironment());
		dictionary.autoCompleteEnvironment("E");
		IVPLMRADEDictionaryType part = modeler.getCustoType("MyPart");
		part.deleteCustoAttribute(part.getCustoAttribute("A"));
		assertEquals(asList("3 add attribute to MyPart: A"), environment.prepareSaveEnvironment());
		dictionary.autoCompleteEnvironment("E");
		assertNotNull(part.getCustoAttribute("A"));
		assertTrue(environment.prepareSaveEnvironment().isEmpty());
		// Only E was saved before the restart, so F is unknown here.
		assertThrows(VPLMRADEEnvironmentException.class, () -> dictionary.autoCompleteEnvironment("F"));
	}

	@Test
	public void openAndMigrateEnvironments() throws Exception {
		saveE();
		type("MyOther", "CoreEntity");
		// The migration writes MyModeler into E with MyOther included, so opening E after the
		// restart brings MyOther.
		_dictionary.migrateEnvironment("E", asList());
		IVPLMRADEDictionary dictionary = restart();
		dictionary.openEnvironment("E", asList());
		assertTrue(dictionary.isTypeNameAlreadyExist("MyOther"));
		dictionary.getCustoModeler("MyModeler").createCustoType("MyThird", "CoreEntity");
		// Opening E again with an empty list keeps MyThird. With MyModeler listed, the open drops
		// MyThird, which is not in the saved customization.
		dictionary.openEnvironment("E", asList());
		assertTrue(dictionary.isTypeNameAlreadyExist("MyThird"));
		dictionary.openEnvironment("E", asList("MyModeler"));
		assertFalse(dictionary.isTypeNameAlreadyExist("MyThird"));
		assertThrows(VPLMRADEEnvironmentException.class, () -> dictionary.openEnvironment("F", asList()));
	}

	@Test
	public void adminMigrationAndEnvironmentDeletion() throws Exception {
		saveE();
		// Processing before any preparation is refused.
		assertThrows(VPLMRADEDictionaryException.class, () -> _dictionary.processAdminMigration("E"));
		IVPLMRADEDictionaryType reference = type("MyReference", "CoreReference");
		// MyReference has no identifier set, so the preparation fails until the type is deleted.
		assertThrows(VPLMRADEDictionaryIdentifierSetNeededException.class, () -> _dictionary.prepareAdminMigration("E"));
		modeler().deleteCustoType(reference);
		_dictionary.prepareAdminMigration("E");
		type("MyOther", "CoreEntity");
		// MyOther was added after the preparation, and the processing removes it.
		_dictionary.processAdminMigration("E");
		assertFalse(_dictionary.isTypeNameAlreadyExist("MyOther"));
		_dictionary.createEnvironment("F", asList("MyModeler"), asList());
		// MyModeler is still kept while F authors it. It goes only once F is deleted as well.
		_dictionary.deleteEnvironment("E", "true");
		assertTrue(_dictionary.isModelerNameAlreadyExist("MyModeler"));
		_dictionary.deleteEnvironment("F", "true");
		assertFalse(_dictionary.isModelerNameAlreadyExist("MyModeler"));
		assertThrows(VPLMRADEEnvironmentException.class, () -> _dictionary.deleteEnvironment("F", "true"));
	}

}//class
