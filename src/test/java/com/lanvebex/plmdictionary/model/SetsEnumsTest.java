/*
 * Checks identifier sets, uniques and performance indexes on a reference type, and custo enums
 * with target-ref attributes. Each test builds its objects, checks what is refused while other
 * objects depend on them, then deletes them with the dependents first.
 */
package com.lanvebex.plmdictionary.model;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;

import com.lanvebex.vplmradedictionaryinterfaces.*;

public class SetsEnumsTest extends DictionaryTestCase {

	@Test
	public void identifierSetsUniquesAndIndexes() throws Exception {
		IVPLMRADEDictionaryType reference = type("MyReference", "CoreReference");
		IVPLMRADEDictionaryAttribute code = reference.createAttribute("Code", "String", "Single", "Unprotected", false, false);
		reference.createAttribute("Rank", "Integer32", "Single", "Unprotected", false, false);
		reference.createAttribute("Tags", "String", "List", "Unprotected", false, false);
		reference.createAttribute("Owner", "String", "Single", "Unprotected", true, false);
		reference.createAttribute("Mass", "Float", "Single", "Unprotected", false, false);
		// A CoreReference type fails the modeler check until it has an identifier set.
		assertThrows(VPLMRADEDictionaryIdentifierSetNeededException.class, () -> modeler().checkCustoModeler());
		for (String wrong : new String[] { "V_Version", "Tags", "Owner", "Mass", "Unknown" })
			assertThrows(VPLMRADEDictionaryException.class, () -> reference.checkIdentifierSet("Id", asList(wrong)));
		IVPLMRADEDictionaryIdentifierSet idSet = reference.createIdSet("Id", asList("Code"));
		modeler().checkCustoModeler();
		assertSame(idSet, reference.getCustoIdentifierSet());
		// A type holds only one identifier set.
		assertThrows(VPLMRADEDictionaryException.class, () -> reference.createIdSet("Id2", asList("Rank")));
		idSet.addAttribute("Rank");
		assertThrows(VPLMRADEDictionaryException.class, () -> idSet.addAttribute("Tags"));
		idSet.deleteAttribute("Rank");
		assertEquals(asList("Code"), idSet.getAttributesNames());
		IVPLMRADEDictionaryUnique unique = reference.createUnique("U", asList("Code", "Rank"));
		IVPLMRADEDictionaryUnique index = reference.createPerfoIndex("P", asList("Rank"));
		// P already names the index, so a unique with that name is refused.
		assertThrows(VPLMRADEDictionaryException.class, () -> reference.createUnique("P", asList("Rank")));
		assertThrows(VPLMRADEDictionaryException.class, () -> reference.createPerfoIndex("Q", asList("Owner")));
		// Code belongs to the identifier set, so it can neither be deleted nor turned into a list.
		assertThrows(VPLMRADEDictionaryException.class, () -> reference.deleteCustoAttribute(code));
		assertThrows(VPLMRADEDictionaryException.class, () -> code.setCollectionType("List"));
		code.setMandatory(true);
		// The call raises no exception, yet the attribute still reports not mandatory.
		assertFalse(code.isMandatory());
		// An index cannot be deleted through deleteCustoUnique. It needs deleteCustoPerfoIndex.
		assertThrows(VPLMRADEDictionaryException.class, () -> reference.deleteCustoUnique(index));
		reference.deleteCustoUnique(unique);
		reference.deleteCustoPerfoIndex(index);
		reference.deleteCustoIdSet(idSet);
		assertTrue(reference.getUniques().isEmpty() && reference.getPerfosIndexes().isEmpty() && reference.getCustoIdentifierSet() == null);
		// Once the unique, the index and the identifier set no longer hold Code, deleting it
		// succeeds.
		reference.deleteCustoAttribute(code);
	}

	@Test
	public void enumsAndTargetRefs() throws Exception {
		// SystemStatus is an enum the dictionary already has, so its name is taken.
		assertTrue(_dictionary.isEnumNameAlreadyExist("SystemStatus"));
		assertThrows(VPLMRADEDictionaryException.class, () -> modeler().createCustoEnum("SystemStatus"));
		IVPLMRADEDictionaryEnum color = modeler().createCustoEnum("Color");
		assertThrows(VPLMRADEDictionaryException.class, () -> modeler().createCustoEnum("Color"));
		IVPLMRADEDictionaryEnumerator red = color.createEnumerator("Red");
		assertThrows(VPLMRADEDictionaryException.class, () -> color.createEnumerator("Red"));
		assertThrows(VPLMRADEDictionaryException.class, () -> color.createEnumerator(""));
		color.deleteEnumerator(red);
		assertTrue(color.getCustoEnumerators().isEmpty());
		assertEquals(asList(color), modeler().getCustoEnum());
		IVPLMRADEDictionaryType part = type("MyPart", "CoreEntity");
		IVPLMRADEDictionaryAttribute paint = part.createAttribute("Paint", "TargetRef", "Single", "Unprotected", false, false);
		IVPLMRADEDictionaryAttribute name = part.createAttribute("Label", "String", "Single", "Unprotected", false, false);
		assertNull(paint.getCustoTargetRef());
		paint.setTargetRef(color);
		// Label is a String attribute, so setting a target on it leaves no target.
		name.setTargetRef(color);
		assertSame(color, paint.getCustoTargetRef());
		assertNull(name.getCustoTargetRef());
		// The enum cannot be deleted while Paint still targets it.
		assertThrows(VPLMRADEDictionaryException.class, () -> modeler().deleteCustoEnum(color));
		part.deleteCustoAttribute(paint);
		modeler().deleteCustoEnum(color);
		assertFalse(_dictionary.isEnumNameAlreadyExist("Color"));
	}

}//class
