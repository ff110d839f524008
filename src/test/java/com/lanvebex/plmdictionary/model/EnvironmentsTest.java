/*
 * Checks how environments are created, deleted, given authoring and usable modelers, and saved.
 * Each test starts from the base class dictionary. The last test writes the environments and reads
 * them back through a new factory.
 */
package com.lanvebex.plmdictionary.model;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;

import com.lanvebex.vplmradedictionaryinterfaces.*;

public class EnvironmentsTest extends DictionaryTestCase {

	@Test
	public void factoryReadsTheStandInAndGivesDictionaries() throws Exception {
		assertTrue(_factory instanceof VPLMRADEDictionaryFactoryImpl);
		assertTrue(_dictionary.isInitializedBySMB());
		_dictionary.createEnvironment("E", asList("BaseCore"), asList());
		// getDictionary(0) returns the dictionary that holds E. getDictionary("E") returns one
		// limited to E, which sees one customizable modeler and one usable modeler, while the full
		// dictionary sees two usable modelers.
		assertEquals("E", ((IVPLMRADEDictionaryEnvironment) _factory.getDictionary(0).getEnvironments().get(0)).getName());
		assertEquals(1, _factory.getDictionary("E").getCustomizablesModelers().size());
		assertEquals(2, _dictionary.getAuthorizedModelerForUsable().size());
		assertEquals(1, _factory.getDictionary("E").getAuthorizedModelerForUsable().size());
		assertNull(_factory.getDictionary("Unknown"));
		assertNull(_factory.getDictionary(1));
		// With the property cleared, a new factory starts without the dictionary file, so
		// isInitializedBySMB reports false.
		System.clearProperty("vplmrade.dictionary");
		assertFalse(VPLMRADEDictionaryFactory.createInstance().getDictionary().isInitializedBySMB());
	}

	@Test
	public void createAndDeleteEnvironments() throws Exception {
		_dictionary.createEnvironment("E", asList("BaseCore"), asList("BaseProduct"));
		// Both a duplicate name and an empty name are refused.
		assertThrows(VPLMRADEEnvironmentException.class, () -> _dictionary.createEnvironment("E", asList(), asList()));
		assertThrows(VPLMRADEEnvironmentException.class, () -> _dictionary.createEnvironment("", asList(), asList()));
		assertTrue(_dictionary.isEnvironmentNameAlreadyExist("E"));
		_dictionary.deleteEnvironment("E");
		assertFalse(_dictionary.isEnvironmentNameAlreadyExist("E"));
		assertTrue(_dictionary.getEnvironments().isEmpty());
	}

	@Test
	public void environmentModelersAndRights() throws Exception {
		IVPLMRADEDictionaryEnvironment environment = _dictionary.createEnvironment("E", asList("BaseCore"), asList("BaseProduct"));
		// BaseProduct is already a usable modeler of E, so it cannot also be added as an authoring
		// modeler.
		assertThrows(VPLMRADEDictionaryException.class, () -> environment.addAuthoringModelers("BaseProduct"));
		assertTrue(environment.isModifyAuthorized() && environment.isCopyFromAuthorized());
		// An unknown usable modeler takes away the copy-from right until it is deleted again.
		environment.addUsableModelers("Unknown");
		assertFalse(environment.isCopyFromAuthorized());
		environment.deleteUsableModeler("Unknown");
		environment.deleteAuthoringModeler("BaseCore");
		// The returned name list is changed directly. With BaseSystem among the authoring
		// modelers, isModifyAuthorized then reports false.
		environment.getAuthoringModelersName().add("BaseSystem");
		assertFalse(environment.isModifyAuthorized());
		environment.deleteAuthoringModelers(asList("BaseSystem"));
		environment.deleteUsableModelers(asList("BaseProduct"));
		assertTrue(environment.getAuthoringModelersName().isEmpty() && environment.getUsableModelersName().isEmpty());
	}

	@Test
	public void savedEnvironmentsAreReadByANewFactory() throws Exception {
		type("MyPart", "CoreEntity");
		// Only E is written to custo.xml, so the lookup below finds E and not F among the
		// environments that contain it.
		_dictionary.createEnvironment("E", asList("MyModeler"), asList("BaseProduct")).saveEnvironment(file("custo.xml"));
		_dictionary.createEnvironment("F", asList(), asList("BaseCore"));
		IVPLMRADEDictionary dictionary = restart();
		IVPLMRADEDictionaryEnvironment environment = (IVPLMRADEDictionaryEnvironment) dictionary.getEnvironments().get(0);
		assertEquals(asList("MyModeler"), environment.getAuthoringModelersName());
		assertEquals(asList("BaseProduct"), environment.getUsableModelersName());
		assertEquals(2, dictionary.getEnvironments().size());
		assertEquals(asList("E"), dictionary.getEnvironmentsWhichContainCusto(file("custo.xml")));
		// Loading the customization file brings MyPart back under MyModeler in the restarted
		// dictionary.
		dictionary.loadCustomizationFromFile(file("custo.xml"));
		assertNotNull(dictionary.getCustoModeler("MyModeler").getCustoType("MyPart"));
	}

}//class
