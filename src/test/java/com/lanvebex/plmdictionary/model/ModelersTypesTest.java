/*
 * Checks creating, finding and deleting custo modelers and types and the rules they follow. These
 * cover which modelers may be extended, how the super type fixes a type's kind, how inherited
 * attributes and exposition flags come from the family, and how modeler name patterns select
 * types. Each test works in MyModeler, derived from BaseCore, through the base class helpers.
 */
package com.lanvebex.plmdictionary.model;

import static com.lanvebex.plmdictionary.model.VPLMRADEDictionaryBaseObjectImpl.getNames;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;

import com.lanvebex.vplmradedictionaryinterfaces.*;

public class ModelersTypesTest extends DictionaryTestCase {

	@Test
	public void modelersAndRights() throws Exception {
		assertEquals(asList("BaseCore"), getNames(_dictionary.getAuthorizedModelerForAuthoring()));
		assertEquals(asList("BaseCore", "BaseProduct"), getNames(_dictionary.getAuthorizedModelerForUsable()));
		// BaseProduct is usable but not authorized for authoring, so it cannot be a super modeler.
		assertThrows(VPLMRADEDictionaryException.class, () -> _dictionary.createCustoModeler("M", "BaseProduct"));
		assertThrows(VPLMRADEDictionaryException.class, () -> _dictionary.createCustoModeler("", "BaseCore"));
		assertEquals("BaseCore", modeler().getSuperModelerName());
		assertThrows(VPLMRADEDictionaryException.class, () -> _dictionary.createCustoModeler("MyModeler", "BaseCore"));
		assertTrue(_dictionary.isModelerNameAlreadyExist("MyModeler"));
		assertTrue(_dictionary.getCustomizablesModelers().contains(modeler()) && _dictionary.getAuthorizedModelerForAuthoring().contains(modeler()));
		assertNull(_dictionary.getCustoModeler("Unknown"));
	}

	@Test
	public void createFindAndDeleteTypes() throws Exception {
		IVPLMRADEDictionaryType part = type("MyPart", "CoreEntity");
		// A super type may be given qualified as modeler:type, and a type can be looked up the
		// same way.
		IVPLMRADEDictionaryType link = type("MyLink", "BaseCore:CoreLink");
		// The super type decides the kind: CoreLink gives a relation type and CorePath a path
		// type.
		assertTrue(link instanceof IVPLMRADEDictionaryRelationType && type("MyPath", "CorePath") instanceof IVPLMRADEDictionaryPathType);
		assertSame(part, modeler().getCustoType("MyModeler:MyPart"));
		assertSame(part, modeler().getCustoType("MyPart"));
		assertThrows(VPLMRADEDictionaryMissingTypeException.class, () -> modeler().getCustoType("Unknown"));
		assertThrows(VPLMRADEDictionaryException.class, () -> type("MyPart", "CoreEntity"));
		assertThrows(VPLMRADEDictionaryException.class, () -> type("", "CoreEntity"));
		assertThrows(VPLMRADEDictionaryMissingTypeException.class, () -> modeler().checkCustoType("T", "Unknown"));
		assertThrows(VPLMRADEDictionaryMissingTypeException.class, () -> type("T", "SystemItem"));
		// BaseSystem is not among the modelers authorized for authoring, and adding a type to it
		// is refused.
		assertThrows(VPLMRADEDictionaryException.class, () -> _dictionary.getCustoModeler("BaseSystem").createCustoType("T", "CoreEntity"));
		// Three: MyPart, MyLink and MyPath. The refused attempts add nothing.
		assertEquals(3, modeler().getCustoTypes().size());
		IVPLMRADEDictionaryType sub = type("MySub", "MyPart");
		// A type with a subtype cannot be deleted, so MySub has to go first.
		assertFalse(part.isDeleteAuthorized());
		assertThrows(VPLMRADEDictionaryException.class, () -> modeler().deleteCustoType(part));
		modeler().deleteCustoType(sub);
		modeler().deleteCustoType(part);
		assertFalse(_dictionary.isTypeNameAlreadyExist("MyPart"));
	}

	@Test
	public void customizableTypesByModelerPattern() throws Exception {
		type("MyPart", "CoreEntity");
		// The "*" pattern returns every customizable type, the built-in ones first and MyPart
		// last.
		assertEquals(asList("CoreEntity", "CoreReference", "CoreLink", "CorePath", "CoreResource", "ProductPart", "MyPart"),
				getNames(_dictionary.getCustomizablesTypes("*", null)));
		// Base*t matches only the modeler BaseProduct, whose one type here is ProductPart.
		assertEquals(asList("ProductPart"), getNames(_dictionary.getCustomizablesTypes("Base*t", null)));
		// Passing MyModeler narrows the seven types to six.
		assertEquals(6, _dictionary.getCustomizablesTypes("*", modeler()).size());
	}

	@Test
	public void familyOfAType() throws Exception {
		IVPLMRADEDictionaryType reference = type("MyReference", "CoreReference");
		reference.createAttribute("A", "String", "Single", "Unprotected", false, false);
		IVPLMRADEDictionaryType sub = type("MySub", "MyReference");
		assertEquals("MyReference", sub.getSuperName());
		// The direct super type's attribute A comes first, followed by the attributes inherited
		// from CoreReference.
		assertEquals(asList("A", "V_Version", "V_Name", "V_Description"), sub.getInheritAttributesNames());
		// The need for an identifier set follows the CoreReference family and not the CoreEntity
		// family.
		assertTrue(sub.isIdSetNeeded() && !type("MyPart", "CoreEntity").isIdSetNeeded());
		assertTrue(modeler().isTypeCAAExpositionNeeded("CoreReference") && !modeler().isTypeCAAExpositionNeeded("CoreLink"));
		// Attribute exposition becomes needed only once the type's own exposition level is set.
		assertTrue(sub.isCAAExpositionNeeded() && !sub.isAttributeCAAExpositionNeeded());
		sub.setCAAExpositionLevel(true);
		assertTrue(sub.getCAAExpositionLevel() && sub.isAttributeCAAExpositionNeeded());
		// 3DXML exposition follows the ProductPart family.
		assertTrue(type("MyProduct", "ProductPart").is3DXMLExposed() && !sub.is3DXMLExposed());
	}

	@Test
	public void checkFindsAMissingSuperType() throws Exception {
		type("MyPart", "CoreEntity");
		IVPLMRADEDictionaryModeler other = _dictionary.createCustoModeler("Other", "MyModeler");
		other.createCustoType("OtherPart", "MyPart");
		other.saveCustoModeler(file("other.xml"));
		// Loading only other.xml removes MyModeler and its MyPart, so checking Other finds
		// OtherPart's super type missing and reports OtherPart.
		_dictionary.loadCustomizationFromFile(file("other.xml"));
		VPLMRADEDictionaryMissingTypeException e = assertThrows(VPLMRADEDictionaryMissingTypeException.class,
				() -> _dictionary.getCustoModeler("Other").checkCustoModeler());
		assertEquals("OtherPart", e.getMissingType().getName());
	}

	@Test
	public void propertiesEqualityAndDeleteRights() throws Exception {
		IVPLMRADEDictionaryModeler modeler = modeler();
		modeler.addProperty("owner", "me");
		assertEquals("me", modeler.getPropertyValue((String) modeler.getPropertiesNames().get(0)));
		modeler.removeProperty("owner");
		assertTrue(modeler.getPropertiesNames().isEmpty());
		assertEquals(modeler, _factory.getDictionary().getCustoModeler("MyModeler"));
		// A type that has the modeler's name still does not equal the modeler.
		assertNotEquals(modeler, type("MyModeler", "CoreEntity"));
		// The built-in BaseCore cannot be deleted, while the custom modeler can.
		assertFalse(_dictionary.getCustoModeler("BaseCore").isDeleteAuthorized());
		assertTrue(modeler.isDeleteAuthorized());
	}

}//class
