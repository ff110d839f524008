package com.lanvebex.plmdictionary.model;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;

import com.lanvebex.vplmradedictionaryinterfaces.IVPLMRADEDictionaryEnvironment;
import com.lanvebex.vplmradedictionaryinterfaces.VPLMRADEDictionaryException;
import com.lanvebex.vplmradedictionaryinterfaces.VPLMRADEDictionaryFactory;
import com.lanvebex.vplmradedictionaryinterfaces.VPLMRADEEnvironmentException;

public class EnvironmentsTest extends DictionaryTestCase {

	@Test
	public void factoryReadsTheStandInAndGivesDictionaries() throws Exception {
		assertTrue(_factory instanceof VPLMRADEDictionaryFactoryImpl);
		assertTrue(_dictionary.isInitializedBySMB());
		_dictionary.createEnvironment("E", asList("BaseCore"), asList());
		assertEquals("E", ((IVPLMRADEDictionaryEnvironment) _factory.getDictionary(0).getEnvironments().get(0)).getName());
		assertNotNull(_factory.getDictionary("E"));
		assertNull(_factory.getDictionary("Unknown"));
		assertNull(_factory.getDictionary(1));
		System.clearProperty("vplmrade.dictionary");
		assertFalse(VPLMRADEDictionaryFactory.createInstance().getDictionary().isInitializedBySMB());
	}

	@Test
	public void createAndDeleteEnvironments() throws Exception {
		_dictionary.createEnvironment("E", asList("BaseCore"), asList("BaseProduct"));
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
		assertThrows(VPLMRADEDictionaryException.class, () -> environment.addAuthoringModelers("BaseProduct"));
		assertTrue(environment.isModifyAuthorized() && environment.isCopyFromAuthorized());
		environment.addUsableModelers("Unknown");
		assertFalse(environment.isCopyFromAuthorized());
		environment.deleteUsableModeler("Unknown");
		environment.deleteAuthoringModeler("BaseCore");
		environment.addAuthoringModelers("BaseCore");
		assertEquals(asList("BaseCore"), environment.getAuthoringModelersName());
		environment.getAuthoringModelersName().add("BaseSystem");
		assertFalse(environment.isModifyAuthorized());
		environment.deleteAuthoringModelers(asList("BaseCore", "BaseSystem"));
		environment.deleteUsableModelers(asList("BaseProduct"));
		assertTrue(environment.getAuthoringModelersName().isEmpty() && environment.getUsableModelersName().isEmpty());
	}

	@Test
	public void savedEnvironmentsAreReadByANewFactory() throws Exception {
		type("MyPart", "CoreEntity");
		_dictionary.createEnvironment("E", asList("MyModeler"), asList("BaseProduct")).saveEnvironment(file("custo.xml"));
		_dictionary.createEnvironment("F", asList(), asList("BaseCore"));
		_dictionary.saveEnvironments(file("environments.xml"));
		System.setProperty("vplmrade.environments", file("environments.xml"));
		VPLMRADEDictionaryFactory factory = VPLMRADEDictionaryFactory.createInstance();
		IVPLMRADEDictionaryEnvironment environment = (IVPLMRADEDictionaryEnvironment) factory.getDictionary().getEnvironments().get(0);
		assertEquals(asList("MyModeler"), environment.getAuthoringModelersName());
		assertEquals(asList("BaseProduct"), environment.getUsableModelersName());
		assertEquals("F", ((IVPLMRADEDictionaryEnvironment) factory.getDictionary().getEnvironments().get(1)).getName());
		assertEquals(asList("E"), factory.getDictionary().getEnvironmentsWhichContainCusto(file("custo.xml")));
		factory.getDictionary().loadCustomizationFromFile(file("custo.xml"));
		assertNotNull(factory.getDictionary().getCustoModeler("MyModeler").getCustoType("MyPart"));
	}

	@Test
	public void boundDictionaryListsTheEnvironmentsModelers() throws Exception {
		_dictionary.createEnvironment("E", asList(), asList("BaseProduct"));
		assertEquals(2, _dictionary.getCustomizablesModelers().size());
		assertEquals(1, _factory.getDictionary("E").getCustomizablesModelers().size());
		assertTrue(_factory.getDictionary("E").getAuthorizedModelerForAuthoring().isEmpty());
		assertEquals(1, _factory.getDictionary("E").getAuthorizedModelerForUsable().size());
	}

}//class
