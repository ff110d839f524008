/*
 * Holds the attribute names of one identifier set, unique or index, together with the type that
 * owns it. addAttribute validates through the type's checkSetAttribute before adding, so the rules
 * used at creation still apply. deleteAttribute drops the first equal name without any check and
 * leaves the list as it is when the name is absent.
 */
package com.lanvebex.plmdictionary.model;

import java.util.ArrayList;
import java.util.List;

import com.lanvebex.vplmradedictionaryinterfaces.IVPLMRADEDictionaryUnique;
import com.lanvebex.vplmradedictionaryinterfaces.VPLMRADEDictionaryException;

/**
 * An identifier set, unique or performance index: names of attributes of its type.
 */
public class VPLMRADEDictionaryUniqueImpl extends VPLMRADEDictionaryBaseObjectImpl implements IVPLMRADEDictionaryUnique {

	VPLMRADEDictionaryTypeImpl _type;
	List _attributeNames = new ArrayList();

	//------------------------------
	VPLMRADEDictionaryUniqueImpl(VPLMRADEDictionaryTypeImpl in_type, String in_name) {
		super(in_name);
		_type = in_type;
	}//constructor

	//------------------------------
	public List getAttributesNames() {
		// Returns the live list, so changes by the caller bypass the attribute check.
		return _attributeNames;
	}

	public void addAttribute(String attributeName) throws VPLMRADEDictionaryException {
		_type.checkSetAttribute(attributeName);
		_attributeNames.add(attributeName);
	}

	public void deleteAttribute(String attributeNameToRemove) throws VPLMRADEDictionaryException {
		_attributeNames.remove(attributeNameToRemove);
	}

}//class
