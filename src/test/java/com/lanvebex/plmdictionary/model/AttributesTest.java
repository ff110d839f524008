/*
 * Tests attribute creation, lookup, deletion and type rules on custo types built by the type
 * helper on super types CoreEntity and ProductPart. One test covers naming and parameter errors,
 * one covers the per-type rule queries and the DMC type mapping, and one covers how attribute
 * setters read back.
 */
package com.lanvebex.plmdictionary.model;

import static org.junit.Assert.*;

import org.junit.Test;

import com.lanvebex.vplmradedictionaryinterfaces.*;

public class AttributesTest extends DictionaryTestCase {

	@Test
	public void createFindAndDeleteAttributes() throws Exception {
		IVPLMRADEDictionaryType part = type("MyPart", "CoreEntity");
		part.setCAAExpositionLevel(true);
		IVPLMRADEDictionaryAttribute size = part.createAttribute("Size", "Float", "List", "External", true, true);
		assertSame(size, part.getCustoAttribute("Size"));
		assertNull(part.getCustoAttribute("V_Name"));
		assertEquals("External", size.getProtection());
		assertTrue(size.isCAAExposed() && size.isMultiValuated() && !size.isMandatory());
		IVPLMRADEDictionaryType sub = type("MySub", "MyPart");
		// MyPart has no V_Name of its own and MySub has no attributes yet, so V_Name must come
		// from an ancestor of MyPart.
		assertTrue(sub.isAttributeNameAlreadyExist("Size") && part.isAttributeNameAlreadyExist("V_Name"));
		sub.createAttribute("Code", "String", "Single", "External", true, true);
		// External protection was requested under MySub, yet Unprotected is expected back.
		assertEquals("Unprotected", sub.getCustoAttribute("Code").getProtection());
		// Rows fail for: Code on descendant MySub, inherited V_Name, empty name, Text not in
		// ATTRIBUTE_TYPES, Set not in COLLECTION_TYPES, Private not in PROTECTIONS.
		for (String[] wrong : new String[][] { { "Code", "String", "Single", "Unprotected" }, { "V_Name", "String", "Single", "Unprotected" },
				{ "", "String", "Single", "Unprotected" }, { "X", "Text", "Single", "Unprotected" }, { "X", "String", "Set", "Unprotected" },
				{ "X", "String", "Single", "Private" } })
			assertThrows(VPLMRADEDictionaryException.class, () -> part.createAttribute(wrong[0], wrong[1], wrong[2], wrong[3], false, false));
		// Code exists only on the descendant MySub, and the name check still finds it from the
		// parent.
		assertThrows(VPLMRADEDictionaryException.class, () -> part.checkCustoAttribute("Code", "String", "Single"));
		part.deleteCustoAttribute(size);
		assertTrue(part.getCustoAttributes().isEmpty());
		IVPLMRADEDictionaryAttribute exposed = type("MyProduct", "ProductPart").createAttribute("Weight", "Boolean", "Single", "Internal", true, false);
		// Under ProductPart the attribute reads as exposed although false was passed; Boolean is
		// not in MANDATORY_CHANGEABLE_TYPES, so it stays not mandatory.
		assertTrue(exposed.isCAAExposed() && !exposed.isMandatory() && !exposed.isMandatoryFlagChangeable());
	}

	@Test
	public void rulesOfTheAttributeTypes() throws Exception {
		IVPLMRADEDictionaryType part = type("MyPart", "CoreEntity");
		assertTrue(part.isTargetRefNeeded("TargetRef") && !part.isTargetRefNeeded("String"));
		assertTrue(part.isMaxLengthNeeded("String") && !part.isMaxLengthNeeded("Integer32"));
		assertTrue(part.isAttributeAuthorizedForIdSet("Integer32") && !part.isAttributeAuthorizedForIdSet("Float"));
		assertTrue(part.isMandatoryFlagChangeable("Date") && !part.isMandatoryFlagChangeable("Boolean"));
		String[] dmc = { "String", "Integer", "Real", "Boolean", "Timestamp", "String" };
		for (int i = 0; i < dmc.length; i++)
			assertEquals(dmc[i], part.createAttribute("A" + i, (String) part.getAttributeTypeAuthorized().get(i), "Single", "Unprotected", false, false).getAttributeTypeForDMC());
	}

	@Test
	public void settingsAreReadBackAsStored() throws Exception {
		IVPLMRADEDictionaryType part = type("MyPart", "CoreEntity");
		IVPLMRADEDictionaryAttribute count = part.createAttribute("Count", "Integer32", "Single", "Unprotected", true, false);
		assertTrue(count.isMandatory());
		count.setLower("1");
		count.setUpper("10");
		assertThrows(VPLMRADEDictionaryException.class, () -> count.setUpper("0"));
		assertThrows(VPLMRADEDictionaryException.class, () -> count.setLower("1.5"));
		assertThrows(VPLMRADEDictionaryException.class, () -> count.setMagnitude("MASS"));
		count.setMaxLength("12");
		count.setProtection("Internal");
		// Max length 12 reads back as 0 on an Integer32, and Internal protection is not applied,
		// so the expected string is "1 10 0 Unprotected".
		assertEquals("1 10 0 Unprotected", count.getLower() + " " + count.getUpper() + " " + count.getMaxLength() + " " + count.getProtection());
		count.setCollectionType("List");
		// Switching to List clears mandatory, and setMandatory(true) afterwards does not set it
		// again.
		assertFalse(count.isMandatory());
		count.setMandatory(true);
		assertFalse(count.isMandatory());
		assertThrows(VPLMRADEDictionaryException.class, () -> count.setCollectionType("Set"));
		IVPLMRADEDictionaryAttribute mass = part.createAttribute("Mass", "Float", "Single", "Unprotected", false, false);
		mass.setMagnitude("MASS");
		// For a Float with a magnitude, the DMC type reads as the magnitude name instead of Real.
		assertTrue(mass.isMagnitude() && "MASS".equals(mass.getAttributeTypeForDMC()));
		// VOLUME is not in MAGNITUDES.
		assertThrows(VPLMRADEDictionaryException.class, () -> mass.setMagnitude("VOLUME"));
		IVPLMRADEDictionaryAttribute code = part.createAttribute("Code", "String", "Single", "Unprotected", false, false);
		// A non-numeric max length and lower bound are refused on a String attribute; the valid
		// value 40 is then kept.
		assertThrows(VPLMRADEDictionaryException.class, () -> code.setMaxLength("none"));
		assertThrows(VPLMRADEDictionaryException.class, () -> code.setLower("a"));
		code.setMaxLength("40");
		assertTrue("40".equals(code.getMaxLength()) && code.isMaxLengthNeeded() && code.isAuthorizedForIdSet());
	}

}//class
