/*
 * Checks that a custo modeler saved to XML and loaded again keeps every setting, that loading
 * replaces the current customizations, and that discipline resources can be saved and then opened
 * for an environment. The round trip saves a modeler, loads it into a fresh dictionary, saves it
 * again and compares the two files line by line.
 */
package com.lanvebex.plmdictionary.model;

import static com.lanvebex.plmdictionary.model.VPLMRADEDictionaryBaseObjectImpl.getNames;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import com.lanvebex.vplmradedictionaryinterfaces.*;

public class FilesTest extends DictionaryTestCase {

	@Test
	public void savedModelerIsLoadedWithEverySetting() throws Exception {
		IVPLMRADEDictionaryType reference = type("MyReference", "CoreReference");
		reference.setCAAExpositionLevel(true);
		IVPLMRADEDictionaryAttribute code = reference.createAttribute("Code", "String", "Single", "External", false, true);
		code.setMaxLength("20");
		code.setDefaultValue("none");
		code.setHasDefault(true);
		code.setResetOnCloning(true);
		code.addProperty("unit", "mm");
		reference.createAttribute("Mass", "Float", "List", "Unprotected", false, false).setUpper("2.5");
		// A type derived from CoreReference cannot be saved without an identifier set. The set is
		// created just below.
		assertThrows(VPLMRADEDictionaryIdentifierSetNeededException.class, () -> modeler().saveCustoModeler(file("a.xml")));
		reference.createIdSet("Id", asList("Code"));
		reference.createUnique("U", asList("Code"));
		reference.createPerfoIndex("P", asList("Code"));
		modeler().createCustoEnum("Color").createEnumerator("Red");
		// getCustoEnum().get(0) is Color, the only enum MyModeler has at this point.
		reference.createAttribute("Paint", "TargetRef", "Single", "Unprotected", false, false).setTargetRef((IVPLMRADEDictionaryEnum) modeler().getCustoEnum().get(0));
		modeler().saveCustoModeler(file("a.xml"));
		IVPLMRADEDictionary dictionary = VPLMRADEDictionaryFactory.createInstance().getDictionary();
		dictionary.loadCustomizationFromFile(file("a.xml"));
		IVPLMRADEDictionaryModeler loaded = dictionary.getCustoModeler("MyModeler");
		loaded.saveCustoModeler(file("b.xml"));
		// Equal lines show that each setting made above is written and read back with nothing lost
		// or reordered.
		assertEquals(Files.readAllLines(Paths.get(file("a.xml"))), Files.readAllLines(Paths.get(file("b.xml"))));
		IVPLMRADEDictionaryAttribute read = loaded.getCustoType("MyReference").getCustoAttribute("Code");
		assertTrue(read.isCAAExposed() && "External".equals(read.getProtection()) && "mm".equals(read.getPropertyValue("unit")));
		assertEquals("Color", loaded.getCustoType("MyReference").getCustoAttribute("Paint").getCustoTargetRef().getName());
	}

	@Test
	public void loadReplacesTheCustomizations() throws Exception {
		type("MyPart", "CoreEntity");
		modeler().saveCustoModeler(file("a.xml"));
		_dictionary.createCustoModeler("Other", "BaseCore");
		_dictionary.getCustoModeler("BaseCore").createCustoType("CorePart", "CoreEntity");
		// The load drops the modeler Other and the type CorePart, both added after the save, and
		// keeps the loaded MyPart and the built-in CoreEntity.
		_dictionary.loadCustomizationFromFile(file("a.xml"));
		assertFalse(_dictionary.isModelerNameAlreadyExist("Other") || _dictionary.isTypeNameAlreadyExist("CorePart"));
		assertTrue(_dictionary.isTypeNameAlreadyExist("MyPart") && _dictionary.isTypeNameAlreadyExist("CoreEntity"));
		assertThrows(VPLMRADEDictionaryException.class, () -> _dictionary.loadCustomizationFromFile(file("missing.xml")));
	}

	@Test
	public void disciplinesAndCustoResources() throws Exception {
		assertEquals(asList("CoreResource"), _dictionary.getAuthorizedReferencesTypeForDiscipline());
		// ProductTool is not in the authorized list checked above, CoreEntity is already a type
		// name, and an empty name is refused.
		for (String[] wrong : new String[][] { { "D", "ProductTool" }, { "CoreEntity", "CoreResource" }, { "", "CoreResource" } })
			assertThrows(VPLMRADEDictionaryException.class, () -> _dictionary.createCustoDiscipline(wrong[0], wrong[1]));
		assertEquals("CoreResource", _dictionary.createCustoDiscipline("Welding", "CoreResource").getReferencedTypeName());
		assertThrows(VPLMRADEDictionaryException.class, () -> _dictionary.createCustoDiscipline("Welding", "CoreResource"));
		_dictionary.saveCustoResources(file("resources.xml"));
		_dictionary.createEnvironment("E", asList(), asList());
		// A dictionary bound to E starts with no disciplines of its own.
		IVPLMRADEDictionary bound = _factory.getDictionary("E");
		assertTrue(bound.getCustoDiscipline().isEmpty());
		bound.createCustoDiscipline("Painting", "CoreResource");
		// Opening the saved resources for E replaces Painting with the saved Welding.
		bound.openCustoResources(file("resources.xml"), "E");
		assertEquals(asList("Welding"), getNames(bound.getCustoDiscipline()));
		// F is not an environment, so opening resources for it is refused.
		assertThrows(VPLMRADEEnvironmentException.class, () -> bound.openCustoResources(file("resources.xml"), "F"));
		assertThrows(VPLMRADEDictionaryException.class, () -> bound.openCustoResources(file("missing.xml"), "E"));
		_dictionary.deleteCustoDiscipline("Welding");
		assertThrows(VPLMRADEDictionaryException.class, () -> _dictionary.deleteCustoDiscipline("Welding"));
		// Creating resources from the saved file brings Welding back after its deletion.
		_dictionary.createCustoResources(file("resources.xml"));
		assertEquals("Welding", ((IVPLMRADEDictionaryDiscipline) _dictionary.getCustoDiscipline().get(0)).getName());
	}

}//class
